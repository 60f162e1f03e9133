/*
 * Lazily builds one shared OkHttpClient with 30-second connect, read and write timeouts. Its
 * interceptor adds fixed token and sessionId headers to every request sent through it.
 */
package app.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientHolder {

    public static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        // This is double-checked locking. The volatile field publishes the built client to other
        // threads, and the second check inside the lock stops two threads from building separate
        // clients.
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = new OkHttpClient()
                            .newBuilder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new TokenInterceptor())
                            .build();

                }
            }
        }
        return client;
    }

    public static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            return chain.proceed(originalRequest.newBuilder()
                    .addHeader("token", "1")
                    .addHeader("sessionId", "2")
                    .build());
        }

    }

}
