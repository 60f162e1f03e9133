package auth;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.io.IOException;

import v9.b0_2;
import v9.t_2;
import v9.z_2;

import x6.i_2;

/**
 * {@code GuestAuthInterceptor} adds the current guest token, if any, to the request headers.
 */
public class GuestAuthInterceptor implements t_2 {
    public final x6.e_2 sessionStore;

    public GuestAuthInterceptor(x6.e_2 sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public b0_2 a(t_2.a_2 chain) throws IOException {
        final z_2 originalRequest = chain.request();
        final i_2<GuestAuthToken> session = sessionStore.b();
        final GuestAuthToken guestAuthToken = session == null ? null : session.a();

        if (guestAuthToken != null) {
            // The original request is left as is, and a rebuilt copy carries the headers.
            final z_2.b_2 requestBuilder = originalRequest.m();
            addAuthHeaders(requestBuilder, guestAuthToken);
            return chain.a(requestBuilder.g());
        }

        return chain.a(originalRequest);
    }

    /**
     * Both headers are always set together. Authorization is two token parts joined by one space.
     */
    public static void addAuthHeaders(z_2.b_2 builder, GuestAuthToken token) {
        builder.i("Authorization", token.d() + " " + token.c());
        builder.i("x-guest-token", token.e());
    }
}
