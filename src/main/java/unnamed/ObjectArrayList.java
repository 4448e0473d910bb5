/*
 * Array-backed list in which elements holds the items in slots 0 to size-1 and any later slots are
 * spare capacity. Each mutator calls ensureMutable first and increments modCount after changing
 * the list. Index checks reject negatives and anything at or past size. EMPTY wraps a zero-length
 * array with the flag false, while mutableCopyWithCapacity builds a list with the flag true.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList
extends MutableListBase
implements RandomAccess {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    @Override
    public final void add(int i, Object object) {
        this.ensureMutable();
        if (i < 0) throw new IndexOutOfBoundsException(this.outOfBoundsMessage(i));
        // An index equal to size is allowed and appends at the end.
        if (i > this.size) throw new IndexOutOfBoundsException(this.outOfBoundsMessage(i));
        if (this.size < this.elements.length) {
            System.arraycopy(this.elements, i, this.elements, i + 1, this.size - i);
        } else {
            // When the array is full, a new one is sized by Strings.growCapacity, and the items
            // are copied around the gap at i in two pieces, so growing and shifting happen in one
            // pass.
            Object[] nArray = new Object[Strings.growCapacity(this.size, 3, 2, 1)];
            System.arraycopy(this.elements, 0, nArray, 0, i);
            System.arraycopy(this.elements, i, nArray, i + 1, this.size - i);
            this.elements = nArray;
        }
        this.elements[i] = object;
        ++this.size;
        ++this.modCount;
    }

    public final String outOfBoundsMessage(int n) {
        return Strings.concatenate("Index:", n, ", Size:", this.size);
    }

    @Override
    public final Object get(int n) {
        this.checkIndex(n);
        return this.elements[n];
    }

    @Override
    public final Object remove(int i) {
        this.ensureMutable();
        this.checkIndex(i);
        Object obj = this.elements[i];
        // Removing the last item needs no shift; only size drops.
        if (i < this.size - 1) {
            System.arraycopy(this.elements, i + 1, this.elements, i, this.size - i - 1);
        }
        --this.size;
        ++this.modCount;
        return obj;
    }

    @Override
    public final Object set(int index, Object element) {
        this.ensureMutable();
        this.checkIndex(index);
        Object oldValue = this.elements[index];
        this.elements[index] = element;
        ++this.modCount;
        return oldValue;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int n) {
        // Arrays.copyOf pads slots past the old length with null, and an n below size would drop
        // items, so it is refused.
        if (n < this.size) throw new IllegalArgumentException();
        Object[] copy = Arrays.copyOf(this.elements, n);
        return new ObjectArrayList(copy, this.size, true);
    }

    @Override
    public final boolean add(Object e) {
        this.ensureMutable();
        if (this.size == this.elements.length) {
            // Grows to size*3/2+1 slots, so 0 becomes 1, 4 becomes 7 and 10 becomes 16; the +1
            // lets a zero-length array such as EMPTY's grow.
            this.elements = Arrays.copyOf(this.elements, this.size * 3 / 2 + 1);
        }
        this.elements[this.size++] = e;
        ++this.modCount;
        return true;
    }

    public ObjectArrayList(Object[] objectArray, int n, boolean bl) {
        super(bl);
        this.elements = objectArray;
        this.size = n;
    }

    public final void checkIndex(int n) {
        if (n < 0) throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
        if (n < this.size) return;
        throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
    }

    @Override
    public final int size() {
        return this.size;
    }
}
