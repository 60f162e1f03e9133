package app.state;

/**
 * Lists how joining may be gated: none, approval, code or undefined.
 */
public enum JoinPolicy {
    NONE,
    APPROVAL,
    CODE,
    UNDEFINED
}
