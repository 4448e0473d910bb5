/*
 * Supplies a version number read from a long config flag. The static block builds one reader from
 * the config URI, registers three boolean flags on it, and then defines the long flag. getVersion
 * reads that flag and unboxes its value on every call.
 */
package unnamed;

import android.net.Uri;

public final class ConsentVersionProvider implements VersionSupplier {
    public static final LongFlag consentVersionFlag;

    @Override
    public final long getVersion() {
        LongFlag supplier = consentVersionFlag;
        Long getObj = (Long) supplier.get();
        // Unboxing throws NullPointerException if the flag yields null.
        long getValue = getObj;
        return getValue;
    }

    static {
        Uri uriInstance = ConfigUriProvider.getUri();
        ConfigReader referencedReader = new ConfigReader(uriInstance, false, true);
        ConfigReader configReader1 = referencedReader;
        configReader1.addFlag("measurement.client.consent_state_v1", true);
        configReader1.addFlag("measurement.client.3p_consent_state_v1", true);
        configReader1.addFlag("measurement.service.consent_state_v1_W36", true);
        ConfigReader configReader2 = configReader1;
        LongFlag referencedLongFlag = (LongFlag) configReader2.defineLongFlag("measurement.service.storage_consent_support_version", 203600L);
        consentVersionFlag = referencedLongFlag;
    }
}
