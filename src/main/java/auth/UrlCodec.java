/*
 * Static helpers for URL text. parseQueryString splits a query into a key-sorted TreeMap, and
 * encodeRfc3986 reshapes Java's form encoding into RFC 3986 percent-encoding. decodeUtf8 and
 * encodeUtf8 wrap URLDecoder and URLEncoder with UTF-8 and map null to an empty string.
 * encodeRfc3986 depends on the exact output of encodeUtf8, so a change there changes every string
 * encoded with it.
 */
package auth;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.TreeMap;

public final class UrlCodec {

    /**
     * Parses a query string into a sorted {@link TreeMap}, optionally URL-decoding
     * keys and values. A key without a value is stored with an empty value.
     */
    public static TreeMap<String, String> parseQueryString(String query, boolean decode) {
        final TreeMap<String, String> params = new TreeMap<String, String>();
        if (query == null) {
            return params;
        }
        final String[] queryPairs = query.split("&");
        String[] queryPair;
        String key;
        String value;
        for (String queryPairString : queryPairs) {
            // Worked cases: "a=b" stores a to b; "a" and "a=" both store a to ""; "a=b=c" splits
            // into three parts and stores a to ""; an empty piece from "&&" is skipped; "=v" has
            // two parts and stores "" to v.
            queryPair = queryPairString.split("=");
            if (queryPair.length == 2) {
                if (decode) {
                    key = decodeUtf8(queryPair[0]);
                    value = decodeUtf8(queryPair[1]);
                } else {
                    key = queryPair[0];
                    value = queryPair[1];
                }
                // A TreeMap keeps one entry per key, so a repeated key keeps its last value, and
                // iteration follows key order.
                params.put(key, value);
            } else if (!TextUtils.isEmpty(queryPair[0])) {
                key = decode ? decodeUtf8(queryPair[0]) : queryPair[0];
                params.put(key, "");
            }
        }
        return params;
    }

    public static TreeMap<String, String> parseUriQuery(URI uri, boolean decode) {
        return parseQueryString(uri.getRawQuery(), decode);
    }

    /**
     * Encodes a value using the RFC 3986 specification.
     *
     * @return an encoded String per RFC 3986, or an empty String for null.
     */
    public static String encodeRfc3986(String value) {
        if (value == null) {
            return "";
        }
        final StringBuilder encoded = new StringBuilder();
        final String utf8Encoded = encodeUtf8(value);
        final int len = utf8Encoded.length();

        for (int i = 0; i < len; i++) {
            final char c = utf8Encoded.charAt(i);
            // URLEncoder leaves * as is, writes a space as +, and encodes ~ as %7E; the cases
            // below rewrite these into RFC 3986 form, so "a b*~" goes through "a+b*%7E" to
            // "a%20b%2A~". A + can only stand for a space here, because a literal + was already
            // encoded as %2B.
            switch (c) {
                // don't touch the following characters: A-Z a-z 0-9 - . _ ~
                case '*': // * is %2A
                    encoded.append("%2A");
                    continue;
                case '+': // + is %20
                    encoded.append("%20");
                    continue;
                // deal with the tilde
                case '%': // ~ is %7E
                    if ((i + 2) < len) {
                        final char peek1 = utf8Encoded.charAt(i + 1);
                        final char peek2 = utf8Encoded.charAt(i + 2);
                        if (peek1 == '7' && peek2 == 'E') {
                            encoded.append('~');
                            i += 2; //consume the 7E
                            continue;
                        }
                    }
                    encoded.append(c);
                    continue;
            }
            encoded.append(c);
        }
        return encoded.toString();
    }

    public static String decodeUtf8(String encoded) {
        if (encoded == null) {
            return "";
        }
        try {
            // URLDecoder also turns + into a space and throws IllegalArgumentException on a
            // malformed % sequence; the checked charset exception is rethrown unchecked.
            return URLDecoder.decode(encoded, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String encodeUtf8(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
