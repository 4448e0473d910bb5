/*
 * Singleton whose zza calls nw3.s.zza().zzl() again on every call and returns the result.
 */
package unnamed;

public final class ConfigValueSupplier implements kc3 {

    public static final ConfigValueSupplier INSTANCE;

    static {
        ConfigValueSupplier instance = new ConfigValueSupplier();
        INSTANCE = instance;
    }

    @Override
    public final Object zza() {
        return nw3.s.zza().zzl();
    }
}
