/*
 * Both DAO methods run through DBUtil.performSuspending on the held database. insert is a write
 * inside a transaction. attempts is a read-only query outside one, whose statement work is done by
 * DatabaseQuery with the user id. The insert adapter builds one INSERT statement and binds an
 * AttemptRecord's ten columns in the order they are listed.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room's implementation of CourseDao (table attempts). */
public final class CourseDao_Impl implements CourseDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AttemptRecord> __insertAdapterOfAttemptRecord;

  public CourseDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAttemptRecord = new EntityInsertAdapter<AttemptRecord>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL so the key gets generated; OR ABORT makes an
        // insert with an existing id fail instead of replacing the row.
        return "INSERT OR ABORT INTO `attempts` (`id`,`userId`,`assessmentId`,`courseId`,`assessmentTitle`,`courseTitle`,`type`,`score`,`total`,`attemptedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final AttemptRecord entity) {
        // Indexes are 1-based and follow the column list, e.g. score goes to the eighth
        // placeholder.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getAssessmentId());
        statement.bindText(4, entity.getCourseId());
        statement.bindText(5, entity.getAssessmentTitle());
        statement.bindText(6, entity.getCourseTitle());
        statement.bindText(7, entity.getType());
        statement.bindLong(8, entity.getScore());
        statement.bindLong(9, entity.getTotal());
        statement.bindLong(10, entity.getAttemptedAt());
      }
    };
  }

  @Override
  public RoomDatabase getDb() {
    return __db;
  }

  @Override
  public Object insert(final AttemptRecord attempt, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAttemptRecord.insert(_connection, attempt);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object attempts(final String userId, final Continuation<? super List<AttemptRecord>> $completion) {
    // Passes true for read-only and false for the transaction flag, the reverse of insert.
    return DBUtil.performSuspending(__db, true, false, new DatabaseQuery(userId, (byte) 0), $completion);
  }
}
