/*
 * Keeps a variant number chosen at construction. It builds each ei3 from the key bytes and i,
 * passing 0 as the last argument for variant 0 and 1 for any other variant.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class KeyPrimitiveFactory extends qi3 {
    public final int variant;

    public KeyPrimitiveFactory(byte[] keyBytes, int i) throws GeneralSecurityException {
        super(keyBytes);
        this.variant = i;
    }

    @Override
    public final gi3 a(byte[] keyBytes, int i) throws InvalidKeyException {
        switch (this.variant) {
            case 0:
                return new ei3(keyBytes, i, 0);
            default:
                return new ei3(keyBytes, i, 1);
        }
    }
}
