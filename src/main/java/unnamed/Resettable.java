package unnamed;

/**
 * Lets an object be reset and report whether it is ready.
 */
public interface Resettable {
  void reset();

  boolean isReady();
}
