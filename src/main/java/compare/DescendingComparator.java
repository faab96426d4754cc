/*
 * Orders elements against their natural order by calling compareTo on the second argument;
 * reversed gives the ascending singleton.
 */
package compare;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
  public static final DescendingComparator INSTANCE = new DescendingComparator();

  public final int compare(Object o1, Object o2) {
    Comparable a = (Comparable)o1;
    Comparable b = (Comparable)o2;
    // Swapping the receiver flips the sign, so compare(1, 2) is positive.
    return b.compareTo(a);
  }

  @Override
   public final Comparator reversed() {
      return AscendingComparator.INSTANCE;
   }
}
