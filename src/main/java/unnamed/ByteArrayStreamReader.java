package unnamed;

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
            inputStream.read(this.data, this.nextMemberIndex[0], i);
            int[] iArr = this.nextMemberIndex;
            iArr[0] = iArr[0] + i;
        } finally {
            // The stream is closed even when read throws.
            inputStream.close();
        }
    }
}
