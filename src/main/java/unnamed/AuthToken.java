/*
 * Wraps a single mutable token string as a value: equality, hashing and the text form all depend
 * only on that string, so two instances holding equal strings compare equal.
 */
package unnamed;

import java.util.Arrays;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthToken)) return false;
        AuthToken that = (AuthToken) other;
        return ObjectUtils.equal(this.token, that.token);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the string's hash, or 31 when the token is
        // null.
        return Arrays.hashCode(new Object[]{token});
    }

    @Override
    public final String toString() {
        return new ObjectUtils.ToStringHelper(this)
                .add("token", token)
                .toString();
    }

    public AuthToken(String token) {
        this.token = token;
    }
}
