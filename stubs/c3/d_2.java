package c3;

/**
 * Stand-in for the JSON mapper's syntax error (c3.d_2), thrown by a_2.n.
 */
public class d_2 extends RuntimeException {
    public d_2(Throwable cause) {
        super(cause);
    }
}
