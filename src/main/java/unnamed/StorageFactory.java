/*
 * Builds the AppDatabase by file name from the given context. Each create call builds a new
 * instance, with no builder options set.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.quabenia.educationlibrary.data.local.db.AppDatabase;

/** Opens the app's Room database (file education_library.db). */
public final class StorageFactory {
    private StorageFactory() {
    }

    public static AppDatabase create(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "education_library.db").build();
    }
}
