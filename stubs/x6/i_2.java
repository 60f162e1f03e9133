package x6;

/**
 * Stand-in for a session of the web API client (x6.i_2), holding its token.
 */
public class i_2<T> {
    final T token;

    public i_2(T token) {
        this.token = token;
    }

    public T a() {
        return token;
    }
}
