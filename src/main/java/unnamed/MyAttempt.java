/*
 * Holds one attempt's id, status and optional percentage as an immutable value with field-by-field
 * equality, a matching hash and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MyAttempt {
   public final String attemptId;
   public final String status;
   public final Double percentage;

   public MyAttempt(String attemptId, String status, Double percentage) {
      this.attemptId = attemptId;
      this.status = status;
      this.percentage = percentage;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MyAttempt)) {
         return false;
      } else {
         MyAttempt that = (MyAttempt)other;
         // Intrinsics.areEqual is null-safe, so two nulls in the same field count as equal.
         if (!Intrinsics.areEqual(this.attemptId, that.attemptId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.percentage, that.percentage);
         }
      }
   }

   @Override
   public final int hashCode() {
      // attemptId and status are dereferenced here, so hashing needs them non-null, though equals
      // accepts nulls. A null percentage adds 0, and the factors of 31 fold the three field hashes
      // in order.
      int result = this.attemptId.hashCode();
      result = (result * 31 + this.status.hashCode()) * 31;
      Double percentage = this.percentage;
      result += percentage == null ? 0 : percentage.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MyAttempt(attemptId=");
      builder = builder.append(this.attemptId).append(", status=").append(this.status).append(", percentage=").append(this.percentage).append(')');
      return builder.toString();
   }
}
