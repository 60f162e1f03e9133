package v9;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Stand-in for a response body (v9.c0_2), wrapping OkHttp's ResponseBody.
 */
public class c0_2 {
    final ResponseBody body;

    c0_2(ResponseBody body) {
        this.body = body;
    }

    /** Reads the whole body as text; it can be read once. */
    public String m() throws IOException {
        return body.string();
    }
}
