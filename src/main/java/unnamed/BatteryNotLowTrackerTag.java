/*
 * Builds the log tag once, at class load, from Logger.tagWithPrefix("BatteryNotLowTracker"), and
 * fails fast if the tag is null.
 */
package unnamed;

public final class BatteryNotLowTrackerTag {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("BatteryNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tag;
    }
}
