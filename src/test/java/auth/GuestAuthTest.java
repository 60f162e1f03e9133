/*
 * Checks guest-token auth end to end against a MockWebServer. GuestAuthInterceptor adds the
 * current session's bearer and guest-token headers, ForbiddenInterceptor turns a 403 into a 401,
 * and GuestAuthenticator makes a new guest session current and rebuilds the request. The
 * dispatcher lets through only tokens in accepted, so each test decides when a request may pass.
 * Other tests cover the cases where no retry is made and how a session is read back from a
 * response.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.twitter.sdk.android.core.GuestSession;
import com.twitter.sdk.android.core.GuestSessionProvider;
import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuestAuthTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    /** Guest tokens the stand-in API accepts; it answers 403 to any other. */
    final Set<String> accepted = new HashSet<>();
    /**
     * Starts with a token the server refuses until a test adds it to accepted.
     */
    final GuestSessionProvider provider = new GuestSessionProvider(new GuestSession(new GuestAuthToken("bearer", "app-access", "stale-guest")));
    final GuestAuthenticator authenticator = new GuestAuthenticator(provider);

    @Before
    public void answerByGuestToken() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // /moved redirects to /guest, so the final response has a prior response; /missing
                // gives a 404 that must stay a 404.
                if (request.getPath().startsWith("/moved")) {
                    return new MockResponse().setResponseCode(302).setHeader("Location", "/guest");
                }
                if (request.getPath().startsWith("/missing")) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setResponseCode(accepted.contains(request.getHeader("x-guest-token")) ? 200 : 403);
            }
        });
    }

    /**
     * GuestAuthInterceptor is the outer one, so ForbiddenInterceptor, nearer the network, sees the
     * server's 403 before the caller does.
     */
    OkHttpClient guestClient(GuestSessionProvider sessions) {
        return new OkHttpClient().newBuilder().addInterceptor(new GuestAuthInterceptor(sessions)).addInterceptor(new ForbiddenInterceptor()).build();
    }

    Request get(String path) {
        return new Request.Builder().url(server.url(path).toString()).build();
    }

    @Test
    public void aRejectedGuestTokenIsRefreshedOnceAndTheRetryGoesThrough() throws Exception {
        Response rejected = TestSupport.send(guestClient(provider), get("/guest"));
        assertEquals(401, rejected.code());
        RecordedRequest first = server.takeRequest();
        assertEquals("bearer app-access", first.getHeader("Authorization"));
        assertEquals("stale-guest", first.getHeader("x-guest-token"));

        // The route is null; authenticate works from the rejected response and leaves a new guest
        // session current in the provider.
        Request retry = authenticator.authenticate(null, rejected);
        String newToken = provider.getCurrentSession().getAuthToken().getGuestToken();
        assertNotEquals("stale-guest", newToken);
        accepted.add(newToken);
        // The retry goes through a plain client, so it carries only the headers that authenticate
        // set.
        assertEquals(200, TestSupport.send(new OkHttpClient(), retry).code());
        RecordedRequest second = server.takeRequest();
        assertEquals(newToken, second.getHeader("x-guest-token"));
        // The bearer access token is the same on the retry as on the first request.
        assertEquals("bearer app-access", second.getHeader("Authorization"));
    }

    @Test
    public void withoutASessionTheRequestIsSentAsItIs() throws Exception {
        // A provider with no session adds no headers; the 403 reply becomes a 401 that this test
        // ignores.
        TestSupport.send(guestClient(new GuestSessionProvider(null)), get("/guest"));

        RecordedRequest received = server.takeRequest();
        assertNull(received.getHeader("Authorization"));
        assertNull(received.getHeader("x-guest-token"));
    }

    @Test
    public void onlyA403BecomesA401() throws Exception {
        assertEquals(404, TestSupport.send(guestClient(provider), get("/missing")).code());
        // Once the original token is accepted, the same client gets 200 with no retry.
        accepted.add("stale-guest");
        assertEquals(200, TestSupport.send(guestClient(provider), get("/guest")).code());
    }

    @Test
    public void noRetryAfterAPriorResponseNorWithoutANewToken() throws Exception {
        // The redirect leaves a prior response on the 401, and authenticate returns null instead
        // of a retry.
        Response afterRedirect = TestSupport.send(guestClient(provider), get("/moved"));
        assertEquals(401, afterRedirect.code());
        assertNull(authenticator.authenticate(null, afterRedirect));

        Response rejected = TestSupport.send(guestClient(provider), get("/guest"));
        // With no session in the provider there is no new token, so authenticate returns null.
        assertNull(new GuestAuthenticator(new GuestSessionProvider(null)).authenticate(null, rejected));
    }

    @Test
    public void extractGuestSessionStripsOnlyTheLowercaseBearerPrefix() throws Exception {
        Request.Builder request = new Request.Builder().url(server.url("/guest").toString()).header("x-guest-token", "g1");
        // The same builder is reused and header() replaces Authorization, so lower and upper
        // differ only in the case of that header.
        Response lower = TestSupport.send(new OkHttpClient(), request.header("Authorization", "bearer abc").build());
        Response upper = TestSupport.send(new OkHttpClient(), request.header("Authorization", "Bearer abc").build());
        Response noGuest = TestSupport.send(new OkHttpClient(), new Request.Builder().url(server.url("/guest").toString()).header("Authorization", "bearer abc").build());

        assertEquals("abc", authenticator.extractGuestSession(lower).getAuthToken().getAccessToken());
        assertEquals("g1", authenticator.extractGuestSession(lower).getAuthToken().getGuestToken());
        // 'Bearer ' with a capital B is not stripped and stays in the access token.
        assertEquals("Bearer abc", authenticator.extractGuestSession(upper).getAuthToken().getAccessToken());
        // Without an x-guest-token header, no session is extracted.
        assertNull(authenticator.extractGuestSession(noGuest));
    }
}
