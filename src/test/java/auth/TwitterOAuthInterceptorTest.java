/*
 * Tests an OkHttp interceptor that adds an OAuth 1.0a Authorization header to each outgoing
 * request, using a client wired with it and a local MockWebServer. Every request goes through
 * sendSigned, which queues one empty response and hands the request and client to
 * TestSupport.send. It then takes what the server recorded and asserts that
 * TestSupport.signatureVerifies accepts it with the consumer and user secrets fixed in the fields.
 * Each test therefore adds only its own checks on the header, path or signed pairs.
 * collectFormParams is also called directly to see which requests give form pairs to sign.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwitterOAuthInterceptorTest {
    /**
     * As a rule, the server starts before each test and shuts down after it, so each test gets a
     * fresh server and its own URLs.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * These fixed credentials must match the secrets passed to signatureVerifies in sendSigned;
     * change both together or every test fails.
     */
    final TwitterOAuthInterceptor interceptor = new TwitterOAuthInterceptor(
            new Session<>(new TwitterAuthToken("user-token", "user-secret")),
            new TwitterAuthConfig("consumer-key", "consumer-secret"));
    /**
     * Added with addInterceptor, so it runs as an application interceptor and sees each request
     * before OkHttp's own network steps.
     */
    final OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(interceptor).build();

    RecordedRequest sendSigned(Request request) throws Exception {
        // Each sendSigned call queues and consumes exactly one response, so the client's call gets
        // a reply.
        server.enqueue(new MockResponse());
        TestSupport.send(client, request);
        // takeRequest blocks until the server has recorded a request, so the checks see what went
        // over the wire after the interceptor changed it.
        RecordedRequest received = server.takeRequest();
        assertTrue(TestSupport.signatureVerifies(received, "consumer-secret", "user-secret"));
        return received;
    }

    /**
     * Expects an even count of alternating names and values; form("a") would read index 1 and
     * throw ArrayIndexOutOfBoundsException.
     */
    static FormBody form(String... namesAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        return form.build();
    }

    @Test
    public void aSignedGetNamesTheConsumerAndTokenAndItsSignatureVerifies() throws Exception {
        // The space, star and tilde sit in the query, so the signature must cover query pairs
        // whose encodings differ between schemes.
        RecordedRequest received = sendSigned(new Request.Builder().url(server.url("/api/search?q=a b*~").toString()).build());

        Map<String, String> oauth = TestSupport.oauthParams(received.getHeader("Authorization"));
        assertTrue(received.getHeader("Authorization").startsWith("OAuth "));
        assertEquals("consumer-key", oauth.get("oauth_consumer_key"));
        assertEquals("user-token", oauth.get("oauth_token"));
        assertEquals("HMAC-SHA1", oauth.get("oauth_signature_method"));
    }

    @Test
    public void theQueryReachesTheServerEncodedPerRfc3986EachPairOnceInItsOrder() throws Exception {
        // b comes before a, and d carries an escaped plus. The expected path shows that pair order
        // is kept, space becomes %20 and star %2A, tilde stays, and %2B is not escaped again into
        // %252B.
        RecordedRequest received = sendSigned(new Request.Builder().url(server.url("/s?b=x y&a=1*2&c=~&d=%2B").toString()).build());

        assertEquals("/s?b=x%20y&a=1%2A2&c=~&d=%2B", received.getPath());
    }

    @Test
    public void theSignatureCoversTheFormPairsOfAPostInAnyCase() throws Exception {
        String url = server.url("/api/status").toString();
        // The first body goes with OkHttp's upper-case POST, the second with the method name
        // "post"; both signatures must cover the form pairs.
        sendSigned(new Request.Builder().url(url).post(form("status", "hi there*", "tag", "~x")).build());
        sendSigned(new Request.Builder().url(url).method("post", form("status", "lower")).build());
    }

    @Test
    public void onlyAPostWithAFormBodyContributesFormPairs() throws Exception {
        String url = server.url("/x").toString();
        // A lower-case post with a form body still gives its pairs.
        assertEquals(Collections.singletonMap("status", "hi"),
                interceptor.collectFormParams(new Request.Builder().url(url).method("post", form("status", "hi")).build()));
        // A JSON body under POST gives no pairs, because only a FormBody is read.
        assertEquals(Collections.emptyMap(),
                interceptor.collectFormParams(new Request.Builder().url(url).post(RequestBody.create("{\"status\":\"hi\"}", MediaType.parse("application/json"))).build()));
        // A PUT with a form body gives no pairs, because only the post method counts.
        assertEquals(Collections.emptyMap(),
                interceptor.collectFormParams(new Request.Builder().url(url).method("PUT", form("status", "hi")).build()));
    }
}
