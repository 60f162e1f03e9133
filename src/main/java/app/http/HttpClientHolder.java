package app.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import v9.b0_2;
import v9.t_2;
import v9.w_2;
import v9.z_2;

public class HttpClientHolder {

    public static volatile w_2 client;

    /**
     * Builds one shared client lazily with three 30-second limits and TokenInterceptor. Later
     * calls return the same instance.
     */
    public static w_2 getClient() {
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = new w_2()
                            .t()
                            .g(30, TimeUnit.SECONDS)
                            .i(30, TimeUnit.SECONDS)
                            .k(30, TimeUnit.SECONDS)
                            .a(new TokenInterceptor())
                            .d();

                }
            }
        }
        return client;
    }

    /**
     * Rebuilds each request with token and sessionId set to fixed values before passing it down
     * the chain.
     */
    public static class TokenInterceptor implements t_2 {
        @Override
        public b0_2 a(t_2.a_2 chain) throws IOException {
            z_2 originalRequest = chain.request();
            b0_2 response = chain.a(originalRequest.m()
                    .f("token", "1")
                    .f("sessionId", "2")
                    .g());
            return response;
        }

    }

}
