// Stand-in for sqlite-framework's internal open helper that TaskDispatcher case 7 builds (nothing in
// the app builds that kind). Java, because Kotlin can't reach the library's internal database
// wrapper. Not part of the app.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/** A platform open helper that hands each step to the callback; dbRef keeps the wrapped database. */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    private final DataStoreHolder dbRef;
    private final SupportSQLiteOpenHelper.Callback callback;

    public DatabaseOpenHelper(Context context, String name, DataStoreHolder dbRef, SupportSQLiteOpenHelper.Callback callback) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
    }

    private FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        FrameworkSQLiteDatabase current = (FrameworkSQLiteDatabase) dbRef.value;
        if (current == null || !current.isDelegate(db)) {
            current = new FrameworkSQLiteDatabase(db);
            dbRef.value = current;
        }
        return current;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }
}
