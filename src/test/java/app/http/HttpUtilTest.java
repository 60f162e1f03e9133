/*
 * Drives HttpUtil.postJson and runInBackground against a MockWebServer and checks what is sent and
 * the ApiResponse each outcome reports: the server's own code, -100 for a body that is not JSON,
 * -200 for an HTTP error status or a failed connection, -300 on the callback for a read timeout,
 * and nothing for code 2000, an empty body or no network. postJson reports to both a main-looper
 * Handler and a callback, so each test waits on the latch the callback releases and then idles the
 * main looper before it reads the handler's messages.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.App;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    static final String JSON = "{\"book\":7}";

    @Rule
    public final MockWebServer server = new MockWebServer();
    final List<Message> handled = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain copies the message because the looper recycles the original once
            // handleMessage returns.
            handled.add(Message.obtain(msg));
        }
    };
    final List<ApiResponse> results = new ArrayList<>();
    /**
     * Released by the first report, so a test that expects none waits out its full timeout on it.
     */
    final CountDownLatch reported = new CountDownLatch(1);
    final ResponseCallback callback = (key, data) -> {
        // Runs on the network thread; every post in these tests uses key 5.
        assertEquals(5, key);
        results.add((ApiResponse) data);
        reported.countDown();
    };

    @After
    public void dropTheClient() {
        // Clears the shared client after each test, so the short read timeout that one test sets
        // is not left for the next.
        HttpClientHolder.client = null;
    }

    /** Posts JSON to the server's reply and waits for the report; false when none came in time. */
    boolean post(MockResponse reply, int seconds) throws Exception {
        server.enqueue(reply);
        HttpUtil.postJson(5, server.url("/api").toString(), JSON, handler, callback);
        boolean came = reported.await(seconds, TimeUnit.SECONDS);
        // Handler messages posted from the network thread run only when the main looper is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        return came;
    }

    ApiResponse handledResponse() {
        // postJson must have posted exactly one message, with the post's key in what.
        assertEquals(1, handled.size());
        assertEquals(5, handled.get(0).what);
        return (ApiResponse) handled.get(0).obj;
    }

    @Test
    public void postJsonSendsTheJsonAndReportsTheReplyToHandlerAndCallback() throws Exception {
        assertTrue(post(new MockResponse().setBody("{\"code\":0,\"message\":\"ok\",\"data\":\"d1\"}"), 10));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals(JSON, request.getBody().readUtf8());
        // startsWith allows a charset parameter after the media type.
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        // HttpUtil sends a token and a sessionId header with these values on each request.
        assertEquals("1", request.getHeader("token"));
        assertEquals("2", request.getHeader("sessionId"));
        assertEquals(0, handledResponse().getCode());
        assertEquals("d1", handledResponse().getData());
        assertEquals(0, results.get(0).getCode());
        assertEquals("d1", results.get(0).getData());
        // The log gets the URL followed by a space, and the JSON followed by a newline.
        assertTrue(App.getInstance().logText.contains(server.url("/api") + " "));
        assertTrue(App.getInstance().logText.contains(JSON + "\n"));
    }

    @Test
    public void runInBackgroundReportsToTheCallbackOnly() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"bg\"}"));
        HttpUtil.runInBackground(5, server.url("/api").toString(), JSON, callback);

        assertTrue(reported.await(5, TimeUnit.SECONDS));
        assertEquals("bg", results.get(0).getData());
        assertEquals(JSON, server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void aServerCodeOtherThanZeroAnd2000IsPassedOn() throws Exception {
        assertTrue(post(new MockResponse().setBody("{\"code\":17,\"message\":\"no\"}"), 10));

        assertEquals(17, handledResponse().getCode());
        assertEquals(17, results.get(0).getCode());
    }

    @Test
    public void code2000AndAnEmptyBodyReportNothing() throws Exception {
        // Both waits time out after a second because no report comes, though the server still
        // receives both requests.
        assertFalse(post(new MockResponse().setBody("{\"code\":2000}"), 1));
        assertFalse(post(new MockResponse().setBody(""), 1));

        assertEquals(2, server.getRequestCount());
        assertTrue(handled.isEmpty());
        assertTrue(results.isEmpty());
    }

    @Test
    public void aReplyThatIsNotJsonGivesMinus100() throws Exception {
        assertTrue(post(new MockResponse().setBody("<html>busy</html>"), 10));

        assertEquals(-100, handledResponse().getCode());
        assertEquals(-100, results.get(0).getCode());
    }

    @Test
    public void anHttpErrorStatusGivesMinus200WithTheStatusMessage() throws Exception {
        // The reason phrase of the status line becomes the data, not the body 'try later'.
        assertTrue(post(new MockResponse().setResponseCode(503).setStatus("HTTP/1.1 503 Down For Now").setBody("try later"), 10));

        assertEquals(-200, handledResponse().getCode());
        assertEquals("Down For Now", handledResponse().getData());
        assertEquals(-200, results.get(0).getCode());
        assertEquals("Down For Now", results.get(0).getData());

        // The error reply is released, so the next post goes over the same connection.
        server.enqueue(new MockResponse().setResponseCode(503));
        // Posted with a null handler and callback, which postJson accepts, because only the
        // connection this post uses matters here.
        HttpUtil.postJson(5, server.url("/api").toString(), JSON, null, null);
        // Sequence numbers count the requests on one connection, so a 1 for the second request
        // means the first connection was reused.
        assertEquals(0, server.takeRequest().getSequenceNumber());
        assertEquals(1, server.takeRequest().getSequenceNumber());
    }

    @Test
    public void aRefusedConnectionGivesMinus200() throws Exception {
        String url = server.url("/api").toString();
        // Shutting the server down first makes the connection fail, which reports -200 just as an
        // error status does.
        server.shutdown();
        HttpUtil.postJson(5, url, JSON, handler, callback);

        assertTrue(reported.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-200, handledResponse().getCode());
        assertEquals(-200, results.get(0).getCode());
    }

    @Test
    public void aReadTimeoutGivesMinus300OnTheCallback() throws Exception {
        // A client with a 300 ms read timeout replaces the shared one; TokenInterceptor is added
        // so its requests still carry the token headers.
        HttpClientHolder.client = new OkHttpClient().newBuilder()
                .readTimeout(300, TimeUnit.MILLISECONDS)
                .addInterceptor(new HttpClientHolder.TokenInterceptor())
                .build();
        // NO_RESPONSE leaves the request unanswered, so the read times out.
        assertTrue(post(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE), 10));

        // The callback gets -300, yet the handler's message carries -200.
        assertEquals(-300, results.get(0).getCode());
        assertEquals(-200, handledResponse().getCode());
    }

    @Test
    public void noConnectedNetworkSendsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) App.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, postJson returns without sending anything or writing to the log.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String logBefore = App.getInstance().logText;

        HttpUtil.postJson(5, server.url("/api").toString(), JSON, handler, callback);

        assertEquals(0, server.getRequestCount());
        assertEquals(logBefore, App.getInstance().logText);
        // Waits 200 ms in case a request arrives late from a background thread.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }
}
