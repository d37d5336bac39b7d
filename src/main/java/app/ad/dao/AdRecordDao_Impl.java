/*
 * Room-backed DAO that stores ItemKey rows (a nullable tag, a position and an index) and exposes
 * them as suspend functions. Every method hands a Callable to CoroutinesRoom.execute together with
 * the caller's Continuation: the two array writes and the no-argument update/delete run inside a
 * database transaction, while the two reads bind their arguments up front, map each cursor row to
 * an ItemKey, and then close the cursor and release the query. The insert, delete and shared
 * statements are built once in the constructor and reused by every call.
 */
package app.ad.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.util.text.codec.strings.ByteStringDecoder;
import app.util.text.codec.strings.StringDecoder;

public final class AdRecordDao_Impl implements CacheDao {
    /**
     * Shared by all adapters and statements below; every method's transaction and query runs
     * against it.
     */
    public final RoomDatabase database;

    /**
     * Binds tag, position and index to placeholders 1 to 3 of its insert SQL, in that order.
     */
    public final EntityInsertionAdapter<ItemKey> insertAdapter;

    /**
     * Binds only the tag, at placeholder 1, so the delete SQL receives no other value from the
     * row.
     */
    public final EntityDeletionOrUpdateAdapter<ItemKey> deleteAdapter;

    /**
     * Reusable statement with no bound arguments; callers must pair acquire() with release().
     */
    public final SharedSQLiteStatement clearStatement;

    public AdRecordDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<ItemKey>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 95);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemKey value) {
                // A null Integer tag is bound as SQL NULL; unboxing it for bindLong would throw a
                // NullPointerException.
                if (value.getTag() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTag());
                }
                stmt.bindLong(2, value.getPosition());
                // The int index is widened to long, because SQLite binds integers only as 64-bit
                // values.
                stmt.bindLong(3, value.getIndex());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ItemKey>(__db) {
            @Override
            public String createQuery() {
                return ByteStringDecoder.decode(new byte[]{}, 108);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemKey value) {
                if (value.getTag() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTag());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                ByteStringDecoder.decode(new byte[]{}, 200);
                final String _query = ByteStringDecoder.decode(new byte[]{}, 87);
                return _query;
            }
        };
    }

    /**
     * Passing true runs the Callable under Room's transaction executor; handleMultiple executes
     * the statement once per array element, and because endTransaction sits in finally, a failure
     * on any element rolls back every delete in the batch. An empty array commits without touching
     * any rows.
     */
    @Override
    public Object delete(final ItemKey[] index,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deleteAdapter.handleMultiple(index);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts the whole array as one unit: setTransactionSuccessful is reached only if every row
     * was inserted, otherwise endTransaction rolls all of them back.
     */
    @Override
    public Object insertAll(final ItemKey[] itemKey,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(itemKey);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The query is acquired with one argument slot, and time is bound to placeholder 1 before
     * execution. Passing false means no transaction is opened, and the cancellation signal lets
     * cancelling the coroutine abort the read.
     */
    @Override
    public Object loadSince(final long time,
            Continuation<? super List<ItemKey>> $completion) {
        StringDecoder.decode(new byte[]{}, 172);
        final String _sql = ByteStringDecoder.decode(new byte[]{}, 2);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ItemKey>>() {
            @Override
            public List<ItemKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each column index is looked up by name on every call; a missing column
                    // throws IllegalArgumentException instead of reading the wrong column.
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 72));
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 171));
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 19));
                    // Presized to the row count, so the list does not grow while rows are added;
                    // an empty result gives an empty list, not null.
                    final List<ItemKey> _result = new ArrayList<ItemKey>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ItemKey _item;
                        final long _tmpPosition;
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        // Position and index go through the constructor; tag is set afterwards
                        // because ItemKey's constructor takes only those two values.
                        _item = new ItemKey(_tmpPosition,_tmpIndex);
                        final Integer _tmpTag;
                        // The isNull check keeps a NULL tag as null, because getInt would return 0
                        // for it.
                        if (_cursor.isNull(_cursorIndexOfTag)) {
                            _tmpTag = null;
                        } else {
                            _tmpTag = _cursor.getInt(_cursorIndexOfTag);
                        }
                        _item.setTag(_tmpTag);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs on success and on failure: the cursor is closed and the query returned
                    // to Room's pool, so it must not be used after this method returns.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Runs the shared statement's update/delete inside a transaction and returns Unit, not rows.
     * The statement is acquired before the transaction begins and released only after
     * endTransaction, so another caller never gets it while this one is still using it.
     */
    @Override
    public Object getLatest(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        final SupportSQLiteStatement _stmt = clearStatement.acquire();
                        database.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            clearStatement.release(_stmt);
                        }
                    }
                }, $completion);
    }

    /**
     * Same row mapping as loadSince, but the query is acquired with zero argument slots, so
     * nothing is bound before it runs.
     */
    @Override
    public Object getAll(Continuation<? super List<ItemKey>> $completion) {
        ByteStringDecoder.decode(new byte[]{}, 250);
        final String _sql = StringDecoder.decode(new byte[]{}, 111);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ItemKey>>() {
            @Override
            public List<ItemKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 39));
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 199));
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 58));
                    final List<ItemKey> _result = new ArrayList<ItemKey>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ItemKey _item;
                        final long _tmpPosition;
                        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item = new ItemKey(_tmpPosition,_tmpIndex);
                        final Integer _tmpTag;
                        if (_cursor.isNull(_cursorIndexOfTag)) {
                            _tmpTag = null;
                        } else {
                            _tmpTag = _cursor.getInt(_cursorIndexOfTag);
                        }
                        _item.setTag(_tmpTag);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The empty list means this DAO needs no type converters: every column maps directly to a
     * long, an int or a nullable Integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
