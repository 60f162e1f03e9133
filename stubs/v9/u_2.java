package v9;

import okhttp3.MediaType;

/**
 * Stand-in for a media type (v9.u_2), wrapping OkHttp's MediaType.
 */
public class u_2 {
    final MediaType mediaType;

    u_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** Parses a media type such as "application/json; charset=utf-8"; null when it is not one. */
    public static u_2 c(String value) {
        MediaType mediaType = MediaType.parse(value);
        return mediaType == null ? null : new u_2(mediaType);
    }
}
