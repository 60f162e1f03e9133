/*
 * OkHttp calls authenticate after a rejected response. The class reads the guest headers the
 * failed request carried, asks the session provider for a refreshed session based on them, and
 * returns the same request with the new token's headers. Returning null tells OkHttp to stop and
 * pass the rejected response to the caller.
 */
package auth;

import com.twitter.sdk.android.core.GuestSession;
import com.twitter.sdk.android.core.GuestSessionProvider;
import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * {@code GuestAuthenticator} retries a rejected request with a refreshed guest token.
 *
 * <p>Only a response without a prior response is retried.
 */
public class GuestAuthenticator implements Authenticator {
    public final GuestSessionProvider sessionStore;

    public GuestAuthenticator(GuestSessionProvider sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        return authenticateRequest(response);
    }

    /**
     * Counts the chain of responses back through priorResponse. A first rejection has none, so
     * count stays 1 and a retry is allowed. If the retried request is rejected again, its
     * priorResponse is the first response, count becomes 2, and no further retry is made.
     */
    public boolean canRetry(Response response) {
        int count = 1;
        while ((response = response.priorResponse()) != null) {
            count++;
        }
        return count < 2;
    }

    public GuestSession extractGuestSession(Response response) {
        final Headers headers = response.request().headers();
        final String tokenHeaderValue = headers.get("Authorization");
        final String guestHeaderValue = headers.get("x-guest-token");
        if (tokenHeaderValue != null && guestHeaderValue != null) {
            // Only the lowercase "bearer " prefix is stripped before the token is rebuilt; if
            // either header is missing, null is passed to refreshCurrentSession.
            final GuestAuthToken guestAuthToken = new GuestAuthToken("bearer", tokenHeaderValue.replace("bearer ", ""), guestHeaderValue);
            return new GuestSession(guestAuthToken);
        }
        return null;
    }

    public Request authenticateRequest(Response response) {
        if (canRetry(response)) {
            final Session<GuestAuthToken> session = sessionStore.refreshCurrentSession(extractGuestSession(response));
            final GuestAuthToken updatedAuthToken = session == null ? null : session.getAuthToken();
            if (updatedAuthToken != null) {
                return withGuestAuth(response.request(), updatedAuthToken);
            }
        }
        return null;
    }

    public Request withGuestAuth(Request request, GuestAuthToken token) {
        final Request.Builder updatedRequest = request.newBuilder();
        GuestAuthInterceptor.addAuthHeaders(updatedRequest, token);
        return updatedRequest.build();
    }
}
