/*
 * Stores keyed values under a lock; getOrPut keeps the first value per key and, once closed is
 * set, closes whatever it returns.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class CloseableCache {
    public final LinkedHashSet closeables = new LinkedHashSet();
    public final HashMap entries = new HashMap();
    public volatile boolean closed = false;

    /**
     * Objects that are not Closeable are ignored; an IOException from close is rethrown wrapped in
     * a RuntimeException.
     */
    public static void closeIfCloseable(Object objectToClose) {
        if (objectToClose instanceof Closeable) {
            try {
                ((Closeable) objectToClose).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> T getOrPut(String key, T value) {
        Object result;
        synchronized (entries) {

            result = entries.get(key);
            // The first value stored for a key wins, and later callers get that stored value back
            // instead of their own argument.
            if (result == null) {
                entries.put(key, value);
            }
        }
        if (result != null) {
            value = (T) result;
        }
        if (closed) {
            closeIfCloseable(value);
        }
        return value;
    }

    public void onClose(){

    }

}
