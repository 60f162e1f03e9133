package v9;

import java.io.IOException;

/**
 * Stand-in for an authenticator (v9.b_2): given a rejected response, it returns the request to
 * retry, or null to give up.
 */
public interface b_2 {
    z_2 a(d0_2 route, b0_2 response) throws IOException;
}
