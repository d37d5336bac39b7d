/*
 * Keeps a context, file name and version and turns them into a SupportSQLiteOpenHelper built by
 * the framework SQLite factory. Each getOpenHelper call returns a new helper; the file is opened
 * only when a caller asks that helper for a database.
 */
package app.main.data.local.history.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/** The city store's file and version; its open helper. The store's schema is not in the code. */
public final class DatabaseConnectionConfig {

    private final Context context;
    private final String name;
    private final int version;

    public DatabaseConnectionConfig(Context context, String name, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        // The version given to the callback decides, when the file is opened, whether onCreate
        // runs for a new file or onUpgrade for one with a lower stored version.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(context)
                .name(name)
                .callback(new SupportSQLiteOpenHelper.Callback(version) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
