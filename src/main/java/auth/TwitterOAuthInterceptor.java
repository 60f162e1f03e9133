/*
 * Signs each outgoing request with an OAuth 1.0a Authorization header. intercept first rebuilds
 * the URL with its query re-encoded by UrlCodec. It then builds the header from that rebuilt
 * request, using the app config, the session's token, the method, the full URL and any form
 * fields, and sends the rebuilt request. Signing and sending the same URL keeps the signature
 * matching what is actually sent.
 */
package auth;

import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.internal.oauth.OAuth1aHeaders;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * {@code TwitterOAuthInterceptor} adds the required OAuth headers to the request.
 */
public class TwitterOAuthInterceptor implements Interceptor {
    static final String AUTHORIZATION = "Authorization";
    public final Session<? extends TwitterAuthToken> authTokenStore;
    public final TwitterAuthConfig authConfig;

    public TwitterOAuthInterceptor(
            Session<? extends TwitterAuthToken> authTokenStore,
            TwitterAuthConfig authConfig) {
        this.authTokenStore = authTokenStore;
        this.authConfig = authConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        // This must run before the header is made, since signing the original URL while sending
        // the re-encoded one would sign a different string.
        final Request encodedRequest = originalRequest.newBuilder()
                .url(encodeQueryParams(originalRequest.url()))
                .build();

        return chain.proceed(
                encodedRequest.newBuilder()
                        .header(AUTHORIZATION, createOAuthHeader(encodedRequest))
                        .build());
    }

    public String createOAuthHeader(Request request) throws IOException {
        return new OAuth1aHeaders()
                .getAuthorizationHeader(authConfig,
                        authTokenStore.getAuthToken(),
                        null,
                        request.method(),
                        request.url().toString(),
                        collectFormParams(request));
    }

    /**
     * Only POST, compared in upper case with Locale.US so "post" counts too, with a FormBody
     * contributes pairs. Any other request yields an empty map.
     */
    public Map<String, String> collectFormParams(Request request) throws IOException {
        final Map<String, String> params = new HashMap<>();

        if ("POST".equals(request.method().toUpperCase(Locale.US))) {
            RequestBody body = request.body();
            // Other bodies, such as JSON, add nothing; OAuth 1.0a signs only form-encoded body
            // fields.
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                for (int i = 0; i < formBody.size(); i++) {
                    // A HashMap keeps one value per name, so a repeated form field keeps only its
                    // last value.
                    params.put(formBody.name(i), formBody.value(i));
                }
            }
        }

        return params;
    }

    /**
     * Rebuilds the URL with its query parameters encoded per RFC 3986.
     *
     * @param url URL of the request to sign
     *
     * @return the URL with fully encoded query parameters
     */
    public HttpUrl encodeQueryParams(HttpUrl url) {
        // query(null) drops the old query so the loop adds each pair back exactly once, in the
        // original order.
        final HttpUrl.Builder urlBuilder = url.newBuilder().query(null);
        final int queryCount = url.querySize();
        String encodedQueryKey;
        String encodedQueryValue;
        for (int i = 0; i < queryCount; i++) {
            // OkHttp returns decoded names and values, which are re-encoded here and added with
            // addEncodedQueryParameter so OkHttp does not encode them again; for example, "q=a*b"
            // becomes "q=a%2Ab", and a bare "flag" with a null value becomes "flag=".
            encodedQueryKey = UrlCodec.encodeRfc3986(url.queryParameterName(i));
            encodedQueryValue = UrlCodec.encodeRfc3986(url.queryParameterValue(i));
            urlBuilder.addEncodedQueryParameter(encodedQueryKey, encodedQueryValue);
        }
        return urlBuilder.build();
    }
}
