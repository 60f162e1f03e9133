package v9;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for an HTTP request (v9.z_2), wrapping OkHttp's Request.
 */
public class z_2 {
    final Request request;

    /** Wraps an OkHttp request. */
    public z_2(Request request) {
        this.request = request;
    }

    /** A builder holding a copy of this request. */
    public b_2 m() {
        return new b_2(request.newBuilder());
    }

    public s_2 n() {
        return new s_2(request.url());
    }

    /** The method, such as GET or POST. */
    public String l() {
        return request.method();
    }

    /** The body, a p_2 for a form body, or null. */
    public a0_2 f() {
        RequestBody body = request.body();
        if (body == null) {
            return null;
        }
        return body instanceof FormBody ? new p_2((FormBody) body) : new a0_2(body);
    }

    public r_2 j() {
        return new r_2(request.headers());
    }

    /** Request builder. */
    public static class b_2 {
        final Request.Builder builder;

        public b_2() {
            this(new Request.Builder());
        }

        b_2(Request.Builder builder) {
            this.builder = builder;
        }

        /** Sets the URL; throws IllegalArgumentException when it is not an http(s) URL. */
        public b_2 n(String url) {
            builder.url(url);
            return this;
        }

        public b_2 o(s_2 url) {
            builder.url(url.url);
            return this;
        }

        /** POST with this body. */
        public b_2 l(a0_2 body) {
            builder.post(body.body);
            return this;
        }

        /** Adds a header. */
        public b_2 f(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** Sets a header, replacing any of the same name. */
        public b_2 i(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public z_2 g() {
            return new z_2(builder.build());
        }
    }
}
