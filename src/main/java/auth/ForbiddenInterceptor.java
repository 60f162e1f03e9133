/*
 * OkHttp interceptor that edits each response on its way back, after the request has gone down the
 * chain.
 */
package auth;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * {@code ForbiddenInterceptor} turns a 403 response into a 401 response.
 */
public class ForbiddenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());
        // newBuilder keeps the headers and body, so only the status code changes.
        return response.code() == HttpURLConnection.HTTP_FORBIDDEN
                ? response.newBuilder().code(HttpURLConnection.HTTP_UNAUTHORIZED).build()
                : response;
    }
}
