/*
 * Holds a single Room database for the process, created lazily on first request. It also provides
 * a shared four-thread executor that AppRepository uses for background writes.
 */
package brivotia.revenue.app.micensus;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DataBaseRoom extends RoomDatabase {

    public abstract DataItemDao dataItemDao();

    private static volatile DataBaseRoom INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public static DataBaseRoom getDatabase(final Context context) {
        // Double-checked locking: the volatile field lets the unsynchronised first check see a
        // fully built instance, and the second check stops two threads from each building one.
        if (INSTANCE == null) {
            synchronized (DataBaseRoom.class) {
                if (INSTANCE == null) {
                    // Main-thread queries are allowed so the repository's synchronous calls work
                    // from the UI thread. On a schema version change without a supplied migration,
                    // destructive fallback drops and recreates the tables, discarding local data.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    DataBaseRoom.class, "saara_misensus_database")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
}
