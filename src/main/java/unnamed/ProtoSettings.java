/*
 * Message class built on ProtoBase with one shared DEFAULT_INSTANCE, which the static block
 * registers with ProtoBase. DEFAULT_INSTANCE is declared above that block, so it is already set
 * when it is registered. The three fields change only through the static setters. The getters
 * return the default ProtoConfiguration or ProtoMessage when the field is null. newBuilder and
 * parseFrom both start from DEFAULT_INSTANCE.
 */
package unnamed;

import java.util.Objects;

public final class ProtoSettings extends ProtoBase implements ProtoOptions {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();

    private int bitField;
    private ProtoConfiguration configuration;
    private ProtoMessage metadata;

    // Answers the base class's per-message requests, selected by ordinal
    @Override
    public final Object dynamicMethod(int i) {
        // i is shifted down by one: 1 gives the byte 1, 3 the RawMessageInfo, 4 a new instance, 5
        // a builder and 6 the default instance, while 2 and any other value give null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setBitField(ProtoSettings protoSettings, int i) {
        protoSettings.bitField = i;
    }

    public static void setConfiguration(ProtoSettings protoSettings, ProtoConfiguration protoConfiguration) {
        protoSettings.configuration = protoConfiguration;
    }

    public static void setMetadata(ProtoSettings protoSettings, ProtoMessage protoMessage) {
        // Unlike setConfiguration, a null metadata is refused with NullPointerException.
        Objects.requireNonNull(protoMessage);
        protoSettings.metadata = protoMessage;
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ProtoBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings parseFrom(ProtoInputStream data, ExtensionRegistry extensionRegistry) throws ProtoParseException {
        return (ProtoSettings) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getBitField() {
        return this.bitField;
    }

    public final ProtoConfiguration getConfiguration() {
        return this.configuration == null ? ProtoConfiguration.getDefaultInstance() : this.configuration;
    }

    public final ProtoMessage getMetadata() {
        return this.metadata == null ? ProtoMessage.defaultInstance() : this.metadata;
    }
}
