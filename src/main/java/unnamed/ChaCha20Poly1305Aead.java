/*
 * Encrypts input with associated data under a 32-byte key and rejects any other key length. It
 * builds a fresh key-bound primitive on each call. It also reports the key size and a fixed output
 * prefix.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class ChaCha20Poly1305Aead implements AeadScheme {
   @Override
   public final byte[] encrypt(byte[] key, byte[] nonce, byte[] input, byte[] associatedData) throws GeneralSecurityException {
      if (key.length != this.getKeySize()) {
         throw new InvalidAlgorithmParameterException(new StringBuilder("Unexpected key length: ").append(this.getKeySize()).toString());
      } else {
         // No key state is kept on this object; each call builds its own factory.
         return (new KeyPrimitiveFactory(key, 0)).encrypt(ByteBuffer.wrap(input), nonce, associatedData);
      }
   }

   @Override
   public final int getKeySize() {
      return 32;
   }

   @Override
   public final byte[] getOutputPrefix() {
      return AeadConstants.CHACHA20_POLY1305_PREFIX;
   }
}
