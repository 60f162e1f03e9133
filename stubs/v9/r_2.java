package v9;

import okhttp3.Headers;

/**
 * Stand-in for request headers (v9.r_2), wrapping OkHttp's Headers.
 */
public class r_2 {
    final Headers headers;

    r_2(Headers headers) {
        this.headers = headers;
    }

    /** The last value of the header, or null. */
    public String a(String name) {
        return headers.get(name);
    }
}
