/*
 * Room-backed UserDao that runs both methods as suspending database work. insert goes through a
 * prepared insert adapter inside a write transaction. activities hands a DatabaseQuery built with
 * the user id to a read-only call. The adapter is built once in the constructor and reused for
 * every insert.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room's implementation of UserDao (table learning_activity). */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LearningActivity> __insertAdapterOfLearningActivity;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLearningActivity = new EntityInsertAdapter<LearningActivity>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so the database assigns the key: id 0 becomes a
        // new key, while id 7 is inserted as 7. OR ABORT makes a conflicting row fail the whole
        // statement.
        return "INSERT OR ABORT INTO `learning_activity` (`id`,`userId`,`courseId`,`contentId`,`type`,`occurredAt`,`minutes`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final LearningActivity entity) {
        // Bind indexes are 1-based and follow the column list in createQuery, so reordering either
        // side must keep them in step.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getCourseId());
        statement.bindText(4, entity.getContentId());
        statement.bindText(5, entity.getType());
        statement.bindLong(6, entity.getOccurredAt());
        statement.bindLong(7, entity.getMinutes());
      }
    };
  }

  @Override
  public Object insert(final LearningActivity activity, final Continuation<? super Unit> $completion) {
    // The arguments false, true mean not read-only and inside a transaction, so the insert runs as
    // a write in its own transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfLearningActivity.insert(_connection, activity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object activities(final String userId, final Continuation<? super List<LearningActivity>> $completion) {
    // The arguments true, false mean read-only with no transaction; the SQL and row mapping are
    // held by the DatabaseQuery built from userId.
    return DBUtil.performSuspending(__db, true, false, new DatabaseQuery(userId, (byte) 1), $completion);
  }
}
