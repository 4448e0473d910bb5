/*
 * Singleton supplier whose get returns the secondary value from the shared
 * SecondaryFlagsSupplier's secondary flags.
 */
package unnamed;

public final class SecondaryFlagValueProvider implements ValueSupplier {
    public static final SecondaryFlagValueProvider INSTANCE = new SecondaryFlagValueProvider();

    @Override
    public final Object get() {
        return SecondaryFlagsSupplier.INSTANCE.secondaryFlags().secondaryValue();
    }
}
