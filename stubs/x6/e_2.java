package x6;

import java.util.UUID;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

/**
 * Plain stand-in for the guest session provider (x6.e_2). The real one asks a sign-in service for
 * guest tokens; this one keeps the session it is given and, on refresh, hands out a new guest
 * token in place of the current one.
 */
public class e_2 {
    d_2 session;

    public e_2(d_2 session) {
        this.session = session;
    }

    /** The current session, or null. */
    public synchronized d_2 b() {
        return session;
    }

    /** A session with a new guest token; null when there is no session to refresh. */
    public synchronized d_2 d(d_2 expired) {
        if (session != null) {
            GuestAuthToken current = session.a();
            session = new d_2(new GuestAuthToken(current.d(), current.c(), UUID.randomUUID().toString()));
        }
        return session;
    }
}
