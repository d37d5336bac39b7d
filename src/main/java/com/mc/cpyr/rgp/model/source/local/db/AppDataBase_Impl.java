/*
 * Supplies the concrete Room database: it builds the SQLite open helper, creates the entry DAO
 * once, empties tables and sets up change tracking. Opening flows through createOpenHelper, whose
 * RoomOpenHelper delegate creates or drops tables and checks the stored schema against an expected
 * TableInfo for each of three tables before the database is used. When the database opens, the
 * delegate stores the connection and starts the invalidation tracker. Callbacks in mCallbacks are
 * told about create, open and destructive migration, in list order.
 */
package com.mc.cpyr.rgp.model.source.local.db;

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

import app.data.dao.page.EntryDao;
import app.data.dao.page.Marker;
import app.data.dao.page.PageDaoImpl;
import app.data.dao.page.Tag;
import app.data.source.local.room.dao.entry.page.MarkerDaoImpl;
import app.data.source.local.room.dao.entry.page.TagDaoImpl;
import app.util.text.codec.strings.ByteStringDecoder;
import app.util.text.codec.strings.StringDecoder2;

// Table names, column definitions and SQL are stored encoded and decoded at runtime.
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile so that a thread seeing a non-null value also sees a fully built DAO; the first read
   * outside the lock relies on this.
   */
  public volatile EntryDao cacheDao;

  /**
   * Double-checked lazy init: the fast path skips locking once the DAO exists, and the second null
   * check inside the lock stops two racing threads from each building a PageDaoImpl, so one
   * instance per database object is returned.
   */
  @Override
  public EntryDao groupChatDao() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new PageDaoImpl(this);
        }
        return cacheDao;
      }
    }
  }

  // Type converters each DAO implementation requires.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes its implementation needs, so Room can check when
    // building the database that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EntryDao.class, PageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(Marker.class, MarkerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(Tag.class, TagDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Empties the three tables but keeps their schema; it throws if called on the main thread,
   * because assertNotMainThread enforces that.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the three deletes all-or-nothing.
      super.beginTransaction();
      // the tables' names are the hidden ones that the schema check reads
      _db.execSQL("DELETE FROM `" + ByteStringDecoder.decode(new byte[]{}, 59) + "`");
      _db.execSQL("DELETE FROM `" + ByteStringDecoder.decode(new byte[]{}, 121) + "`");
      _db.execSQL("DELETE FROM `" + ByteStringDecoder.decode(new byte[]{}, 71) + "`");
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, even when a DELETE throws; a failed run
      // leaves the tables unchanged.
      super.endTransaction();
    }
  }

  /**
   * Both maps are empty, so no shadow tables or views are mapped onto base tables; the last three
   * arguments are the table names the tracker observes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder2.decode(new byte[]{}, 160), ByteStringDecoder.decode(new byte[]{}, 247),StringDecoder2.decode(new byte[]{}, 149));
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2; the two strings after it are the identity hash and
    // legacy hash that RoomOpenHelper compares with the hash stored in the database on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs during destructive migration: the three statements execute first, then each callback
      // gets onDestructiveMigration on the same connection.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder2.decode(new byte[]{}, 92));
        _db.execSQL(StringDecoder2.decode(new byte[]{}, 123));
        _db.execSQL(StringDecoder2.decode(new byte[]{}, 243));
        // mCallbacks is null when none were registered, so every callback loop checks it first.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs the five statements in the order given on a fresh database; RoomOpenHelper calls it
      // on first creation and after dropAllTables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder2.decode(new byte[]{}, 213));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 191));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 236));
        _db.execSQL(ByteStringDecoder.decode(new byte[]{}, 168));
        _db.execSQL(StringDecoder2.decode(new byte[]{}, 168));
      }

      // Only forwards the create event to callbacks, after the tables exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts so the tracker and later queries use this opened
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops FTS sync triggers before migrations run so migration steps cannot trip over them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the three tables in turn and returns on the first mismatch, so a message reports
      // only one table; it returns true only when all three match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity matches the 11 columns added below.
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, type, not-null, primary-key position, default value and
        // origin; position 1 here and 0 on the other ten makes this the sole primary-key column,
        // and every column in this table is not-null.
        _columnsPage.put(ByteStringDecoder.decode(new byte[]{}, 82), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 113), StringDecoder2.decode(new byte[]{}, 230), true, 1, null, 1));
        _columnsPage.put(StringDecoder2.decode(new byte[]{}, 201), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 74), StringDecoder2.decode(new byte[]{}, 80), true, 0, null, 1));
        _columnsPage.put(ByteStringDecoder.decode(new byte[]{}, 156), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 249), ByteStringDecoder.decode(new byte[]{}, 150), true, 0, null, 1));
        _columnsPage.put(StringDecoder2.decode(new byte[]{}, 175), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 1), ByteStringDecoder.decode(new byte[]{},  91), true, 0, null, 1));
        _columnsPage.put(ByteStringDecoder.decode(new byte[]{}, 165), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 88), StringDecoder2.decode(new byte[]{}, 121), true, 0, null, 1));
        _columnsPage.put(ByteStringDecoder.decode(new byte[]{}, 129), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 181), ByteStringDecoder.decode(new byte[]{}, 50), true, 0, null, 1));
        _columnsPage.put(StringDecoder2.decode(new byte[]{}, 53), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 100), ByteStringDecoder.decode(new byte[]{}, 101), true, 0, null, 1));
        _columnsPage.put(ByteStringDecoder.decode(new byte[]{}, 42), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 180), StringDecoder2.decode(new byte[]{}, 86), true, 0, null, 1));
        _columnsPage.put(ByteStringDecoder.decode(new byte[]{}, 140), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 111), ByteStringDecoder.decode(new byte[]{}, 133), true, 0, null, 1));
        _columnsPage.put(ByteStringDecoder.decode(new byte[]{}, 166), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 58), StringDecoder2.decode(new byte[]{}, 121), true, 0, null, 1));
        _columnsPage.put(StringDecoder2.decode(new byte[]{}, 191), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 122), StringDecoder2.decode(new byte[]{}, 67), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPage = new TableInfo(ByteStringDecoder.decode(new byte[]{}, 56), _columnsPage, _foreignKeysPage, _indicesPage);
        // TableInfo.read loads the live columns, foreign keys and indices of the named table;
        // equals compares them with the expected description, which expects no foreign keys or
        // indices.
        final TableInfo _existingPage = TableInfo.read(_db, ByteStringDecoder.decode(new byte[]{}, 59));
        if (!_infoPage.equals(_existingPage)) {
          // The message joins a prefix, the expected table, a separator and the found table, so
          // both descriptions appear in the error.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[]{}, 175) + _infoPage + StringDecoder2.decode(new byte[]{}, 18) + _existingPage);
        }
        final HashMap<String, TableInfo.Column> _columnsHighlight = new HashMap<String, TableInfo.Column>(6);
        _columnsHighlight.put(StringDecoder2.decode(new byte[]{}, 143), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 65), StringDecoder2.decode(new byte[]{}, 30), true, 1, null, 1));
        // Not-null is false here and in the next two columns, so three of this table's six columns
        // accept NULL.
        _columnsHighlight.put(StringDecoder2.decode(new byte[]{}, 63), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 92), ByteStringDecoder.decode(new byte[]{}, 21), false, 0, null, 1));
        _columnsHighlight.put(ByteStringDecoder.decode(new byte[]{}, 205), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 157), StringDecoder2.decode(new byte[]{}, 189), false, 0, null, 1));
        _columnsHighlight.put(StringDecoder2.decode(new byte[]{}, 220), new TableInfo.Column(ByteStringDecoder.decode(new byte[]{}, 82), ByteStringDecoder.decode(new byte[]{}, 236), false, 0, null, 1));
        _columnsHighlight.put(StringDecoder2.decode(new byte[]{}, 31), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 205), ByteStringDecoder.decode(new byte[]{}, 149), true, 0, null, 1));
        _columnsHighlight.put(ByteStringDecoder.decode(new byte[]{}, 107), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 154), StringDecoder2.decode(new byte[]{}, 165), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHighlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHighlight = new TableInfo(ByteStringDecoder.decode(new byte[]{}, 150), _columnsHighlight, _foreignKeysHighlight, _indicesHighlight);
        final TableInfo _existingHighlight = TableInfo.read(_db, ByteStringDecoder.decode(new byte[]{}, 121));
        if (!_infoHighlight.equals(_existingHighlight)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[]{}, 234) + _infoHighlight + StringDecoder2.decode(new byte[]{}, 118) + _existingHighlight);
        }
        final HashMap<String, TableInfo.Column> _columnsBrowserView = new HashMap<String, TableInfo.Column>(4);
        // Four columns, the first the primary key, all not-null.
        _columnsBrowserView.put(ByteStringDecoder.decode(new byte[]{}, 145), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 226), ByteStringDecoder.decode(new byte[]{}, 238), true, 1, null, 1));
        _columnsBrowserView.put(StringDecoder2.decode(new byte[]{}, 61), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 107), StringDecoder2.decode(new byte[]{}, 74), true, 0, null, 1));
        _columnsBrowserView.put(ByteStringDecoder.decode(new byte[]{}, 199), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 247), StringDecoder2.decode(new byte[]{}, 220), true, 0, null, 1));
        _columnsBrowserView.put(StringDecoder2.decode(new byte[]{}, 110), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 170), ByteStringDecoder.decode(new byte[]{}, 178), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowserView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowserView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowserView = new TableInfo(StringDecoder2.decode(new byte[]{}, 6), _columnsBrowserView, _foreignKeysBrowserView, _indicesBrowserView);
        final TableInfo _existingBrowserView = TableInfo.read(_db, ByteStringDecoder.decode(new byte[]{}, 71));
        if (!_infoBrowserView.equals(_existingBrowserView)) {
          return new RoomOpenHelper.ValidationResult(false, ByteStringDecoder.decode(new byte[]{}, 112) + _infoBrowserView + StringDecoder2.decode(new byte[]{}, 34) + _existingBrowserView);
        }
        // Reached only after all three comparisons pass, with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    },ByteStringDecoder.decode(new byte[]{}, 21),ByteStringDecoder.decode(new byte[]{}, 44));
    // Passes the context, the database name and the open callback; the helper opens the database
    // only when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
