/*
 * Orders elements by their natural Comparable order; reversed hands back the shared descending
 * singleton, so reversing twice returns this instance.
 */
package compare;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {
   public static final AscendingComparator INSTANCE = new AscendingComparator();

  /**
   * Both arguments must be Comparable or the cast throws; compare(1, 2) is negative.
   */
  public final int compare(Object o1, Object o2) {
    Comparable a = (Comparable)o1;
    Comparable b = (Comparable)o2;
    return a.compareTo(b);
  }

  @Override
   public final Comparator reversed() {
      return DescendingComparator.INSTANCE;
   }
}
