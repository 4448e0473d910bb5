package unnamed;

/**
 * A TypeDescriptor whose reference is a raw Class.
 */
public final class ClassDescriptor extends TypeDescriptor<Class> {

  /**
   * Constructs ClassDescriptor with the passed-in {@link Class}.
   * @param reference The Class
   */
  public ClassDescriptor(final Class reference) {
    super(reference);
  }
}
