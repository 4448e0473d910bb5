/*
 * Exposes one boolean configuration flag, read once at class load with a default of false, that
 * tells whether the Firebase instance ID integration is disabled; isDisabled unboxes the flag's
 * current value.
 */
package unnamed;

public final class FirebaseInstanceIdFlag implements FlagProvider {
    public static final ConfigFlag disableFirebaseInstanceIdFlag;

    static {
        ConfigReader reader = new ConfigReader(ConfigUriProvider.get(), false, true);
        disableFirebaseInstanceIdFlag = (ConfigFlag) reader.getBooleanFlag("measurement.integration.disable_firebase_instance_id", false);
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final boolean isDisabled() {
        return ((Boolean) disableFirebaseInstanceIdFlag.getValue()).booleanValue();
    }
}
