/*
 * A Guava Ordering that chains two comparators: compare asks each one in turn and returns the
 * first non-zero result, so the second only breaks ties left by the first. equals, hashCode and
 * toString all go through the comparator array, so two instances holding equal comparators in the
 * same order are equal and hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

import com.google.common.collect.Ordering;

public final class CompoundComparator extends Ordering implements Serializable {
   public final Comparator[] comparators;

   public CompoundComparator(Comparator first, Comparator second) {
      super();
      this.comparators = new Comparator[]{first, second};
   }

   @Override
   public final int compare(Object left, Object right) {
      for(int index = 0; index < this.comparators.length; ++index) {
         int result = this.comparators[index].compare(left, right);
         if (result != 0) {
            return result;
         }
      }

      // Reached only when both comparators report a tie.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof CompoundComparator) {
         CompoundComparator that = (CompoundComparator)other;
         return Arrays.equals(this.comparators, that.comparators);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.comparators);
   }

   @Override
   public final String toString() {
      return "Ordering.compound(" + Arrays.toString(this.comparators) + ")";
   }
}
