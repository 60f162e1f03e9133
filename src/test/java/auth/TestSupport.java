/*
 * Test helpers for HTTP: send turns OkHttp's asynchronous call into a blocking one, and
 * signatureVerifies recomputes the OAuth 1.0a HMAC-SHA1 signature from what MockWebServer recorded
 * and compares it with the signature in the Authorization header, which oauthParams reads.
 */
package auth;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/** Sends requests through the client and checks the OAuth 1.0a header a server received. */
public final class TestSupport {

    /** Sends the request through the client and waits for its response. */
    public static Response send(OkHttpClient client, Request request) throws Exception {
        // The future is completed on OkHttp's callback thread with either the response or the
        // failure.
        CompletableFuture<Response> response = new CompletableFuture<>();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                response.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response reply) {
                response.complete(reply);
            }
        });
        // get rethrows a failure wrapped in ExecutionException and gives up with TimeoutException
        // after ten seconds.
        return response.get(10, TimeUnit.SECONDS);
    }

    /** The oauth_* pairs of an Authorization header, decoded. */
    public static Map<String, String> oauthParams(String header) {
        Map<String, String> params = new TreeMap<>();
        // Matches each name="value" pair and skips the unquoted scheme word before them; the
        // TreeMap keeps the decoded values sorted by name.
        Matcher pair = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
        while (pair.find()) {
            params.put(pair.group(1), UrlCodec.decodeUtf8(pair.group(2)));
        }
        return params;
    }

    /**
     * True when the header's HMAC-SHA1 signature is the one RFC 5849 gives for the request as
     * received: its method, URL, query pairs, form pairs and the header's other oauth_* pairs.
     */
    public static boolean signatureVerifies(RecordedRequest request, String consumerSecret, String tokenSecret) throws Exception {
        Map<String, String> oauth = oauthParams(request.getHeader("Authorization"));
        // The signature is removed so that it is not counted among the signed pairs.
        String signature = oauth.remove("oauth_signature");
        List<String> pairs = new ArrayList<>();
        HttpUrl url = request.getRequestUrl();
        // Query pairs come decoded from HttpUrl and are re-encoded with RFC 3986 rules.
        for (int i = 0; i < url.querySize(); i++) {
            pairs.add(UrlCodec.encodeRfc3986(url.queryParameterName(i)) + "=" + UrlCodec.encodeRfc3986(url.queryParameterValue(i)));
        }
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            // Reading a clone leaves the recorded body unread; each field is decoded and then
            // re-encoded, so its form encoding is replaced by RFC 3986.
            for (String field : request.getBody().clone().readUtf8().split("&")) {
                String[] nameValue = field.split("=", 2);
                pairs.add(UrlCodec.encodeRfc3986(UrlCodec.decodeUtf8(nameValue[0])) + "=" + UrlCodec.encodeRfc3986(UrlCodec.decodeUtf8(nameValue[1])));
            }
        }
        for (Map.Entry<String, String> param : oauth.entrySet()) {
            pairs.add(param.getKey() + "=" + UrlCodec.encodeRfc3986(param.getValue()));
        }
        // Sorting the name=value strings orders the pairs by name, then by value for repeated
        // names; "a=1" comes before "ab=2" because '=' sorts before letters.
        Collections.sort(pairs);
        // The base string is the method, the encoded URL and the encoded pairs joined by '&', with
        // the URL rebuilt from the Host header and the path and no query.
        String base = request.getMethod().toUpperCase(Locale.US) + "&" + UrlCodec.encodeRfc3986("http://" + request.getHeader("Host") + url.encodedPath())
                + "&" + UrlCodec.encodeRfc3986(String.join("&", pairs));
        Mac mac = Mac.getInstance("HmacSHA1");
        // The key is the encoded consumer secret and the encoded token secret joined by '&'.
        mac.init(new SecretKeySpec((UrlCodec.encodeRfc3986(consumerSecret) + "&" + UrlCodec.encodeRfc3986(tokenSecret)).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // The digest is Base64-encoded and compared with the decoded value from the header.
        return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8))).equals(signature);
    }
}
