/*
 * Abstract contract for per-message field handling: reader and writer accessors, a field-presence
 * test, and single-value reads and writes, some of which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class FieldCodec {
    public abstract FieldAccessor newReader(Object message);

    public abstract FieldAccessor newWriter(Object message);

    public abstract boolean hasField(FieldInfo field);

    public abstract void startRead() throws IOException;

    public abstract void finishWrite() throws IOException;

    public abstract Object readField(ExtensionRegistry registry, FieldInfo field, int number);

    public abstract Object readValue() throws IOException;

    public abstract void writeValue(Object value);
}
