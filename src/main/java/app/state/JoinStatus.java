package app.state;

/**
 * Two-valued join state: joined or not joined.
 */
public enum JoinStatus {
    JOINED,
    NOT_JOINED
}
