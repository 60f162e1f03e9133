/*
 * Lets implementers expose a String through a single name() method.
 */
package messaging;

public interface NamedEntity {

    String name();
}
