package com.twitter.sdk.android.core;

/**
 * Stand-in for the web API client's app credentials: consumer key and secret.
 */
public class TwitterAuthConfig {
    public final String consumerKey;
    public final String consumerSecret;

    /**
     * Nulls pass here; Twitter Kit's constructor throws on null.
     */
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
