/*
 * Read-only view of listing entries with key lookup and load/active state.
 */
package unnamed;

import java.util.List;

public interface ListingSource {
    boolean contains(ListingKey key);

    boolean isActive();

    boolean isLoaded();

    int size();

    List<ListingEntry> getItems();
}
