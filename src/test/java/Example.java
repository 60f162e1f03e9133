/*
 * Runs the app's jobs one after another under Robolectric, which creates App before the test so
 * App.getInstance() is set, and prints what each one returns. The HTTP parts point HttpUtil and
 * the auth interceptors at local MockWebServer instances, whose dispatchers choose each reply from
 * the request, and then read back what the server received. HttpUtil reports to callbacks on
 * worker threads and to handlers on the main looper, so the code waits on a latch and then idles
 * the looper before it prints. The last part builds message requests, drives the event stream
 * handler and parses backend JSON with fastjson.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.twitter.sdk.android.core.GuestSession;
import com.twitter.sdk.android.core.GuestSessionProvider;
import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import analytics.AdvData;
import analytics.AttributeCodes;
import analytics.EncryptedPayload;
import app.App;
import app.http.ApiResponse;
import app.http.DeviceInfo;
import app.http.HttpUtil;
import app.http.Preferences;
import auth.ForbiddenInterceptor;
import auth.GuestAuthInterceptor;
import auth.GuestAuthenticator;
import auth.TestSupport;
import auth.TwitterOAuthInterceptor;
import auth.UrlCodec;
import io.flutter.plugin.common.EventChannel;
import messaging.JsonSerializable;
import messaging.MessageRequest;
import messaging.UserIdsRequest;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stream.EventStreamHandler;

/**
 * Runs each job as the app does, with Robolectric as the host that creates App and local
 * stand-ins of the servers, and prints what comes back. Run it with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * The four parts run in this order inside one Robolectric test, so they share one App instance
     * and its log.
     */
    @Test
    public void run() throws Exception {
        postJsonToTheBackend();
        deviceFactsAndSettings();
        requestAuth();
        messagesStreamAndReplies();
    }

    void postJsonToTheBackend() throws Exception {
        System.out.println("== Posting JSON to the backend");
        MockWebServer backend = new MockWebServer();
        // Echoes the raw request body back as the data of a code 0 reply, so each printed result
        // shows which JSON it answers; if building the reply fails, the server answers 500.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return new MockResponse().setBody(new JSONObject().put("code", 0).put("message", "ok")
                            .put("data", request.getBody().readUtf8()).toString());
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        backend.start();
        String url = backend.url("/api/report").toString();
        // Messages from the worker threads wait on the main looper until it is idled below, so
        // handler lines appear only at that point.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ApiResponse res = (ApiResponse) msg.obj;
                System.out.println("handler:  key " + msg.what + ", code " + res.getCode() + ", data " + res.getData());
            }
        };
        // Counts one report for each request: two postJson calls and one runInBackground, each
        // reporting to the callback once.
        CountDownLatch replies = new CountDownLatch(3);
        app.http.ResponseCallback callback = (key, data) -> {
            ApiResponse res = (ApiResponse) data;
            System.out.println("callback: key " + key + ", code " + res.getCode() + ", data " + res.getData());
            replies.countDown();
        };
        // The first argument comes back as msg.what and as the callback's key, which tells the
        // replies apart because they can arrive in any order.
        HttpUtil.postJson(1, url, "{\"book\":\"b-12\",\"chapter\":3}", handler, callback);
        HttpUtil.postJson(2, url, "{\"event\":\"open\",\"user\":\"u-7\"}", handler, callback);
        // Takes no handler, so it counts down the latch but prints no handler line.
        HttpUtil.runInBackground(3, url, "{\"event\":\"close\"}", callback);
        // The result of await is ignored: after ten seconds the code goes on even if some replies
        // never came.
        replies.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        backend.shutdown();
        // By now the log holds the URL and JSON of each request that HttpUtil sent.
        System.out.print("log:\n" + App.getInstance().logText);
    }

    void deviceFactsAndSettings() {
        System.out.println("== Device facts and settings");
        Context context = App.getInstance().context;
        // DeviceInfo.getAndroidId reads this secure setting, so writing it first fixes the id that
        // gets printed.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        System.out.println("android id " + DeviceInfo.getAndroidId() + ", brand " + DeviceInfo.getBrand()
                + ", model " + DeviceInfo.getModel() + ", OS " + DeviceInfo.getOsVersion()
                + ", language " + DeviceInfo.getLanguage2() + ", screen " + DeviceInfo.getScreenSize());
        System.out.println("network type " + DeviceInfo.getNetworkType() + ", available " + DeviceInfo.isNetworkAvailable());
        // Without READ_PHONE_STATE, getImei returns an empty string, as DeviceInfoTest also
        // expects.
        System.out.println("IMEI before READ_PHONE_STATE: '" + DeviceInfo.getImei() + "'");
        // Granting the permission and giving slot 0 an IMEI makes the next call return that IMEI.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "356938035643809");
        System.out.println("IMEI after READ_PHONE_STATE: '" + DeviceInfo.getImei() + "'");
        System.out.println("device id of slot 0: '" + DeviceInfo.getDeviceId(context, 0) + "'");

        Preferences.getInstance().putString("user_name", "mia");
        // A null value is stored too; PreferencesTest shows that it reads back as an empty string,
        // not as the default.
        Preferences.getInstance().putString("nickname", null);
        Preferences.getInstance().putBoolean("vip", true);
        Preferences prefs = Preferences.getInstance();
        // A key that was never written returns the given default, here '?'.
        System.out.println("user_name '" + prefs.getString("user_name", "?") + "', nickname '" + prefs.getString("nickname", "?")
                + "', vip " + prefs.getBoolean("vip", false) + ", never stored '" + prefs.getString("never_stored", "?") + "'");
    }

    void requestAuth() throws Exception {
        System.out.println("== Request auth");
        Set<String> acceptedGuestTokens = new HashSet<>();
        MockWebServer api = new MockWebServer();
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests with no guest token always get 200, so the signed requests below pass;
                // a guest token gets 200 only once it is in acceptedGuestTokens.
                String guestToken = request.getHeader("x-guest-token");
                return new MockResponse().setResponseCode(guestToken == null || acceptedGuestTokens.contains(guestToken) ? 200 : 403);
            }
        });
        api.start();

        // The interceptor gets the user token and the consumer key pair; the loop below checks the
        // header it adds against both secrets.
        OkHttpClient signing = new OkHttpClient().newBuilder()
                .addInterceptor(new TwitterOAuthInterceptor(new Session<>(new TwitterAuthToken("user-token-77", "user-secret-77")),
                        new TwitterAuthConfig("consumer-key-12", "consumer-secret-12")))
                .build();
        // The query holds a space, '*' and '~', so the signature must cover their RFC 3986 forms.
        TestSupport.send(signing, new Request.Builder().url(api.url("/api/search?q=novel night*&lang=en~gb").toString()).build());
        // Form fields go into the signed base string as well, so the '+' and the spaces in the
        // body are covered by the check.
        TestSupport.send(signing, new Request.Builder().url(api.url("/api/status").toString())
                .post(new FormBody.Builder().add("status", "Chapter 4 + notes").add("notify", "true").build()).build());
        // send waits for each response, so the server received the GET before the POST and
        // takeRequest returns them in that order.
        for (int i = 0; i < 2; i++) {
            RecordedRequest signed = api.takeRequest();
            System.out.println(signed.getMethod() + " " + signed.getRequestUrl());
            System.out.println("  Authorization: " + signed.getHeader("Authorization"));
            System.out.println("  signature verifies: " + TestSupport.signatureVerifies(signed, "consumer-secret-12", "user-secret-77"));
        }

        // The provider starts with a guest token the API has not accepted, so the first guest
        // request is refused.
        GuestSessionProvider guestSessions = new GuestSessionProvider(new GuestSession(new GuestAuthToken("bearer", "AAAA-app-access", "guest-1")));
        // GuestAuthInterceptor adds the bearer and x-guest-token headers from the current session;
        // ForbiddenInterceptor then hands the API's 403 to the caller as a 401.
        OkHttpClient guest = new OkHttpClient().newBuilder().addInterceptor(new GuestAuthInterceptor(guestSessions)).addInterceptor(new ForbiddenInterceptor()).build();
        Response rejected = TestSupport.send(guest, new Request.Builder().url(api.url("/api/guest/feed").toString()).build());
        // Called directly with a null route, authenticate makes a new guest session current in the
        // provider and returns the request rebuilt with its token.
        Request retry = new GuestAuthenticator(guestSessions).authenticate(null, rejected);
        // The new token is accepted only after authenticate has made it current.
        acceptedGuestTokens.add(guestSessions.getCurrentSession().getAuthToken().getGuestToken());
        // Sent through a bare client, since the rebuilt request already carries its headers and no
        // interceptor should change them.
        Response retried = TestSupport.send(new OkHttpClient(), retry);
        // The first recorded request is the refused one and the second is the retry.
        System.out.println("guest request with x-guest-token " + api.takeRequest().getHeader("x-guest-token")
                + ": 403 from the API, " + rejected.code() + " to the client");
        System.out.println("rebuilt request with x-guest-token " + api.takeRequest().getHeader("x-guest-token") + ": " + retried.code());
        api.shutdown();

        // The query has an empty pair, a repeated name, an escaped value and a name with no '=',
        // and it is parsed once with the flag set and once with it cleared.
        String query = "b=2&&a=1&a=%7E3&flag";
        System.out.println("parseQueryString(" + query + ", true) " + UrlCodec.parseQueryString(query, true)
                + ", (…, false) " + UrlCodec.parseQueryString(query, false));
        // The input mixes a space, '*', '~' and a non-ASCII letter.
        System.out.println("encodeRfc3986(\"a b*~é\") " + UrlCodec.encodeRfc3986("a b*~é"));
    }

    void messagesStreamAndReplies() throws Exception {
        System.out.println("== Message requests, the event stream and backend replies");
        // Each lambda implements JsonSerializable by returning the JSONObject for one message.
        JsonSerializable text = () -> new JSONObject().put("type", "text").put("text", "Chapter 4 is out");
        JsonSerializable sticker = () -> new JSONObject().put("type", "sticker").put("packageId", "446").put("stickerId", "1988");
        List<Object> messages = Arrays.asList(text, sticker);
        // The factories take the recipients as one user id, a list of ids or an ott string, with
        // the same messages list each time.
        System.out.println(MessageRequest.createWithTargetUserId("U4af4980629", messages).toJsonString());
        System.out.println(MessageRequest.createWithTargetUserIds(Arrays.asList("U4af4980629", "U0c229f96c4"), messages).toJsonString());
        System.out.println(MessageRequest.createWithOtt("ott-5f1c", messages).toJsonString());
        System.out.println(new UserIdsRequest(Arrays.asList("U4af4980629", "U0c229f96c4")).toJsonString());
        System.out.println(new UserIdsRequest(Collections.emptyList()).toJsonString());

        EventStreamHandler handler = new EventStreamHandler();
        // Its toString gives the printed sink a readable name.
        EventChannel.EventSink sink = new EventChannel.EventSink() {
            @Override
            public String toString() {
                return "the engine's sink";
            }
        };
        // Prints what the handler holds before onListen, after it, and after onCancel.
        System.out.println("sink before onListen: " + handler.getSink());
        handler.onListen(null, sink);
        System.out.println("sink after onListen: " + handler.getSink());
        handler.onCancel(null);
        System.out.println("sink after onCancel: " + handler.getSink());

        // Only CA and AO are in the JSON; BackendJsonTest shows that an absent code such as WG
        // reads as an empty string.
        AttributeCodes codes = JSON.parseObject("{\"CA\":\"ca-220\",\"AO\":\"ao-31\"}", AttributeCodes.class);
        System.out.println("AttributeCodes: AO " + codes.getAoCode() + ", CA " + codes.caCode + ", WG '" + codes.wgCode
                + "', PI '" + codes.piCode + "', SE '" + codes.seCode + "', FT '" + codes.ftCode + "'");
        // Each class fills its field from the backend's wire name: adv_data here and
        // w2a_data_encrypt below.
        System.out.println("AdvData: " + JSON.parseObject("{\"adv_data\":[\"banner-1\",\"video-2\"]}", AdvData.class).getAdvData());
        System.out.println("EncryptedPayload: " + JSON.parseObject("{\"w2a_data_encrypt\":\"U2FsdGVkX19v\"}", EncryptedPayload.class).getEncryptedData());
        try {
            // A body that is not JSON, such as an HTML error page, makes fastjson throw
            // JSONException, which is caught and printed.
            JSON.parseObject("<html>502</html>", AdvData.class);
        } catch (JSONException e) {
            System.out.println("not JSON: " + e);
        }
    }
}
