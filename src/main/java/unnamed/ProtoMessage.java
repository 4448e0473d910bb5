/*
 * Message type with a flags integer, an optional nested config and a byte payload. A single
 * default instance is registered with LiteMessage at class load and acts as the prototype for
 * builders and parsing. Static setters mutate fields directly, and the config getter falls back to
 * a default when the field is unset.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage extends LiteMessage implements LiteMessageView {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int flags_;
    private NestedConfig config_;
    private ByteSequence payload_ = ByteSequence.EMPTY;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        // The argument is shifted down by one. For example, 5 becomes index 4 and returns a new
        // builder, while 2 and any unlisted value return null.
        int methodIndex = methodToInvoke - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            Object[] objects = {"", "", ""};
            ProtoMessage protoMessage = DEFAULT_INSTANCE;
            return new SchemaInfo(protoMessage, "", objects);
        }
        if (methodIndex == 3) {
            return new ProtoMessage();
        }
        if (methodIndex == 4) {
            return new ProtoMessageBuilder(null);
        }
        if (methodIndex == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static void clearFlags(ProtoMessage protoMessage) {
        protoMessage.flags_ = 0;
    }

    public static void setConfig(ProtoMessage protoMessage, NestedConfig config) {
        // Null configs are rejected here, while setPayload accepts any value.
        Objects.requireNonNull(config);
        protoMessage.config_ = config;
    }

    public static void setPayload(ProtoMessage protoMessage, ByteSequence payload) {
        protoMessage.payload_ = payload;
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage parseFrom(ByteSequence data, ExtensionLookup registry) throws ProtoParseException {
        // Parsing is delegated to LiteMessage with DEFAULT_INSTANCE as the prototype.
        return (ProtoMessage) LiteMessage.parseBytes(DEFAULT_INSTANCE, data, registry);
    }

    public final ByteSequence getPayload() {
        return this.payload_;
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final NestedConfig getConfig() {
        NestedConfig configMessage = this.config_;
        // An unset config reads as the NestedConfig default instance.
        return configMessage == null ? NestedConfig.getDefaultInstance() : configMessage;
    }
}
