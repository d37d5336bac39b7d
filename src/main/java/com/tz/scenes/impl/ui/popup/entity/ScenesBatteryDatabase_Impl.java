/*
 * Provides the SQLite plumbing for a Room database that holds one three-column table.
 * createOpenHelper wraps a delegate that creates, drops, opens and validates that table at schema
 * version 2, then hands the result to the configured open-helper factory. clearAllTables empties
 * the table inside a transaction, and createInvalidationTracker registers the table for change
 * notifications. getBatteryDao lazily builds a single AdRecordDao_Impl bound to this database.
 */
package com.tz.scenes.impl.ui.popup.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ad.dao.AdRecordDao_Impl;
import app.ad.dao.CacheDao;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    /**
     * Caches the DAO; volatile so the unlocked read in getBatteryDao sees a fully constructed
     * instance published by another thread.
     */
    public volatile CacheDao dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 given to Delegate is the schema version, which RoomOpenHelper compares with the
        // version stored in the file to choose between create, migrate or drop-and-recreate; the
        // two trailing strings are the identity hashes it checks against the ones recorded in the
        // database.
        final RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            // Notifies the registered callbacks that the database was created.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // The callback list may be null, so each loop here is guarded before iterating.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Creates the tables.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 91));
                db.execSQL(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 187));
                db.execSQL(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 91));
            }

            // Drops the tables and notifies the registered callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 179));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Stores the opened database and notifies the registered callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before the tracker is initialized and before user onOpen
                // callbacks run, so both already see a usable database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Runs before a migration.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removing FTS synchronization triggers first lets migration statements alter
                // tables without firing them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // No post-migration work is done; the schema declares no views or shadow tables to
            // rebuild.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column takes name, type, notNull, primary-key position, default value and
                // origin; the first column is the sole primary key at position 1 and nullable, the
                // other two are NOT NULL and outside the key.
                final HashMap<String, TableInfo.Column> _columnsAdRecord = new HashMap<String, TableInfo.Column>(3);
                _columnsAdRecord.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 6), new TableInfo.Column(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 0), oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 96), false, 1, null, 1));
                _columnsAdRecord.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 7), new TableInfo.Column(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 232), oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 116), true, 0, null, 1));
                _columnsAdRecord.put(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 4), new TableInfo.Column(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 192), oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 251), true, 0, null, 1));
                // No foreign keys or indices are expected, so an extra index in the real table
                // would make the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdRecord = new TableInfo(oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 70), _columnsAdRecord, _foreignKeysAdRecord, _indicesAdRecord);
                // TableInfo.read queries SQLite's table metadata for the stored table so it can be
                // compared field by field with the expected layout.
                final TableInfo _existingAdRecord = TableInfo.read(db, oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 166));
                if (!_infoAdRecord.equals(_existingAdRecord)) {
                    // A false result carries the expected and found layouts in its message, and
                    // RoomOpenHelper then refuses to open the database.
                    return new RoomOpenHelper.ValidationResult(false, oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 137) + _infoAdRecord + oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 159) + _existingAdRecord);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 31), oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.ooOO0oO.oOooooo0(new byte[]{}, 231));
        // The file name comes straight from the Room configuration; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(callback);
        final SupportSQLiteOpenHelper.Configuration _helper = _sqliteConfigBuilder.build();
        return config.sqliteOpenHelperFactory.create(_helper);
    }

    @Override
    public void clearAllTables() {
        // Deleting rows is blocking disk work, so calls from the main thread are rejected before
        // any transaction starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            super.beginTransaction();
            // the table's name is the hidden one that the schema check reads
            _db.execSQL("DELETE FROM `" + oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 70) + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow or view tables, the tracker watches only the single table name passed as
        // the last argument.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, oOooooo.ooO0Oo0O.oOoOO00O.oOooooo0.oOooooo0.oOooooo0.oOooooo0(new byte[]{}, 219));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO interface to the converters its implementation needs, so Room can check
        // that any required converter instances were supplied.
        _typeConvertersMap.put(CacheDao.class, AdRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public CacheDao getBatteryDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two racing threads from each creating one.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new AdRecordDao_Impl(this);
                }
                return dao;
            }
        }
    }
}
