package auth;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import v9.a0_2;
import v9.b0_2;
import v9.p_2;
import v9.s_2;
import v9.t_2;
import v9.z_2;

import x6.i_2;

/**
 * {@code TwitterOAuthInterceptor} adds the required OAuth headers to the request.
 */
public class TwitterOAuthInterceptor implements t_2 {
    static final String AUTHORIZATION = "Authorization";
    public final i_2<? extends TwitterAuthToken> authTokenStore;
    public final TwitterAuthConfig authConfig;

    public TwitterOAuthInterceptor(
            i_2<? extends TwitterAuthToken> authTokenStore,
            TwitterAuthConfig authConfig) {
        this.authTokenStore = authTokenStore;
        this.authConfig = authConfig;
    }

    /**
     * The query is encoded first and the header is computed from encodedRequest. This way the
     * header covers the URL actually sent; signing the original URL could disagree with it.
     */
    @Override
    public b0_2 a(a_2 chain) throws IOException {
        final z_2 originalRequest = chain.request();
        final z_2 encodedRequest = originalRequest.m()
                .o(encodeQueryParams(originalRequest.n()))
                .g();

        return chain.a(
                encodedRequest.m()
                        .i(AUTHORIZATION, createOAuthHeader(encodedRequest))
                        .g());
    }

    /**
     * The null argument is passed as is. Form parameters are empty unless the request is a form
     * POST.
     */
    public String createOAuthHeader(z_2 request) throws IOException {
        return new com.twitter.sdk.android.core.internal.oauth.b_2()
                .a(authConfig,
                        authTokenStore.a(),
                        null,
                        request.l(),
                        request.n().toString(),
                        collectFormParams(request));
    }

    /**
     * Only POST, compared in upper case with Locale.US so "post" counts too, with a p_2 body
     * contributes pairs. Any other request yields an empty map.
     */
    public Map<String, String> collectFormParams(z_2 request) throws IOException {
        final Map<String, String> params = new HashMap<>();

        if ("POST".equals(request.l().toUpperCase(Locale.US))) {
            a0_2 body = request.f();
            if (body instanceof p_2) {
                p_2 formBody = (p_2) body;
                for (int i = 0; i < formBody.k(); i++) {
                    // A repeated name keeps its last value, because the map holds one entry per
                    // key.
                    params.put(formBody.i(i), formBody.l(i));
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
    public s_2 encodeQueryParams(s_2 url) {
        // Clears the query first, then adds each pair back encoded in its original order. Without
        // the clear, pairs would appear twice.
        final s_2.b_2 urlBuilder = url.r().s(null);
        final int queryCount = url.F();
        String encodedQueryKey;
        String encodedQueryValue;
        for (int i = 0; i < queryCount; i++) {
            encodedQueryKey = UrlCodec.encodeRfc3986(url.D(i));
            // A null value becomes an empty string.
            encodedQueryValue = UrlCodec.encodeRfc3986(url.E(i));
            urlBuilder.a(encodedQueryKey, encodedQueryValue);
        }
        return urlBuilder.c();
    }
}
