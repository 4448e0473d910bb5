/*
 * Reads three boolean config flags, each defaulting to true, from a ConfigReader built once on the
 * ConfigUriProvider URI. Two of them are kept as static fields whose current values the getters
 * return, and reset does nothing.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements SafelistFlags {
  public static final ConfigFlag storeNullSafelistFlag;
  public static final ConfigFlag storeSafelistFlag;

  static {
    Uri uri = ConfigUriProvider.getUri();
    ConfigReader reader = new ConfigReader(uri, true, true);
    reader.defineFlag("measurement.collection.event_safelist", true);
    storeNullSafelistFlag = (ConfigFlag) reader.defineFlag("measurement.service.store_null_safelist", true);
    storeSafelistFlag = (ConfigFlag) reader.defineFlag("measurement.service.store_safelist", true);
  }

  @Override
  public final boolean isStoreNullSafelistEnabled() {
    // get returns an Object, so the cast and unboxing need it to be a Boolean.
    return (Boolean) storeNullSafelistFlag.get();
  }

  @Override
  public final boolean isStoreSafelistEnabled() {
    return (Boolean) storeSafelistFlag.get();
  }

  @Override
  public final void reset() {
  }
}
