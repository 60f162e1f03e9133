package v9;

import java.io.IOException;

/**
 * Stand-in for the callback of an enqueued call (v9.f_2).
 */
public interface f_2 {
    void onFailure(e_2 call, IOException e);

    void onResponse(e_2 call, b0_2 response) throws IOException;
}
