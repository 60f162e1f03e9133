package x6;

import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

/**
 * Stand-in for a guest session (x6.d_2).
 */
public class d_2 extends i_2<GuestAuthToken> {
    public d_2(GuestAuthToken token) {
        super(token);
    }
}
