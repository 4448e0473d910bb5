/*
 * Message holding an optional int value and a list of longs. The value's presence is tracked by
 * the lowest bit of bitField, and the list starts as the shared LongList.EMPTY. Static helpers
 * change an instance directly, and dynamicMethod maps a request number to the default instance, a
 * new instance, a builder or schema info.
 */
package unnamed;

import java.util.List;

public final class ValueListMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final ValueListMessage DEFAULT_INSTANCE = new ValueListMessage();
    private int bitField;
    private int value;
    private ProtoList values = LongList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ValueListMessage.class, DEFAULT_INSTANCE);
    }

    public final int getCount() {
        return ((LongList) this.values).count;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1: 0 gives byte 1, 2 schema info, 3 a new message, 4 a builder and 5
        // the default instance, while any other value gives null. Example: i of 4 makes i2 3 and
        // returns a new ValueListMessage.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ValueListMessageBuilder(null);
                }
                return new ValueListMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    public final int getValue() {
        return this.value;
    }

    public final List getValuesList() {
        return this.values;
    }

    public final long getValueAt(int i) {
        return ((LongList) this.values).getLong(i);
    }

    public static void addAllValues(ValueListMessage valueListMessage, Iterable iterable) {
        ProtoList current = valueListMessage.values;
        // Copy-on-write: an immutable list, such as the shared EMPTY, is replaced by a mutable
        // copy before adding, so EMPTY itself is not changed.
        if (!((BaseProtoList) current).isMutable) {
            valueListMessage.values = LiteMessage.mutableCopy(current);
        }
        LiteMessageBase.addAll(iterable, valueListMessage.values);
    }

    public final boolean hasValue() {
        return (this.bitField & 1) != 0;
    }

    public static void setValue(ValueListMessage valueListMessage, int i) {
        // Sets the presence bit, so hasValue returns true even when i is 0.
        valueListMessage.bitField |= 1;
        valueListMessage.value = i;
    }

    public static ValueListMessageBuilder newBuilder() {
        return (ValueListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ValueListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
