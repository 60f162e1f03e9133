package com.twitter.sdk.android.core;

/**
 * Stand-in for a session of the web API client, holding its token.
 */
public class Session<T> {
    final T token;

    /**
     * Takes no session id, unlike Twitter Kit's Session.
     */
    public Session(T token) {
        this.token = token;
    }

    public T getAuthToken() {
        return token;
    }
}
