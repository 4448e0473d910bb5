/*
 * Declares a single-method contract that turns one MappedItem into another.
 */
package unnamed;

public interface Mapper {
    MappedItem map(MappedItem item);
}
