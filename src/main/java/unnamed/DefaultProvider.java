/*
 * A singleton built lazily through the nested holder class, whose get returns rv1.u.
 */
package unnamed;

public final class DefaultProvider implements ol1 {

    public static final class Holder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    @Override
    public final Object get() {
        return rv1.u;
    }
}
