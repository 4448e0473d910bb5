/*
 * Singleton comparator that orders Comparable values by their own compareTo and rejects null
 * arguments; reversed returns the shared ReverseComparator.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

   @Override
   public final int compare(Object first, Object second) {
      // Arguments that are not Comparable fail here with a ClassCastException.
      Comparable a = (Comparable) first;
      Comparable b = (Comparable) second;
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return a.compareTo(b);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>) (Comparator) ReverseComparator.INSTANCE;
   }
}
