/*
 * Gathers stream bytes by number: handle ignores calls whose filter is not a NumberObject,
 * otherwise stores the stream's bytes under that number cast to int, replacing any earlier chunk.
 */
package unnamed;

import java.util.HashMap;

public final class ChunkCollector extends ObjectHandler {

    public HashMap<Integer, byte[]> chunks = new HashMap<>();

    @Override
    public final void handle(StreamObject image, DocumentObject filter) {
        if (!(filter instanceof NumberObject)) {
            return;
        }

        byte[] _imgData = ObjectHandler.readBytes(image);

        chunks.put((int) ((NumberObject) filter).value, _imgData);
    }

    public final byte[] emptyBytes = new byte[0];
}
