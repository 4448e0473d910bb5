/*
 * Singleton supplier whose get returns the value currently held by the ConfigFlagProvider
 * instance.
 */
package unnamed;

public final class ConfigFlagValueSupplier implements ValueSupplier {
    public static final ConfigFlagValueSupplier INSTANCE = new ConfigFlagValueSupplier();

    @Override
    public final Object get() {
        Flags flags = FlagRegistry.flags;
        return ConfigFlagProvider.INSTANCE.get().getValue();
    }
}
