package stream;

import c8.e_2;

public class EventStreamHandler implements e_2.d_2 {
    public e_2.b_2 sink;

    public final e_2.b_2 getSink() {
        // Null before onListen and after onCancel, so callers of getSink must check for null.
        return this.sink;
    }

    @Override
    public void onCancel(Object arguments) {
        this.sink = null;
    }

    @Override
    public void onListen(Object arguments, e_2.b_2 sink) {
        this.sink = sink;
    }
}
