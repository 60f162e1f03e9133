package auth;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import x6.i_2;

/**
 * {@code GuestAuthInterceptor} adds the current guest token, if any, to the request headers.
 */
public class GuestAuthInterceptor implements Interceptor {
    public final x6.e_2 sessionStore;

    public GuestAuthInterceptor(x6.e_2 sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        final i_2<GuestAuthToken> session = sessionStore.b();
        final GuestAuthToken guestAuthToken = session == null ? null : session.a();

        if (guestAuthToken != null) {
            // The original request is left as is, and a rebuilt copy carries the headers.
            final Request.Builder requestBuilder = originalRequest.newBuilder();
            addAuthHeaders(requestBuilder, guestAuthToken);
            return chain.proceed(requestBuilder.build());
        }

        return chain.proceed(originalRequest);
    }

    /**
     * Both headers are always set together. Authorization is two token parts joined by one space.
     */
    public static void addAuthHeaders(Request.Builder builder, GuestAuthToken token) {
        builder.header("Authorization", token.d() + " " + token.c());
        builder.header("x-guest-token", token.e());
    }
}
