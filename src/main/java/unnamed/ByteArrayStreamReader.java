package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ByteArrayStreamReader implements nm1.c {
    public final byte[] data;
    public final int[] nextMemberIndex;

    public ByteArrayStreamReader(byte[] bArr, int[] iArr) {
        this.data = bArr;
        this.nextMemberIndex = iArr;
    }

    public final void a(InputStream inputStream, int i) throws IOException {
        try {
            // The one-element array is a shared write cursor, and callers see it advanced by i.
            // readFully reads until all i bytes are in, and fails if the stream ends before.
            new DataInputStream(inputStream).readFully(this.data, this.nextMemberIndex[0], i);
            int[] iArr = this.nextMemberIndex;
            iArr[0] = iArr[0] + i;
        } finally {
            // The stream is closed even when read throws.
            inputStream.close();
        }
    }
}
