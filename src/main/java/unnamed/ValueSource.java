/*
 * Interface pairing an Object value with a String label.
 */
package unnamed;

public interface ValueSource {
    Object getValue();
    String getLabel();
}
