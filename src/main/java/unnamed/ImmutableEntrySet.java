/*
 * Entry set view of a map: iteration and array copying go to the backing entry list, while
 * membership and size are answered by the map.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableEntrySet extends ImmutableSetBase {
   public final transient ImmutableMapBase map;
   public final transient ImmutableListBase entries;

   public ImmutableEntrySet(ImmutableMapBase map, ImmutableListBase entries) {
      this.map = map;
      this.entries = entries;
   }

   @Override
   public int copyInto(Object[] array) {
      return this.entries.copyInto(array);
   }

   @Override
   public boolean contains(Object value) {
      boolean found;
      // Membership is true exactly when map.get returns a non-null value for the argument.
      if (this.map.get(value) != null) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public Iterator iterator() {
      return this.entries.listIterator(0);
   }

   @Override
   public int size() {
      // The cast requires the map to be an ArrayBackedMap; any other map type throws
      // ClassCastException.
      return ((ArrayBackedMap) this.map).entryCount;
   }
}
