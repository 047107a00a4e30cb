/*
 * Implements the Room database over the subscriptions, attempts and learning_activity tables. Each
 * DAO is built through a DaoProvider given this database and its own selector byte, wrapped in a
 * Lazy. The accessors hand out the Lazy's value. Schema opening goes to AppDatabaseOpenHelper. The
 * invalidation tracker and clearAllTables use the same three table names, and no type converters
 * or auto-migrations are declared.
 */
package com.quabenia.educationlibrary.data.local.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AppDatabaseOpenHelper;
import unnamed.CourseDao;
import unnamed.DaoProvider;
import unnamed.FileDao;
import unnamed.UserDao;

/**
 * DAOs are built on first use, one Lazy per DAO, and reused afterwards.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public final Lazy userDaoLazy;

  public final Lazy fileDaoLazy;

  public final Lazy courseDaoLazy;

  /**
   * Selectors 0, 1 and 2 feed the user, file and course lazies. Kotlin's default lazy is
   * synchronized, so concurrent first calls still build one DAO each.
   */
  public AppDatabase_Impl() {
    final DaoProvider userDaoProvider = new DaoProvider(this, (byte) 0);
    userDaoLazy = LazyKt.lazy(userDaoProvider);
    final DaoProvider fileDaoProvider = new DaoProvider(this, (byte) 1);
    fileDaoLazy = LazyKt.lazy(fileDaoProvider);
    final DaoProvider courseDaoProvider = new DaoProvider(this, (byte) 2);
    courseDaoLazy = LazyKt.lazy(courseDaoProvider);
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new AppDatabaseOpenHelper(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
    final LinkedHashMap viewTables = new LinkedHashMap<>();
    // There are no shadow tables or views, so both maps stay empty. The listed names are the
    // tables whose changes the tracker reports.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "subscriptions", "attempts", "learning_activity");
  }

  @Override
  public final void clearAllTables() {
    // Empties the same three tables that the tracker watches.
    performClear(false, "subscriptions", "attempts", "learning_activity");
  }

  /** The open delegate is in another package, so it starts the tracker through here. */
  public final void initInvalidationTracker(final SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    // Each of the three DAO classes maps to one shared empty list, meaning none of them needs a
    // type converter.
    final LinkedHashMap typeConvertersMap = new LinkedHashMap<>();
    final KClass userDaoClass = Reflection.getOrCreateKotlinClass(UserDao.class);
    final List noConverters = CollectionsKt.emptyList();
    typeConvertersMap.put(userDaoClass, noConverters);
    typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FileDao.class), noConverters);
    typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CourseDao.class), noConverters);
    return typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    // Returns an empty set because no auto-migration specs exist, which matches the empty list
    // returned by createAutoMigrations.
    return new LinkedHashSet<>();
  }

  @Override
  public final List createAutoMigrations(final Map autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  /**
   * subscriptionDao is backed by fileDaoLazy (selector 1), so the first call builds the FileDao
   * and later calls return that same instance.
   */
  @Override
  public final FileDao subscriptionDao() {
    return (FileDao) fileDaoLazy.getValue();
  }

  @Override
  public final CourseDao attemptDao() {
    return (CourseDao) courseDaoLazy.getValue();
  }

  @Override
  public final UserDao learningActivityDao() {
    return (UserDao) userDaoLazy.getValue();
  }
}
