/*
 * Describes the on-disk schema of the app database at version 1 to Room. It creates the
 * subscriptions, attempts and learning_activity tables plus Room's bookkeeping table, drops the
 * three entity tables, and checks that each stored table has the expected columns. Room calls
 * createAllTables for a new file, onValidateSchema before it accepts a file, and onOpen once the
 * connection is ready. The identity hash given to the superclass is the same string written into
 * room_master_table, which is how Room tells whether a stored file belongs to this schema.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.quabenia.educationlibrary.data.local.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Room's open delegate of AppDatabase, version 1: creates, drops and validates the tables
 * subscriptions, attempts and learning_activity.
 */
public final class AppDatabaseOpenHelper extends RoomOpenDelegate {
  /**
   * The database this delegate serves; only onOpen uses it.
   */
  public final AppDatabase_Impl database;

  public AppDatabaseOpenHelper(AppDatabase_Impl database) {
    // The arguments are schema version 1, the identity hash and the legacy identity hash. Both
    // hashes equal the string that createAllTables stores, so a file created here passes Room's
    // hash check when it is opened again.
    super(1, "4363a7564071bfdc78c0b45edee05560", "4363a7564071bfdc78c0b45edee05560");
    this.database = database;
  }

  @Override
  public void createAllTables(final SQLiteConnection connection) {
    // The primary key is the pair (userId, courseId), so a student has at most one row per course,
    // and paymentId is the only nullable column. IF NOT EXISTS stops a repeated call from failing
    // on a table that is already there.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `subscriptions` (`userId` TEXT NOT NULL, `courseId` TEXT NOT NULL, `paymentId` TEXT, PRIMARY KEY(`userId`, `courseId`))");
    // Rows get increasing ids from SQLite's AUTOINCREMENT, which does not reuse ids after a
    // deletion. Every other column is NOT NULL, with score and total stored as integers.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `attempts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `assessmentId` TEXT NOT NULL, `courseId` TEXT NOT NULL, `assessmentTitle` TEXT NOT NULL, `courseTitle` TEXT NOT NULL, `type` TEXT NOT NULL, `score` INTEGER NOT NULL, `total` INTEGER NOT NULL, `attemptedAt` INTEGER NOT NULL)");
    // Same shape as attempts: an AUTOINCREMENT id, and every other column NOT NULL, with
    // occurredAt and minutes stored as integers.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `learning_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `courseId` TEXT NOT NULL, `contentId` TEXT NOT NULL, `type` TEXT NOT NULL, `occurredAt` INTEGER NOT NULL, `minutes` INTEGER NOT NULL)");
    // Room's bookkeeping table holds the identity hash that must match the one given to the
    // constructor.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed key 42 keeps the table at one row however often creation
    // runs.
    SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4363a7564071bfdc78c0b45edee05560')");
  }

  @Override
  public void dropAllTables(final SQLiteConnection connection) {
    // Only the three entity tables are dropped; room_master_table stays and is rewritten by the
    // next createAllTables.
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `subscriptions`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `attempts`");
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `learning_activity`");
  }

  /**
   * Nothing runs after creation beyond what createAllTables already did.
   */
  @Override
  public void onCreate(final SQLiteConnection connection) {
  }

  @Override
  public void onOpen(final SQLiteConnection connection) {
    // Starts change tracking on this connection, so queries that observe these tables are told
    // when writes touch them.
    database.initInvalidationTracker(connection);
  }

  @Override
  public void onPreMigrate(final SQLiteConnection connection) {
    // Removes Room's full-text-search sync triggers before a migration changes the tables.
    DBUtil.dropFtsSyncTriggers(connection);
  }

  @Override
  public void onPostMigrate(final SQLiteConnection connection) {
  }

  /**
   * Checks subscriptions, then attempts, then learning_activity, and returns a failed result at
   * the first table whose stored structure differs from the expected one. It succeeds only when
   * all three match.
   */
  @Override
  public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
    final Map<String, TableInfo.Column> _columnsSubscriptions = new HashMap<String, TableInfo.Column>(3);
    // The Column arguments are name, declared type, not-null flag, position in the primary key (0
    // for none) and default value. userId at 1 and courseId at 2 form the composite key, while
    // paymentId is nullable with position 0.
    _columnsSubscriptions.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubscriptions.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSubscriptions.put("paymentId", new TableInfo.Column("paymentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // No foreign keys and no indices are expected on this table.
    final TableInfo _infoSubscriptions = new TableInfo("subscriptions", _columnsSubscriptions, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    // Reads the table's current columns, keys and indices from the open file for comparison.
    final TableInfo _existingSubscriptions = TableInfo.Companion.read(connection, "subscriptions");
    if (!_infoSubscriptions.equals(_existingSubscriptions)) {
      // The message names the table and its entity class and prints both descriptions, so a
      // missing or retyped column shows up between the Expected and Found text.
      return new RoomOpenDelegate.ValidationResult(false, "subscriptions(unnamed.CourseSubscription).\n"
          + " Expected:\n" + _infoSubscriptions + "\n Found:\n" + _existingSubscriptions);
    }
    // The capacity of 10 matches the ten columns put below, and only id is part of the primary
    // key.
    final Map<String, TableInfo.Column> _columnsAttempts = new HashMap<String, TableInfo.Column>(10);
    _columnsAttempts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAttempts.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAttempts.put("assessmentId", new TableInfo.Column("assessmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAttempts.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAttempts.put("assessmentTitle", new TableInfo.Column("assessmentTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAttempts.put("courseTitle", new TableInfo.Column("courseTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAttempts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAttempts.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAttempts.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAttempts.put("attemptedAt", new TableInfo.Column("attemptedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final TableInfo _infoAttempts = new TableInfo("attempts", _columnsAttempts, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existingAttempts = TableInfo.Companion.read(connection, "attempts");
    if (!_infoAttempts.equals(_existingAttempts)) {
      return new RoomOpenDelegate.ValidationResult(false, "attempts(unnamed.AttemptRecord).\n"
          + " Expected:\n" + _infoAttempts + "\n Found:\n" + _existingAttempts);
    }
    // Seven columns: id alone forms the primary key, and the other six are all not-null.
    final Map<String, TableInfo.Column> _columnsLearningActivity = new HashMap<String, TableInfo.Column>(7);
    _columnsLearningActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLearningActivity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLearningActivity.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLearningActivity.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLearningActivity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLearningActivity.put("occurredAt", new TableInfo.Column("occurredAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsLearningActivity.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final TableInfo _infoLearningActivity = new TableInfo("learning_activity", _columnsLearningActivity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existingLearningActivity = TableInfo.Companion.read(connection, "learning_activity");
    if (!_infoLearningActivity.equals(_existingLearningActivity)) {
      return new RoomOpenDelegate.ValidationResult(false, "learning_activity(unnamed.LearningActivity).\n"
          + " Expected:\n" + _infoLearningActivity + "\n Found:\n" + _existingLearningActivity);
    }
    // All three tables matched, so Room accepts the file with no error message.
    return new RoomOpenDelegate.ValidationResult(true, null);
  }
}
