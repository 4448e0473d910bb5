package unnamed;

public final class ConfigValueSupplier2 implements ValueSupplier {
    public static final ConfigValueSupplier2 INSTANCE = new ConfigValueSupplier2();

    /**
     * Reads the config flag's value on every call.
     */
    @Override
    public final Object get() {
        Flags flags = FlagRegistry.flags;
        return ConfigFlagProvider.INSTANCE.get().getValue();
    }
}
