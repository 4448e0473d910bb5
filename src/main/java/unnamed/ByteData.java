/*
 * Holds a byte array with value semantics: construction copies the input, equals and hashCode
 * compare contents, copyData returns a fresh copy, and toString wraps the formatted bytes in
 * "Bytes(...)".
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ByteData {
   public final byte[] data;

   public static ByteData of(byte[] bytes) {
      Objects.requireNonNull(bytes, "data must be non-null");
      int length = bytes.length;
      return new ByteData(bytes, length);
   }

   public final byte[] copyData() {
      byte[] source = this.data;
      int length = source.length;
      byte[] copy = new byte[length];
      System.arraycopy(source, 0, copy, 0, length);
      return copy;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ByteData)) {
         return false;
      } else {
         return Arrays.equals(((ByteData) other).data, this.data);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.data);
   }

   @Override
   public final String toString() {
      return TextJoiner.concat("Bytes(", ByteFormatter.format(this.data), ")");
   }

   /**
    * Copies the first length bytes, and System.arraycopy throws if length exceeds bytes.length; of
    * passes the full length, so of(new byte[]{1,2,3}) keeps all three.
    */
   public ByteData(byte[] bytes, int length) {
      this.data = new byte[length];
      System.arraycopy(bytes, 0, this.data, 0, length);
   }
}
