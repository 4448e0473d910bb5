/*
 * Wraps one Delegate and rejects null at construction with the message "null reference".
 */
package unnamed;

import java.util.Objects;

public final class NonNullWrapper {

    public final Delegate inner;

    public NonNullWrapper(Delegate inner) {
        Objects.requireNonNull(inner, "null reference");
        this.inner = inner;
    }
}
