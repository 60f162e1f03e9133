package v9;

import java.io.IOException;

/**
 * Stand-in for an interceptor (v9.t_2); w_2's builder runs it inside OkHttp's chain.
 */
public interface t_2 {
    b0_2 a(a_2 chain) throws IOException;

    /** The chain an interceptor is handed. */
    interface a_2 {
        z_2 request();

        /** Sends the request on down the chain. */
        b0_2 a(z_2 request) throws IOException;
    }
}
