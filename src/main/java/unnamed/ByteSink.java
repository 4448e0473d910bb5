/*
 * Declares a byte destination that is also a WritableByteChannel: each write method returns a
 * ByteSink so calls can be chained, buffer() exposes its SinkBuffer, and every method but buffer
 * may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends OutputSink, WritableByteChannel {
    ByteSink write(byte[] source) throws IOException;

    ByteSink write(ByteSequence bytes) throws IOException;

    ByteSink write(byte[] source, int offset, int byteCount) throws IOException;

    SinkBuffer buffer();

    ByteSink writeByte(int b) throws IOException;

    ByteSink writeShort(int s) throws IOException;

    ByteSink writeInt(int i) throws IOException;

    ByteSink writeLong(long v) throws IOException;

    ByteSink writeDecimalLong(long v) throws IOException;

    ByteSink writeUtf8(String string) throws IOException;

    @Override
    void flush() throws IOException;
}
