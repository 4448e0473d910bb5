/*
 * A mutable count that starts at zero and is read and written through a public field.
 */
package unnamed;

public class Counter {
    public int count = 0;
}
