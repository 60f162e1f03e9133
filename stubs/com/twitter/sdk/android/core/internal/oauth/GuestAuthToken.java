package com.twitter.sdk.android.core.internal.oauth;

/**
 * Stand-in for the web API client's guest token: token type, access token and guest token.
 */
public class GuestAuthToken {
    final String tokenType;
    final String accessToken;
    final String guestToken;

    public GuestAuthToken(String tokenType, String accessToken, String guestToken) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
        this.guestToken = guestToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getGuestToken() {
        return guestToken;
    }
}
