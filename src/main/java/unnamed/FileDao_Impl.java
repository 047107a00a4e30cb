/*
 * Room's generated access to the subscriptions table through the database passed in at
 * construction. insert runs the prepared INSERT OR REPLACE adapter inside a suspending write
 * transaction. subscribedCourseIds hands a DatabaseQuery, built from the user id and byte 3, to a
 * suspending read.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room's implementation of FileDao (table subscriptions). */
public final class FileDao_Impl implements FileDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CourseSubscription> __insertAdapterOfCourseSubscription;

  public FileDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCourseSubscription = new EntityInsertAdapter<CourseSubscription>() {
      @Override
      protected String createQuery() {
        // The OR REPLACE clause comes from OnConflictStrategy.REPLACE on FileDao.insert.
        return "INSERT OR REPLACE INTO `subscriptions` (`userId`,`courseId`,`paymentId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final CourseSubscription entity) {
        statement.bindText(1, entity.getUserId());
        statement.bindText(2, entity.getCourseId());
        // paymentId may be null, and a null is written as SQL NULL rather than passed to bindText.
        if (entity.getPaymentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPaymentId());
        }
      }
    };
  }

  @Override
  public Object insert(final CourseSubscription subscription, final Continuation<? super Unit> $completion) {
    // The flags mean not read-only (false) and inside a transaction (true), so the insert commits
    // as one write.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfCourseSubscription.insert(_connection, subscription);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object subscribedCourseIds(final String userId, final Continuation<? super List<String>> $completion) {
    // Read-only (true) and outside a transaction (false).
    return DBUtil.performSuspending(__db, true, false, new DatabaseQuery(userId, (byte) 3), $completion);
  }
}
