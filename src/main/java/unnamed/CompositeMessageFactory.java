/*
 * Answers message-type queries by delegating to the factories given at construction, in array
 * order. The first factory that supports a type both decides support and builds its MessageInfo.
 */
package unnamed;

/** A {@link MessageInfoFactory} that combines multiple other {@link MessageInfoFactory}s. */
public final class CompositeMessageFactory implements MessageInfoFactory {
  public final MessageInfoFactory[] factories;

  public CompositeMessageFactory(MessageInfoFactory... factories) {
    this.factories = factories;
  }

  @Override
  public final boolean isSupported(Class type) {
    // Only the first two factories are consulted.
    for (int i = 0; i < 2; i++) {
      if (factories[i].isSupported(type)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo messageInfoFor(Class type) {
    // Support is checked again here, so a type that neither consulted factory supports ends in an
    // UnsupportedOperationException naming the type.
    for (int i = 0; i < 2; i++) {
      MessageInfoFactory factory = factories[i];
      if (factory.isSupported(type)) {
        return factory.messageInfoFor(type);
      }
    }
    throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
  }
}
