package com.twitter.sdk.android.core;

/**
 * Stand-in for the web API client's user credentials: token and token secret.
 */
public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
