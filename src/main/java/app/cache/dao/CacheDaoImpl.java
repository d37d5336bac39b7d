/*
 * Implements the Repository finders on top of a Room database, all through one generic helper.
 * Each finder first checks that it is not inside a suspending transaction and opens a readable
 * database. It then throws IllegalStateException. So no finder returns a value: callers get that
 * exception, or whatever the open itself throws.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import app.data.model2.HistoryItem;

/**
 * The phrase store's DAO in the form Room generates. The store's schema and its queries are hidden
 * (PhraseDatabase_Impl): each call opens the store, as a Room query does first; opening runs the
 * hidden schema statements, which fail, so no query is reached.
 */
public final class CacheDaoImpl implements Repository {
    private final RoomDatabase __db;

    public CacheDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * The generic return type lets this one helper stand in for both HistoryItem and List results
     * without a cast at each finder.
     */
    private <T> T query() {
        // Throws when called from within a suspending transaction, before any database work
        // starts.
        __db.assertNotSuspendingTransaction();
        __db.getOpenHelper().getReadableDatabase();
        throw new IllegalStateException("the phrase store's queries are hidden");
    }

    @Override
    public HistoryItem findRecordByNames(String name1, String name2) {
        return query();
    }

    @Override
    public HistoryItem findLatestRecord() {
        return query();
    }

    @Override
    public HistoryItem findLatestRecordByNames(String name1, String name2) {
        return query();
    }

    @Override
    public HistoryItem findRecordByKeys(String key1, String key2) {
        return query();
    }

    @Override
    public HistoryItem findRecordByPair(String v1, String v2) {
        return query();
    }

    @Override
    public List<String> findNamesByOwner(String owner, int limit) {
        return query();
    }

    @Override
    public List<String> findNamesByKey(String key, int limit) {
        return query();
    }

    @Override
    public List<String> findNamesByGroup(String group, int limit) {
        return query();
    }

    @Override
    public List<String> findNamesByTag(String tag, int limit) {
        return query();
    }

    /**
     * Reports that these finders need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
