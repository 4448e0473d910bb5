/*
 * Protobuf-lite message with no fields, kept as one registered default instance. The runtime
 * drives it through dynamicMethod, which hands back the schema info, a new instance, a builder or
 * the default. parseFrom decodes bytes against that default.
 */
package unnamed;

public final class ProtoDefaultMessage
  extends GeneratedMessageLite
  implements MessageMethods {
  private static final ProtoDefaultMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ProtoDefaultMessage();
    GeneratedMessageLite.registerDefaultInstance(ProtoDefaultMessage.class, DEFAULT_INSTANCE);
  }

  public static ProtoDefaultMessage getInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoDefaultMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int flag) {
    // The flag is shifted to a zero-based case, so flag 3 lands on case 2 and returns the message
    // info.
    switch (flag - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        ProtoDefaultMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "\0\0", null);
      case 3:
        return new ProtoDefaultMessage();
      case 4:
        return new ProtoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static ProtoDefaultMessage parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (ProtoDefaultMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }
}
