package com.twitter.sdk.android.core.internal.oauth;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import auth.UrlCodec;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

/**
 * Stand-in for the web API client's OAuth 1.0a signer: builds the Authorization header with an
 * HMAC-SHA1 signature per RFC 5849, with a fresh nonce and timestamp on each call.
 */
public class OAuth1aHeaders {
    static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The header value for a request. The callback is left out when null; the signature covers
     * the URL's query pairs and the form pairs given.
     */
    public String getAuthorizationHeader(TwitterAuthConfig config, TwitterAuthToken token, String callback,
                                         String method, String url, Map<String, String> postParams) {
        final TreeMap<String, String> oauthParams = new TreeMap<>();
        if (callback != null) {
            oauthParams.put("oauth_callback", callback);
        }
        oauthParams.put("oauth_consumer_key", config.consumerKey);
        oauthParams.put("oauth_nonce", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
        oauthParams.put("oauth_signature_method", "HMAC-SHA1");
        oauthParams.put("oauth_timestamp", Long.toString(System.currentTimeMillis() / 1000));
        if (token != null) {
            oauthParams.put("oauth_token", token.token);
        }
        oauthParams.put("oauth_version", "1.0");

        final URI uri = URI.create(url);
        final List<String[]> pairs = new ArrayList<>();
        addEncoded(pairs, UrlCodec.parseUriQuery(uri, true));
        if (postParams != null) {
            addEncoded(pairs, postParams);
        }
        addEncoded(pairs, oauthParams);
        // Encoded pairs sorted by name, then by value.
        pairs.sort(Comparator.<String[], String>comparing(pair -> pair[0]).thenComparing(pair -> pair[1]));
        final StringJoiner normalized = new StringJoiner("&");
        for (String[] pair : pairs) {
            normalized.add(pair[0] + '=' + pair[1]);
        }

        final String signatureBase = method.toUpperCase(Locale.US) + '&'
                + UrlCodec.encodeRfc3986(baseUri(uri)) + '&'
                + UrlCodec.encodeRfc3986(normalized.toString());
        final String key = UrlCodec.encodeRfc3986(config.consumerSecret) + '&'
                + UrlCodec.encodeRfc3986(token == null ? null : token.secret);
        oauthParams.put("oauth_signature", sign(key, signatureBase));

        final StringBuilder header = new StringBuilder("OAuth ");
        for (Map.Entry<String, String> param : oauthParams.entrySet()) {
            if (header.length() > 6) {
                header.append(", ");
            }
            header.append(UrlCodec.encodeRfc3986(param.getKey())).append("=\"")
                    .append(UrlCodec.encodeRfc3986(param.getValue())).append('"');
        }
        return header.toString();
    }

    static void addEncoded(List<String[]> pairs, Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            pairs.add(new String[]{UrlCodec.encodeRfc3986(param.getKey()), UrlCodec.encodeRfc3986(param.getValue())});
        }
    }

    /** Scheme and host in lower case, the port only when it is not the scheme's default. */
    static String baseUri(URI uri) {
        final String scheme = uri.getScheme().toLowerCase(Locale.US);
        final int port = uri.getPort();
        final boolean defaultPort = port == -1
                || ("http".equals(scheme) && port == 80) || ("https".equals(scheme) && port == 443);
        final String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        return scheme + "://" + uri.getHost().toLowerCase(Locale.US) + (defaultPort ? "" : ":" + port) + path;
    }

    static String sign(String key, String signatureBase) {
        try {
            final Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(signatureBase.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
