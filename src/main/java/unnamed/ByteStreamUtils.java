/*
 * Reads a whole InputStream into one byte array. toByteArray fills a queue of chunks that keep
 * growing, and drainQueue joins them into an array of the exact byte count. A static block also
 * builds an output stream that checks its arguments and discards what is written.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.Queue;

public final class ByteStreamUtils {

    public static final int ZERO = 0;

    static {
        // A null output stream is built here but not kept.
        new OutputStream() {
            @Override
            public final void write(byte[] bytes, int offset, int length) {
                Objects.requireNonNull(bytes);
                ArrayHelper.checkPositionIndexes(offset, offset + length, bytes.length);
            }

            @Override
            public final void write(int b) {
            }

            @Override
            public final void write(byte[] bytes) {
                Objects.requireNonNull(bytes);
            }

            @Override
            public final String toString() {
                return "ByteStreams.nullOutputStream()";
            }
        };
    }

    /**
     * Takes chunks from the head of the queue and returns exactly initialSize bytes; the queue
     * must hold that many bytes, or remove() throws. A first chunk of exactly that length is
     * returned without copying.
     */
    public static byte[] drainQueue(Queue<byte[]> queue, int initialSize) {
        if (queue.isEmpty()) {
            return new byte[0];
        }
        byte[] first = queue.remove();
        if (first.length == initialSize) {
            return first;
        }
        // Pads or truncates the first chunk; if the chunk is longer than initialSize, length goes
        // negative and the loop is skipped. Example: initialSize 300 with chunks of 128 and 512
        // takes 128 bytes, then 172 from the second chunk at offset 128.
        byte[] copyOf = Arrays.copyOf(first, initialSize);
        int length = initialSize - first.length;
        while (length > 0) {
            byte[] next = queue.remove();
            int min = Math.min(length, next.length);
            System.arraycopy(next, 0, copyOf, initialSize - length, min);
            length -= min;
        }
        return copyOf;
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        Objects.requireNonNull(inputStream);
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // Evaluates to 128, because Integer.highestOneBit(0) is 0; later chunk sizes run 128, 512,
        // 2048, 8192, 16384.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            // The chunk is queued before reading, so an empty stream still leaves one chunk, and
            // drainQueue then returns a zero-length array.
            arrayDeque.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return drainQueue(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            long current = bufferSize;
            // Sizes below 4096 quadruple and larger ones double; the long arithmetic and the clamp
            // keep the next size inside int range.
            long grown = bufferSize < 4096 ? 4 * current : 2 * current;
            if (grown > 2147483647L) {
                bufferSize = Integer.MAX_VALUE;
            } else if (grown < -2147483648L) {
                bufferSize = Integer.MIN_VALUE;
            } else {
                bufferSize = (int) grown;
            }
        }
        // At the cap, reading one more byte decides between returning the data and throwing
        // OutOfMemoryError.
        if (inputStream.read() == -1) {
            return drainQueue(arrayDeque, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
