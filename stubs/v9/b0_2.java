package v9;

import java.io.Closeable;

import okhttp3.Response;

/**
 * Stand-in for an HTTP response (v9.b0_2), wrapping OkHttp's Response.
 */
public class b0_2 implements Closeable {
    final Response response;

    b0_2(Response response) {
        this.response = response;
    }

    /** The request that brought this response. */
    public z_2 a0() {
        return new z_2(response.request());
    }

    /** True for a 2xx code. */
    public boolean P() {
        return response.isSuccessful();
    }

    public c0_2 y() {
        return response.body() == null ? null : new c0_2(response.body());
    }

    /** The status message. */
    public String R() {
        return response.message();
    }

    /** The status code. */
    public int G() {
        return response.code();
    }

    /** Releases the body and with it the connection. */
    @Override
    public void close() {
        response.close();
    }

    public b_2 T() {
        return new b_2(response.newBuilder());
    }

    /** The response that came before this one (a redirect or an authentication retry), or null. */
    public b0_2 U() {
        Response prior = response.priorResponse();
        return prior == null ? null : new b0_2(prior);
    }

    /** Response builder. */
    public static class b_2 {
        final Response.Builder builder;

        b_2(Response.Builder builder) {
            this.builder = builder;
        }

        public b_2 s(int code) {
            builder.code(code);
            return this;
        }

        public b0_2 o() {
            return new b0_2(builder.build());
        }
    }
}
