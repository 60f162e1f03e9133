package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import v9.b0_2;
import v9.w_2;
import v9.z_2;
import x6.d_2;
import x6.e_2;

@RunWith(RobolectricTestRunner.class)
public class GuestAuthTest {
    final MockWebServer server = new MockWebServer();
    /** Guest tokens the stand-in API accepts; it answers 403 to any other. */
    final Set<String> accepted = new HashSet<>();
    final e_2 provider = new e_2(new d_2(new GuestAuthToken("bearer", "app-access", "stale-guest")));
    final GuestAuthenticator authenticator = new GuestAuthenticator(provider);

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/moved")) {
                    return new MockResponse().setResponseCode(302).setHeader("Location", "/guest");
                }
                if (request.getPath().startsWith("/missing")) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setResponseCode(accepted.contains(request.getHeader("x-guest-token")) ? 200 : 403);
            }
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    w_2 guestClient(e_2 sessions) {
        return new w_2().t().a(new GuestAuthInterceptor(sessions)).a(new ForbiddenInterceptor()).d();
    }

    z_2 get(String path) {
        return new z_2.b_2().n(server.url(path).toString()).g();
    }

    @Test
    public void aRejectedGuestTokenIsRefreshedOnceAndTheRetryGoesThrough() throws Exception {
        b0_2 rejected = TestSupport.send(guestClient(provider), get("/guest"));
        assertEquals(401, rejected.G());
        RecordedRequest first = server.takeRequest();
        assertEquals("bearer app-access", first.getHeader("Authorization"));
        assertEquals("stale-guest", first.getHeader("x-guest-token"));

        z_2 retry = authenticator.a(null, rejected);
        String newToken = provider.b().a().e();
        assertNotEquals("stale-guest", newToken);
        accepted.add(newToken);
        assertEquals(200, TestSupport.send(new w_2(), retry).G());
        RecordedRequest second = server.takeRequest();
        assertEquals(newToken, second.getHeader("x-guest-token"));
        assertEquals("bearer app-access", second.getHeader("Authorization"));
    }

    @Test
    public void withoutASessionTheRequestIsSentAsItIs() throws Exception {
        TestSupport.send(guestClient(new e_2(null)), get("/guest"));

        RecordedRequest received = server.takeRequest();
        assertNull(received.getHeader("Authorization"));
        assertNull(received.getHeader("x-guest-token"));
    }

    @Test
    public void onlyA403BecomesA401() throws Exception {
        assertEquals(404, TestSupport.send(guestClient(provider), get("/missing")).G());
        accepted.add("stale-guest");
        assertEquals(200, TestSupport.send(guestClient(provider), get("/guest")).G());
    }

    @Test
    public void noRetryAfterAPriorResponseNorWithoutANewToken() throws Exception {
        b0_2 afterRedirect = TestSupport.send(guestClient(provider), get("/moved"));
        assertEquals(401, afterRedirect.G());
        assertNull(authenticator.a(null, afterRedirect));

        b0_2 rejected = TestSupport.send(guestClient(provider), get("/guest"));
        assertNull(new GuestAuthenticator(new e_2(null)).a(null, rejected));
    }

    @Test
    public void extractGuestSessionStripsOnlyTheLowercaseBearerPrefix() throws Exception {
        z_2.b_2 request = new z_2.b_2().n(server.url("/guest").toString()).i("x-guest-token", "g1");
        b0_2 lower = TestSupport.send(new w_2(), request.i("Authorization", "bearer abc").g());
        b0_2 upper = TestSupport.send(new w_2(), request.i("Authorization", "Bearer abc").g());
        b0_2 noGuest = TestSupport.send(new w_2(), new z_2.b_2().n(server.url("/guest").toString()).i("Authorization", "bearer abc").g());

        assertEquals("abc", authenticator.extractGuestSession(lower).a().c());
        assertEquals("g1", authenticator.extractGuestSession(lower).a().e());
        assertEquals("Bearer abc", authenticator.extractGuestSession(upper).a().c());
        assertNull(authenticator.extractGuestSession(noGuest));
    }
}
