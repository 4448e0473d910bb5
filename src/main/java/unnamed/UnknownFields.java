/*
 * Holds protobuf fields that a parser did not recognise, as parallel arrays of tags and values, so
 * they can be sized and written back out unchanged. addField appends to a growable store.
 * computeSerializedSize caches its total in memoizedSize, and writeTo replays each entry through a
 * CodedWriter according to its wire type. Groups nest as further instances and are sized and
 * written recursively. The shared EMPTY instance is immutable.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

public final class UnknownFields {
    /**
     * Built with zero-length arrays and mutable set to false, so addField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);
    /**
     * Number of used slots; entries at or beyond count in tags and values are spare capacity.
     */
    public int count;
    public boolean mutable;
    /**
     * -1 means not yet computed; computeSerializedSize stores its total here and returns it on
     * later calls.
     */
    public int memoizedSize = -1;
    /**
     * tags[i] and values[i] describe the same field. The value's type follows the wire type: Long
     * for 0 and 1, ByteData for 2, UnknownFields for 3, Integer for 5.
     */
    public int[] tags;
    public Object[] values;

    public UnknownFields(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = objects;
        this.mutable = mutable;
    }

    public UnknownFields() {
        // A fresh mutable instance starts with room for eight fields.
        this(0, new int[8], new Object[8], true);
    }

    public static UnknownFields newInstance() {
        return new UnknownFields();
    }

    public final int computeSerializedSize() {
        int size;
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int serializedSize = 0;
        for (int t = 0; t < this.count; t++) {
            // the low three bits of a tag hold the wire type, the rest the field number
            int tag = this.tags[t];
            // For example, tag 26 gives field number 3 and wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            // Each branch sizes the tag as fieldNumber << 3. This has the same varint length as
            // the full tag, because the three low bits never change the highest set bit (field 0
            // gives one byte either way).
            if (wireType == 0) {
                size = ProtoOutput.computeVarint64Size((Long) this.values[t]) + (ProtoOutput.computeVarint32Size(fieldNumber << 3));
            } else if (wireType != 1) {
                if (wireType == 2) {
                    ByteData bytes = (ByteData) this.values[t];
                    Logger logger = ProtoOutput.logger;
                    int length = bytes.size();
                    // Length-delimited: the bytes themselves, a varint holding their length, and
                    // the tag.
                    int lengthWithPrefix = length + ProtoOutput.computeVarint32Size(length);
                    int fieldTag = fieldNumber << 3;
                    size = lengthWithPrefix + ProtoOutput.computeVarint32Size(fieldTag);
                } else if (wireType == 3) {
                    Logger logger2 = ProtoOutput.logger;
                    int groupSize = ((UnknownFields) this.values[t]).computeSerializedSize();
                    // a group is framed by a start tag and an end tag
                    int tagSize = ProtoOutput.computeVarint32Size(fieldNumber << 3);
                    size = tagSize + tagSize + groupSize;
                } else if (wireType == 5) {
                    ((Integer) this.values[t]).intValue();
                    // Fixed-width values cost the tag plus 4 bytes here, and the tag plus 8 for
                    // wire type 1, whatever the value.
                    size = ProtoOutput.computeVarint32Size(fieldNumber << 3) + 4;
                } else {
                    int marker = ProtoErrors.marker;
                    // Wire types 4, 6 and 7 have no size rule here, so the computation stops with
                    // an exception.
                    throw new IllegalStateException(new ErrorMessage());
                }
            } else {
                ((Long) this.values[t]).longValue();
                size = ProtoOutput.computeVarint32Size(fieldNumber << 3) + 8;
            }
            serializedSize += size;
        }
        // Cached so that repeated calls, including those made on nested groups, skip the loop.
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public final void writeTo(FieldWriter writer) throws IOException {
        // Entries are written in insertion order, each under its original field number.
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object obj = this.values[i];
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType == 0) {
                    ((CodedWriter) writer).writeUInt64(fieldNumber, ((Long) obj).longValue());
                } else if (wireType == 1) {
                    ((CodedWriter) writer).writeFixed64(fieldNumber, ((Long) obj).longValue());
                } else if (wireType == 2) {
                    ((CodedWriter) writer).writeBytes(fieldNumber, (ByteData) obj);
                } else if (wireType == 3) {
                    CodedWriter codedWriter = (CodedWriter) writer;
                    // A group is written as a start tag with wire type 3, then its nested fields,
                    // then an end tag with wire type 4 for the same field number.
                    codedWriter.output.writeTag(fieldNumber, 3);
                    ((UnknownFields) obj).writeTo(writer);
                    codedWriter.output.writeTag(fieldNumber, 4);
                } else if (wireType == 5) {
                    ((CodedWriter) writer).writeFixed32(fieldNumber, ((Integer) obj).intValue());
                } else {
                    int marker = ProtoErrors.marker;
                    // Any other wire type aborts the write partway, after the earlier entries have
                    // already gone out.
                    throw new RuntimeException(new ErrorMessage());
                }
            }
        }
    }

    public final void addField(int i, Object obj) {
        // Immutable instances such as EMPTY reject any addition.
        if (this.mutable) {
            // Growing first guarantees that slot count exists in both arrays before the write.
            ensureCapacity(this.count + 1);
            int[] tagArray = this.tags;
            int index = this.count;
            tagArray[index] = i;
            this.values[index] = obj;
            this.count = index + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }

    public final void ensureCapacity(int i) {
        int[] tagArray = this.tags;
        // Grows only when the request exceeds the current capacity. The new size is 1.5 times
        // count, raised to at least i and to at least 8; for example, count 8 needing 9 gives 12.
        if (i > tagArray.length) {
            int current = this.count;
            int newCapacity = current / 2 + current;
            if (newCapacity < i) {
                newCapacity = i;
            }
            if (newCapacity < 8) {
                newCapacity = 8;
            }
            // Both arrays are resized to the same length so they stay parallel.
            this.tags = Arrays.copyOf(tagArray, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFields)) {
            UnknownFields other = (UnknownFields) obj;
            int size = this.count;
            // Only used slots are compared, so spare capacity never affects equality. Tags are
            // checked first, then values by their own equals.
            if (size != other.count) {
                return false;
            }
            int[] ownTags = this.tags;
            int[] otherTags = other.tags;
            int i = 0;
            while (i < size) {
                if (ownTags[i] == otherTags[i]) {
                    i++;
                } else {
                    return false;
                }
            }
            Object[] ownValues = this.values;
            Object[] otherValues = other.values;
            int valueCount = this.count;
            for (int j = 0; j < valueCount; j++) {
                if (!ownValues[j].equals(otherValues[j])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int size = this.count;
        // With count 0, result is 527*31 = 16337, combined is (16337+17)*31 = 506974, and the hash
        // is 506974+17 = 506991.
        int result = (size + 527) * 31;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = (tagsHash * 31) + this.tags[i];
        }
        int combined = (result + tagsHash) * 31;
        Object[] valueArray = this.values;
        int valueCount = this.count;
        for (int j = 0; j < valueCount; j++) {
            valuesHash = (valuesHash * 31) + valueArray[j].hashCode();
        }
        return combined + valuesHash;
    }
}
