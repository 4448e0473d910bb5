/*
 * A static j8 map shared by all instances; clearAll, synchronized on the class, checks the map's
 * values before clearing it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class RegistryStore implements dj3 {
    public static final j8 registry = new j8<>();

    public static synchronized void clearAll() {
        j8 map = registry;
        Iterator iterator = ((j8.e) map.values()).iterator();
        if (iterator.hasNext()) {
            Objects.requireNonNull((RegistryStore) iterator.next());
            throw null;
        }
        map.clear();
    }

    @Override
    public final Object a(String key) {
        throw null;
    }
}
