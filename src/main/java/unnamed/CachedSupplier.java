/*
 * Memoizes a delegate supplier: the first zza call runs the delegate once under a lock, stores its
 * result, and swaps the delegate for the ll3.r marker, so later calls return the stored value
 * without locking.
 */
package unnamed;

public final class CachedSupplier implements jl3 {
    public Object value;
    public volatile jl3 delegate;

    public CachedSupplier(jl3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object zza() {
        jl3 current = this.delegate;
        ll3 done = ll3.r;
        if (current != done) {
            synchronized (this) {
                // Checked again under the lock so two racing first calls run the delegate only
                // once.
                if (this.delegate != done) {
                    Object result = this.delegate.zza();
                    this.value = result;
                    // Written after value, so a thread that reads the volatile marker also sees
                    // the stored result.
                    this.delegate = done;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object current = this.delegate;
        return h02.o("Suppliers.memoize(",
                String.valueOf(current == ll3.r ? h02.o("<supplier that returned ", String.valueOf(this.value), ">") : current), ")");
    }
}
