/*
 * Reads the current guest session on every request. When the session holds a token, a copy of the
 * request is sent with the guest headers; otherwise the request goes out unchanged. addAuthHeaders
 * is static and is also called by GuestAuthenticator, so both build these headers the same way.
 */
package auth;

import com.twitter.sdk.android.core.GuestSessionProvider;
import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * {@code GuestAuthInterceptor} adds the current guest token, if any, to the request headers.
 */
public class GuestAuthInterceptor implements Interceptor {
    public final GuestSessionProvider sessionStore;

    public GuestAuthInterceptor(GuestSessionProvider sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        final Session<GuestAuthToken> session = sessionStore.getCurrentSession();
        final GuestAuthToken guestAuthToken = session == null ? null : session.getAuthToken();

        if (guestAuthToken != null) {
            final Request.Builder requestBuilder = originalRequest.newBuilder();
            addAuthHeaders(requestBuilder, guestAuthToken);
            return chain.proceed(requestBuilder.build());
        }

        return chain.proceed(originalRequest);
    }

    public static void addAuthHeaders(Request.Builder builder, GuestAuthToken token) {
        // header() replaces any earlier value, so applying it to a request that already has these
        // headers does not duplicate them; for example, type "bearer" and access token "abc" give
        // "bearer abc".
        builder.header("Authorization", token.getTokenType() + " " + token.getAccessToken());
        builder.header("x-guest-token", token.getGuestToken());
    }
}
