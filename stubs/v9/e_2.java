package v9;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stand-in for an HTTP call (v9.e_2), wrapping OkHttp's Call.
 */
public class e_2 {
    final Call call;

    e_2(Call call) {
        this.call = call;
    }

    /**
     * Enqueues the call; the callback runs on OkHttp's dispatcher thread and owns the response,
     * which it must read whole or close.
     */
    public void a(final f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e_2.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(e_2.this, new b0_2(response));
            }
        });
    }
}
