/*
 * Checks UrlCodec's parsing of query strings into maps and its RFC 3986 percent-encoding, with
 * inputs that hit empty segments, repeated keys, double escapes and null.
 */
package auth;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlCodecTest {
    /**
     * Builds the expected map from alternating keys and values; a repeated key keeps its later
     * value, as put does.
     */
    static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void parseQueryStringSkipsEmptySegmentsKeepsTheLastRepeatAndGivesBareKeysEmptyValues() {
        // Here "&&" leaves an empty segment that is skipped, a=3 replaces a=1, and "c=" gives an
        // empty value. "d=4=5" gives d an empty value, not 4 or "4=5". With decoding on, the
        // escapes become "e f" and "x+y", and plus is not turned into a space.
        assertEquals(map("a", "3", "b", "2", "c", "", "d", "", "e f", "x+y"),
                UrlCodec.parseQueryString("a=1&&b=2&a=3&c=&d=4=5&e%20f=x%2By", true));
        // With decoding off, keys and values keep their escapes, and the bare k still maps to the
        // empty string.
        assertEquals(map("e%20f", "x%2By", "k", ""), UrlCodec.parseQueryString("e%20f=x%2By&k", false));
        assertEquals(Collections.emptyMap(), UrlCodec.parseQueryString(null, true));
    }

    @Test
    public void parseUriQueryDecodesTheRawQueryOnlyOnceAndOnlyWhenAsked() {
        // %2525 is a percent escaped twice, so decoding once must give a%25b, not a%b.
        URI uri = URI.create("http://h/p?q=a%2525b");
        assertEquals(map("q", "a%25b"), UrlCodec.parseUriQuery(uri, true));
        assertEquals(map("q", "a%2525b"), UrlCodec.parseUriQuery(uri, false));
    }

    @Test
    public void encodeRfc3986EscapesSpaceStarAndPlusAndLeavesTilde() {
        assertEquals("a%20b%2A~%2B%C3%A9-._", UrlCodec.encodeRfc3986("a b*~+é-._"));
        // An existing escape is not kept: its percent becomes %25.
        assertEquals("%257E", UrlCodec.encodeRfc3986("%7E"));
        assertEquals("", UrlCodec.encodeRfc3986(null));
    }
}
