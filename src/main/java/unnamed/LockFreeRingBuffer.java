/*
 * Bounded concurrent queue whose head index, tail index and two flags live in one state word that
 * is changed only by compare-and-set. offer reserves a slot by advancing the tail and writes to it
 * afterwards, while poll reads the head slot and then advances the head, so a slot can be reserved
 * yet still null. After grow sets the frozen flag, offer and poll stop working on this buffer, and
 * grow copies the live slots into a successor of double capacity reached through _next. close sets
 * a flag that makes offer report closed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// _state packs the head index (bits 0-29), the tail index (bits 30-59),
// the frozen flag (bit 60) and the closed flag (bit 61).
public final class LockFreeRingBuffer<E> {
    public final int capacity;
    public final boolean nonBlocking;
    public final int mask;

    /**
     * Successor made by grow, installed once by compare-and-set so that all callers get the same
     * buffer.
     */
    private volatile Object _next;
    private volatile long _state;

    public static final MarkerToken REMOVED_FROZEN = new MarkerToken("REMOVE_FROZEN");
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeRingBuffer.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(LockFreeRingBuffer.class, "_state");

    public LockFreeRingBuffer(int capacity, boolean nonBlocking) {
        this.capacity = capacity;
        this.nonBlocking = nonBlocking;
        mask = capacity - 1;
        _next = null;
        _state = 0L;
        array = new AtomicReferenceArray(capacity);
        // Indices are 30 bits wide, so the mask must fit in them, and capacity must be a power of
        // two for index & mask to act as modulo: a capacity of 8 passes and 6 fails.
        boolean cmp = mask <= 1073741823;
        if (!cmp) {
            throw new IllegalStateException("Check failed.".toString());
        }
        cmp = (capacity & (capacity - 1)) == 0;
        if (!cmp) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public AtomicReferenceArray array;

    // Returns 0 when the element was added, 1 when the buffer is full or frozen, 2 when it is closed.
    public final int offer(E element) {
        long setIndex;
        boolean cmp;
        LockFreeRingBuffer fromBuffer;
        while (true) {
            long state = _state;
            if ((state & 0x3000000000000000L) != 0L) {
                if ((state & 0x2000000000000000L) != 0L) {
                    return 2;
                }
                return 1;
            }

            int wrapError = (int) ((state & 0x3fffffffL) >> 0);
            int wrapIdx = (int) ((state & 0xfffffffc0000000L) >> 30);
            // Full when the tail is two slots behind the head, which caps the size at capacity
            // minus two: capacity 8, head 0 and tail 6 give (6 + 2) & 7 == 0, so the offer is
            // refused.
            cmp = (wrapIdx + 2 & this.mask) == (wrapError & this.mask);
            if (cmp) {
                return 1;
            } else if (!this.nonBlocking && (this.array.get(wrapIdx & this.mask) != null)) {
                if ((this.capacity >= 1024) && (((wrapIdx - wrapError) & 1073741823) <= this.capacity >> 1)) {
                    continue;
                }
                return 1;
            }

            setIndex = (long) (wrapIdx + 1 & 1073741823) << 30;
            // The mask clears just the tail field, so head and flags are kept, and any change
            // since the read makes the CAS fail and retry.
            cmp = STATE_UPDATER.compareAndSet(this, state, setIndex | state & -1152921503533105153L);
            if (cmp) {
                this.array.set(wrapIdx & this.mask, element);
                fromBuffer = this;

                // If grow froze the buffer before this write landed, it copied the slot as an
                // IndexMarker. The element is then written into each successor still holding a
                // marker for this index, stopping at the first one that doesn't.
                while ((fromBuffer._state & 0x1000000000000000L) != 0L) {
                    fromBuffer = fromBuffer.grow();
                    Object currentElement = fromBuffer.array.get(fromBuffer.mask & wrapIdx);
                    if (!(currentElement instanceof LockFreeRingBuffer.IndexMarker)) {
                        fromBuffer = null;
                    } else if (((IndexMarker) currentElement).index == wrapIdx) {
                        fromBuffer.array.set(fromBuffer.mask & wrapIdx, element);
                    } else {
                        fromBuffer = null;
                    }
                    if (fromBuffer == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Returns true when the buffer is closed now or already was, and false, with no change, when
     * the buffer is frozen.
     */
    public final boolean close() {
        while (true) {
            long state = _state;
            if ((state & 0x2000000000000000L) != 0L) {
                return true;
            }
            if ((state & 0x1000000000000000L) != 0L) {
                return false;
            }

            boolean cmp = STATE_UPDATER.compareAndSet(this, state, state | 0x2000000000000000L);
            if (cmp) {
                return true;
            }
        }
    }

    /**
     * Freezes this buffer and returns its successor. Racing callers may each build a candidate,
     * but only the one installed in _next is returned.
     */
    public final LockFreeRingBuffer<E> grow() {
        while (true) {
            long state;
            boolean cmp;
            LockFreeRingBuffer next;
            while (true) {
                state = _state;
                if ((state & 0x1000000000000000L) != 0L) {
                    break;
                }
                long i = state | 0x1000000000000000L;
                cmp = STATE_UPDATER.compareAndSet(this, state, i);
                if (cmp) {
                    state = i;
                    break;
                }
            }

            while (true) {
                next = (LockFreeRingBuffer) _next;
                if (next != null) {
                    return next;
                }
                AtomicReferenceFieldUpdater nextUpdater = NEXT_UPDATER;
                LockFreeRingBuffer newBuffer = new LockFreeRingBuffer(this.capacity * 2, this.nonBlocking);
                int index = (int) ((state & 0x3fffffffL) >> 0);
                int wrapIdx = (int) ((state & 0xfffffffc0000000L) >> 30);

                while (true) {
                    int nIndex = index & this.mask;
                    cmp = nIndex != (wrapIdx & this.mask);
                    if (!cmp) {
                        break;
                    }
                    Object currentElement = this.array.get(nIndex);
                    // A null slot was reserved by an offer that hasn't written yet, so it becomes
                    // an IndexMarker carrying its absolute index for that offer to find.
                    if (currentElement == null) {
                        currentElement = new IndexMarker(index);
                    }
                    int nIndex1 = index & newBuffer.mask;
                    newBuffer.array.set(nIndex1, currentElement);
                    ++index;
                }

                // The successor keeps both indices and the closed flag but not the frozen one.
                newBuffer._state = state & -1152921504606846977L;

                nextUpdater.compareAndSet(this, null, newBuffer);
                next = (LockFreeRingBuffer) nextUpdater.get(this);
                if (next != null) {
                    return next;
                }
            }
        }
    }

    public final Object poll() {
        while (true) {
            long state = _state;
            if ((state & 0x1000000000000000L) != 0L) {
                return REMOVED_FROZEN;
            }

            int index = (int) ((state & 0x3fffffffL) >> 0);
            if (((int) ((state & 0xfffffffc0000000L) >> 30) & this.mask) == (index & this.mask)) {
                return null;
            } else {
                Object element = this.array.get(index & this.mask);
                // Null means reserved but unwritten: a nonBlocking buffer reports empty, and a
                // blocking one spins until the producer writes.
                if (element == null) {
                    if (this.nonBlocking) {
                        return null;
                    }
                    continue;
                }
                if (element instanceof LockFreeRingBuffer.IndexMarker) {
                    return null;
                }

                AtomicLongFieldUpdater stateUpdater = STATE_UPDATER;
                long setIndex = (long) (index + 1 & 1073741823) << 0;
                boolean cmp = stateUpdater.compareAndSet(this, state, setIndex | state & -1073741824L);
                if (!cmp) {
                    // In nonBlocking mode a failed CAS doesn't reread the element. The precomputed
                    // head is set on this buffer, or on its successor if it froze, that slot is
                    // nulled and the element already read is returned.
                    if (this.nonBlocking) {
                        LockFreeRingBuffer unlucky = this;

                        while (true) {
                            if (unlucky == null) {
                                return element;
                            }

                            long us;
                            while (true) {
                                us = unlucky._state;
                                int uIndex = (int) ((us & 0x3fffffffL) >> 0);
                                boolean wasFrozen = (us & 0x1000000000000000L) != 0L;
                                if (wasFrozen) {
                                    unlucky = unlucky.grow();
                                } else {
                                    cmp = STATE_UPDATER.compareAndSet(unlucky, us, setIndex | us & -1073741824L);
                                    if (cmp) {
                                        unlucky.array.set(unlucky.mask & uIndex, null);
                                        unlucky = null;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    continue;
                }

                // Nulled only after the head moves, which the blocking check in offer relies on.
                array.set(mask & index, null);
                return element;
            }
        }
    }

    public final int size() {
        long state = _state;
        // Masking to 30 bits handles wrap-around: head 1073741822 and tail 1 give 3.
        return 1073741823 & ((int) ((state & 0xfffffffc0000000L) >> 30)) - (int) ((state & 0x3fffffffL) >> 0);
    }

    public final boolean isEmpty() {
        long state = _state;
        return ((int) ((state & 0x3fffffffL) >> 0)) == (int) ((state & 0xfffffffc0000000L) >> 30);
    }

    /**
     * Placed by grow in a reserved but empty slot; index is the unmasked position that offer
     * matches against its own reservation.
     */
    public static final class IndexMarker {
        public final int index;

        public IndexMarker(int index) {
            this.index = index;
        }
    }
}
