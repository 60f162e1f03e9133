package auth;

import java.io.IOException;
import java.net.HttpURLConnection;

import v9.b0_2;
import v9.t_2;

/**
 * {@code ForbiddenInterceptor} turns a 403 response into a 401 response.
 */
public class ForbiddenInterceptor implements t_2 {
    @Override
    public b0_2 a(t_2.a_2 chain) throws IOException {
        final b0_2 response = chain.a(chain.request());
        // Only 403 is rewritten. Every other status, including other 4xx codes, is returned as it
        // came.
        return response.G() == HttpURLConnection.HTTP_FORBIDDEN
                ? response.T().s(HttpURLConnection.HTTP_UNAUTHORIZED).o()
                : response;
    }
}
