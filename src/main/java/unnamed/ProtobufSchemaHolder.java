/*
 * Loads the full protobuf schema class by reflection when it is on the classpath and leaves
 * fullSchema null otherwise. liteSchema is always a new d81.
 */
package unnamed;

public final class ProtobufSchemaHolder {
  public static final c81 fullSchema;
  public static final d81 liteSchema;

  static {
    c81 schema;
    try {
      Class<?> cls = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      schema = (c81) cls.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      schema = null;
    }
    fullSchema = schema;
    liteSchema = new d81();
  }
}
