package unnamed;

/**
 * Useful default values
 */
public final class Defaults {
  public static final int DEFAULT_INDEX = 0;

  static {
    // Reading the field makes sure DefaultCallbacks is initialized.
    Callback callback = DefaultCallbacks.INSTANCE;
  }
}
