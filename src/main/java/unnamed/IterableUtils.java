/*
 * Copies each element that an IterableSource's iterator yields into a new ArrayList, in iteration
 * order; an empty source gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public
class IterableUtils extends IterableBase {
    public static final <T> List<T> toList(IterableSource<? extends T> iterableSource) {
        List<T> destination = new ArrayList<T>();
        for (Iterator<? extends T> iterator = iterableSource.iterator(); iterator.hasNext(); ) {
            T element = iterator.next();
            destination.add(element);
        }

        return destination;
    }
}
