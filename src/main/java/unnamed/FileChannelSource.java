/*
 * Exposes a FileChannel as a Source through a BufferedChannelReader that spans the whole file;
 * length, read and readByte delegate to that reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileChannelSource implements Source {
   public final BufferedChannelReader reader;
   public final FileChannel channel;

   public FileChannelSource(FileChannel channel) throws IOException {
      this.channel = channel;
      // An empty file is rejected before any reader is made; otherwise the reader is loaded right
      // away.
      if (this.channel.size() == 0L) {
         throw new IOException("File size is 0 bytes");
      } else {
         this.reader = new BufferedChannelReader(this.channel, 0L, this.channel.size());
         this.reader.load();
      }
   }

   @Override
   public final void close() throws IOException {
      // The reader is closed before the channel it reads from.
      this.reader.close();
      this.channel.close();
   }

   @Override
   public final long length() {
      return this.reader.size;
   }

   @Override
   public final int read(long position, byte[] buffer, int bufferPosition, int count) throws IOException {
      return this.reader.read(position, buffer, bufferPosition, count);
   }

   @Override
   public final int readByte(long rowPos) throws IOException {
      return this.reader.readByte(rowPos);
   }
}
