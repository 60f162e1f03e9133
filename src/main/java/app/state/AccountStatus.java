package app.state;

/**
 * Lists the states an account can be in: alive, deleted or suspended.
 */
public enum AccountStatus {
    ALIVE,
    DELETED,
    SUSPENDED
}
