package v9;

import okhttp3.RequestBody;

/**
 * Stand-in for a request body (v9.a0_2), wrapping OkHttp's RequestBody.
 */
public class a0_2 {
    final RequestBody body;

    a0_2(RequestBody body) {
        this.body = body;
    }

    /** A body holding the text, encoded as the media type's charset says. */
    public static a0_2 e(u_2 contentType, String content) {
        return new a0_2(RequestBody.create(content, contentType == null ? null : contentType.mediaType));
    }
}
