/*
 * Collects keyed changes in a map and turns them into a ChangeSet that splits the keys into added,
 * removed and modified sets, along with the current filter and hidden flag. The constructor and
 * setFilter set the dirty flag, and changeCount decides whether changes are pending.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChangeSetBuilder {
   public boolean dirty;
   public final HashMap changes;
   public FilterSet filter;
   public int changeCount;
   public boolean includeHidden;

   /**
    * An empty filter is ignored, so the previous filter and the dirty state stay unchanged.
    */
   public final void setFilter(FilterSet value) {
      if (!value.isEmpty()) {
         this.dirty = true;
         this.filter = value;
      }

   }

   public final boolean hasPendingChanges() {
      return this.changeCount != 0;
   }

   public final ChangeSet build() {
      Set added = ChangeKey.EMPTY;
      Set removed = ChangeKey.EMPTY;
      Set modified = ChangeKey.EMPTY;
      Iterator entries = this.changes.entrySet().iterator();

      while (entries.hasNext()) {
         Map.Entry entry = (Map.Entry) entries.next();
         ChangeKey key = (ChangeKey) entry.getKey();
         Change.ChangeType type = (Change.ChangeType) entry.getValue();
         // Ordinal 0 goes to modified, 1 to added and 2 to removed; insert returns a set that is
         // assigned back.
         switch (type.ordinal()) {
         case 0:
            modified = modified.insert(key);
            break;
         case 1:
            added = added.insert(key);
            break;
         case 2:
            removed = removed.insert(key);
            break;
         default:
            Checks.fail("Encountered invalid change type: %s", type);
            throw null;
         }
      }

      return new ChangeSet(this.filter, this.includeHidden, added, removed, modified);
   }

   public ChangeSetBuilder() {
      this.changes = new HashMap();
      this.dirty = true;
      this.filter = FilterSet.DEFAULT;
   }
}
