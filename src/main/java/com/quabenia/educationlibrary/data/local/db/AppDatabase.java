/*
 * Declares the Room database and its three DAO accessors, whose names differ from the DAO types
 * they return.
 */
package com.quabenia.educationlibrary.data.local.db;

import androidx.room.RoomDatabase;

import unnamed.CourseDao;
import unnamed.FileDao;
import unnamed.UserDao;

/** The local Room database. */
public abstract class AppDatabase extends RoomDatabase {
    public abstract FileDao subscriptionDao();
    public abstract CourseDao attemptDao();
    public abstract UserDao learningActivityDao();
}
