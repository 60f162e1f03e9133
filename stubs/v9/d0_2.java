package v9;

/**
 * Stand-in for the route a response came over (v9.d0_2); no caller reads it.
 */
public class d0_2 {
}
