package v9;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the HTTP client the sources call as v9.w_2: it hands each call on to OkHttp.
 */
public class w_2 {
    final OkHttpClient client;

    public w_2() {
        this(new OkHttpClient());
    }

    w_2(OkHttpClient client) {
        this.client = client;
    }

    /** A builder that starts from this client's settings. */
    public b_2 t() {
        return new b_2(client.newBuilder());
    }

    /** Prepares the request as a call. */
    public e_2 a(z_2 request) {
        return new e_2(client.newCall(request.request));
    }

    /** Client builder. */
    public static class b_2 {
        final OkHttpClient.Builder builder;

        b_2(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        /** Connect timeout. */
        public b_2 g(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** Read timeout. */
        public b_2 i(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** Write timeout. */
        public b_2 k(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** Adds an interceptor that runs inside OkHttp's chain. */
        public b_2 a(final t_2 interceptor) {
            builder.addInterceptor(chain -> interceptor.a(new t_2.a_2() {
                @Override
                public z_2 request() {
                    return new z_2(chain.request());
                }

                @Override
                public b0_2 a(z_2 request) throws java.io.IOException {
                    return new b0_2(chain.proceed(request.request));
                }
            }).response);
            return this;
        }

        public w_2 d() {
            return new w_2(builder.build());
        }
    }
}
