/*
 * Holds constant settings: three flags set to true and two fixed integers.
 */
package unnamed;

public final class DefaultSettings {
    public final boolean enableAnimations = true;
    public final boolean enableCache = true;
    public final boolean enableLogging = true;
    public final int maxRetries = 4;
    public final int bufferSize = 2;
}
