/*
 * Feature flag source whose static block registers four measurement flags with a ConfigReader and
 * keeps only the deep-link referrer campaign flag, which defaults to false.
 */
package unnamed;

import android.net.Uri;

public final class SdkCollectionFlags implements FeatureFlagSource {
    public static final ConfigFlag flagValue;

    static {
        Uri uri = ConfigUriProvider.getUri();
        ConfigReader reader = new ConfigReader(uri, false, true);

        reader.booleanFlag("measurement.sdk.collection.enable_extend_user_property_size", true);
        reader.booleanFlag("measurement.sdk.collection.last_deep_link_referrer2", true);
        flagValue = (ConfigFlag) reader.booleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        reader.longFlag("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }

    @Override
    public final boolean isEnabled() {
        // Reads the flag's current value on each call, so nothing is cached here.
        return ((Boolean) flagValue.getValue()).booleanValue();
    }
}
