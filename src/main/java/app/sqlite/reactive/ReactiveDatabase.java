/*
 * Forwards each call straight to the helper's writable database after logging one line that names
 * the operation and its SQL or table. Calls run on the caller's thread and return the database's
 * own result.
 */
package app.sqlite.reactive;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.BriteConfig;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * A database over an open helper that BriteConfig makes: queries, updates and inserts, each
 * logged through the config's logger.
 */
public final class ReactiveDatabase {

    private final SupportSQLiteOpenHelper helper;
    private final BriteConfig.Logger logger;
    private final Scheduler scheduler;
    private final ObservableTransformer<Object, Object> transformer;

    public ReactiveDatabase(SupportSQLiteOpenHelper helper, BriteConfig.Logger logger,
                            Scheduler scheduler, ObservableTransformer<Object, Object> transformer) {
        this.helper = helper;
        this.logger = logger;
        this.scheduler = scheduler;
        this.transformer = transformer;
    }

    /**
     * Asked of the helper on every call, so the first operation opens the database if it is not
     * open yet.
     */
    private SupportSQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /**
     * Only the SQL text is logged, never the args. The returned cursor belongs to the caller, who
     * must close it.
     */
    public Cursor query(String sql, String... args) {
        logger.log("QUERY " + sql);
        return db().query(sql, args);
    }

    /**
     * Returns the number of rows changed. A null whereClause updates every row of the table.
     */
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        logger.log("UPDATE " + table);
        return db().update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }

    /**
     * Returns the id of the new row.
     */
    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        logger.log("INSERT " + table);
        return db().insert(table, conflictAlgorithm, values);
    }
}
