package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

/**
 * Stand-in for a guest session of the web API client.
 */
public class GuestSession extends Session<GuestAuthToken> {
    public GuestSession(GuestAuthToken token) {
        super(token);
    }
}
