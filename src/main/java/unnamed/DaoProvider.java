/*
 * Each instance holds one kind code and the database, and hands back a DAO built over that
 * database whenever it is invoked.
 */
package unnamed;

import com.quabenia.educationlibrary.data.local.db.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds one DAO of AppDatabase_Impl for its Lazy: 0 UserDao, 1 FileDao, 2 CourseDao.
 */
public final class DaoProvider implements Function0 {
    public final AppDatabase_Impl database;
    public final byte kind;

    public DaoProvider(AppDatabase_Impl database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new UserDao_Impl(database);
            case 1:
                return new FileDao_Impl(database);
            // Any kind other than 0 or 1, not only 2, builds a CourseDao_Impl, and every invoke
            // makes a new instance.
            default:
                return new CourseDao_Impl(database);
        }
    }
}
