package v9;

import okhttp3.HttpUrl;

/**
 * Stand-in for a URL (v9.s_2), wrapping OkHttp's HttpUrl. Query names and values are decoded.
 */
public class s_2 {
    final HttpUrl url;

    s_2(HttpUrl url) {
        this.url = url;
    }

    public b_2 r() {
        return new b_2(url.newBuilder());
    }

    /** Number of query pairs. */
    public int F() {
        return url.querySize();
    }

    public String D(int index) {
        return url.queryParameterName(index);
    }

    public String E(int index) {
        return url.queryParameterValue(index);
    }

    @Override
    public String toString() {
        return url.toString();
    }

    /** URL builder. */
    public static class b_2 {
        final HttpUrl.Builder builder;

        b_2(HttpUrl.Builder builder) {
            this.builder = builder;
        }

        /** Sets the whole query; null clears it. */
        public b_2 s(String query) {
            builder.query(query);
            return this;
        }

        /** Adds a query pair that is already encoded. */
        public b_2 a(String encodedName, String encodedValue) {
            builder.addEncodedQueryParameter(encodedName, encodedValue);
            return this;
        }

        public s_2 c() {
            return new s_2(builder.build());
        }
    }
}
