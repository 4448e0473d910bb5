/*
 * Walks a TextSource's value from position zero and wraps each result in a new TextSource. Kind 0
 * yields the position as decimal text. Other kinds yield the single character at that position.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kind 0 yields the indices of the text, any other kind yields its characters. */
public final class StringIterator implements Iterator {
  public final int kind;
  public final TextSource source;
  public int index;

  @Override
  public final boolean hasNext() {
    boolean result = false;
    // Both kinds use the same bound, so each yields exactly one element per character of the text.
    switch (kind) {
      case 0:
        if (index < source.value.length()) {
          result = true;
        }
        break;
      default:
        if (index < source.value.length()) {
          result = true;
        }
        break;
    }
    return result;
  }

  @Override
  public final Object next() {
    switch (kind) {
      case 0:
        {
          TextSource textResponse;
          int ix = index;
          if (ix >= source.value.length()) {
            throw new NoSuchElementException();
          }

          // The index advances before the wrap. For "ab", kind 0 yields "0" and then "1", and a
          // third call throws.
          index = ix + 1;
          String obj = String.valueOf(ix);
          textResponse = new TextSource(obj);
          return textResponse;
        }

      default:
        {
          TextSource textResponse;
          int ix = index;
          TextSource textSource = source;
          if (ix >= textSource.value.length()) {
            throw new NoSuchElementException();
          }

          // For "ab", this branch yields "a" and then "b".
          char ch = textSource.value.charAt(ix);
          index = ix + 1;
          String obj = String.valueOf(ch);
          textResponse = new TextSource(obj);
          return textResponse;
        }
    }
  }

  public StringIterator(TextSource source, int kind) {
    this.kind = kind;
    this.source = source;
    index = 0;
  }
}
