package unnamed;

/**
 * Each constant carries the zero value of its kind.
 */
public enum FieldType {
  /** Represents a 32-bit signed 2's-compliment integer */
  INT(0),
  /** Represents a 64-bit signed 2's-compliment integer */
  LONG(0L),
  /** Represents a 32-bit floating point number */
  FLOAT(0F),
  /** Represents a 64-bit floating point number */
  DOUBLE(0D),
  /** Represents a boolean value */
  BOOLEAN(false),
  /** Represents a string value */
  STRING(""),
  /** Represents a set of bytes */
  BYTE_STRING(ByteString.EMPTY),
  /**
   * These two kinds have no shared default, so their defaultValue is null.
   */
  ENUM(null),
  MESSAGE(null);

  FieldType(Object defaultValue) {
    this.defaultValue = defaultValue;
  }

  /**
   * Default value for the type.
   */
  public final Object defaultValue;
}
