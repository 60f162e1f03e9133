package auth;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.io.IOException;

import v9.b0_2;
import v9.d0_2;
import v9.r_2;
import v9.z_2;

import x6.i_2;

/**
 * {@code GuestAuthenticator} retries a rejected request with a refreshed guest token.
 *
 * <p>Only a response without a prior response is retried.
 */
public class GuestAuthenticator implements v9.b_2 {
    public final x6.e_2 sessionStore;

    public GuestAuthenticator(x6.e_2 sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public z_2 a(d0_2 route, b0_2 response) throws IOException {
        return authenticateRequest(response);
    }

    /**
     * Counts this response plus each earlier response in its chain. With no prior response the
     * count is 1 and a retry is allowed; one earlier attempt makes it 2, so there is no retry.
     */
    public boolean canRetry(b0_2 response) {
        int count = 1;
        while ((response = response.U()) != null) {
            count++;
        }
        return count < 2;
    }

    /**
     * Reads the headers of the request that was rejected. If either header is missing, this
     * returns null.
     */
    public x6.d_2 extractGuestSession(b0_2 response) {
        final r_2 headers = response.a0().j();
        final String tokenHeaderValue = headers.a("Authorization");
        final String guestHeaderValue = headers.a("x-guest-token");
        if (tokenHeaderValue != null && guestHeaderValue != null) {
            // Strips the lowercase "bearer " prefix, so "bearer abc" yields "abc". A different
            // casing stays in the value.
            final GuestAuthToken guestAuthToken = new GuestAuthToken("bearer", tokenHeaderValue.replace("bearer ", ""), guestHeaderValue);
            return new x6.d_2(guestAuthToken);
        }
        return null;
    }

    /**
     * Returns null when a retry is refused or when no token comes back from the store.
     */
    public z_2 authenticateRequest(b0_2 response) {
        if (canRetry(response)) {
            final i_2<GuestAuthToken> session = sessionStore.d(extractGuestSession(response));
            final GuestAuthToken updatedAuthToken = session == null ? null : session.a();
            if (updatedAuthToken != null) {
                return withGuestAuth(response.a0(), updatedAuthToken);
            }
        }
        return null;
    }

    /**
     * Sets the new token's headers on a copy of the rejected request.
     */
    public z_2 withGuestAuth(z_2 request, GuestAuthToken token) {
        final z_2.b_2 updatedRequest = request.m();
        GuestAuthInterceptor.addAuthHeaders(updatedRequest, token);
        return updatedRequest.g();
    }
}
