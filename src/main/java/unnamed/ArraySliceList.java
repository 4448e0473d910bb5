/*
 * Presents a read-only list over a shared array whose items sit in alternating slots, so index i
 * reads slot offset + 2i; for example, offset 1 and index 2 read slot 5.
 */
package unnamed;

import java.util.Objects;

public final class ArraySliceList extends AbstractImmutableList {

    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ArraySliceList(Object[] array, int offset, int length) {
        this.elements = array;
        this.offset = offset;
        this.length = length;
    }



    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        Checks.checkIndex(index, this.length);
        // Elements sit in every second slot, starting at the offset
        Object get = elements[ (index+index) + offset];
        // A null found in the computed slot throws instead of being returned.
        Objects.requireNonNull(get);
        return get;
    }
}
