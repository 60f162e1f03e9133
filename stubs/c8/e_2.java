package c8;

/**
 * Stand-in for the event channel of the UI engine that hosts this code (c8.e_2); the engine hands
 * a stream handler its event sink.
 */
public final class e_2 {
    /** Stream handler. */
    public interface d_2 {
        void onListen(Object arguments, b_2 sink);

        void onCancel(Object arguments);
    }

    /** Event sink. */
    public interface b_2 {
    }
}
