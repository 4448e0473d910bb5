/*
 * Both boolean flags are built once, in the static initializer, from a reader on the config URI.
 * The two checks just unbox their current values, and initialize has nothing to do.
 */
package unnamed;

import android.net.Uri;

/** Reads the SFMC measurement flags for the client and the service. */
public final class SfmcFlags implements SfmcFlagProvider {

  public static final ConfigFlag sfmcClientFlag;

  public static final ConfigFlag sfmcServiceFlag;

  @Override
  public final void initialize() {}

  @Override
  public final boolean isSfmcClientEnabled() {
    return ((Boolean) sfmcClientFlag.get()).booleanValue();
  }

  @Override
  public final boolean isSfmcServiceEnabled() {
    return ((Boolean) sfmcServiceFlag.get()).booleanValue();
  }

  static {
    Uri uri = ConfigUriProvider.getUri();
    ConfigReader reader = new ConfigReader(uri, true, true);
    sfmcClientFlag = (ConfigFlag) reader.createBooleanFlag("measurement.sfmc.client", false);
    sfmcServiceFlag = (ConfigFlag) reader.createBooleanFlag("measurement.sfmc.service", false);
    // A long flag is registered with a default of 0, but the returned flag is not kept.
    reader.createLongFlag("measurement.id.sfmc.client", 0L);
  }
}
