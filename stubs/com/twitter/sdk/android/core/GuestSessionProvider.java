package com.twitter.sdk.android.core;

import java.util.UUID;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

/**
 * Plain stand-in for the guest session provider. The real one asks a sign-in service for
 * guest tokens; this one keeps the session it is given and, on refresh, hands out a new guest
 * token in place of the current one.
 */
public class GuestSessionProvider {
    GuestSession session;

    public GuestSessionProvider(GuestSession session) {
        this.session = session;
    }

    /** The current session, or null. */
    public synchronized GuestSession getCurrentSession() {
        return session;
    }

    /** A session with a new guest token; null when there is no session to refresh. */
    public synchronized GuestSession refreshCurrentSession(GuestSession expired) {
        // Refreshes whatever the expired argument is; Twitter Kit's refreshes only when it equals
        // the current session.
        if (session != null) {
            GuestAuthToken current = session.getAuthToken();
            session = new GuestSession(new GuestAuthToken(current.getTokenType(), current.getAccessToken(), UUID.randomUUID().toString()));
        }
        return session;
    }
}
