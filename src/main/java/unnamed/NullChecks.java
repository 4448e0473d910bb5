/*
 * Returns a non-null reference unchanged; a null one throws NullPointerException with a message
 * built by String.format.
 */
package unnamed;

public final class NullChecks {
    public static <T> T checkNotNull(T reference, String messageFormat, Object... messageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(messageFormat, messageArgs));
        }
        return reference;
    }
}
