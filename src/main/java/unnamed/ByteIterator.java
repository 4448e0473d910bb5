package unnamed;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
  public abstract byte nextByte();

  @Override
  public final Object next() {
    // Each byte is boxed into a Byte on every call.
    return nextByte();
  }

  // Elements cannot be removed through this iterator.
  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
