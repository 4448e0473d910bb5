/*
 * Singleton supplier whose get returns the primary value of the primary flags from the shared
 * PrimaryFlagsSupplier instance.
 */
package unnamed;

public final class PrimaryFlagValueProvider implements ValueSupplier {
    public static final PrimaryFlagValueProvider INSTANCE = new PrimaryFlagValueProvider();

    @Override
    public final Object get() {
        FlagsConfig flagsConfig = Flags.config;
        return PrimaryFlagsSupplier.INSTANCE.primaryFlags().primaryValue();
    }
}
