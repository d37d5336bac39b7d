/*
 * Supplies Room's persistence setup for one validated table and four validated views at schema
 * version 1. It builds an invalidation tracker that links each view to one underlying name, an
 * open helper whose delegate creates, drops and validates the schema, and a lazily built
 * Repository backed by CacheDaoImpl. Room calls createOpenHelper and createInvalidationTracker
 * during setup. The delegate's onOpen then stores the open database in mDatabase and starts the
 * tracker, so queries made through phraseDao rely on that order. Every table, view, column, index
 * and SQL string comes from a StringDecoder or StringDecoder2 decode call.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;
import app.cache.dao.CacheDaoImpl;
import app.cache.dao.Repository;

public final class PhraseDatabase_Impl extends PhraseDatabase
{
    /**
     * Holds the cached DAO, which is written once under the lock in phraseDao. The field is
     * volatile so that a thread taking the unlocked fast path sees a fully built instance.
     */
    public volatile Repository phraseDao;

    @Override
    public InvalidationTracker createInvalidationTracker()
    {
        // This shadow-table map is empty, so no table here is paired with a shadow table such as
        // an FTS content table.
        HashMap<String, String> hashMap = new HashMap<>(0);
        // Maps each of four view names to the one-element set of tables it reads, so a write to
        // that table also notifies observers of the view.
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(4 );
        HashSet hashSet = new HashSet(1);
        hashSet.add( StringDecoder2.decode(new byte[] {},135));
        hashMap2.put( StringDecoder2.decode(new byte[] {},222), hashSet);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add( StringDecoder2.decode(new byte[] {},246));
        hashMap2.put( StringDecoder.decode(new byte[] {},201), hashSet2);
        HashSet hashSet3 = new HashSet(1);
        hashSet3.add( StringDecoder.decode(new byte[] {},83));
        hashMap2.put( StringDecoder.decode(new byte[] {},104), hashSet3);
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add( StringDecoder.decode(new byte[] {},139));
        hashMap2.put( StringDecoder2.decode(new byte[] {},149), hashSet4);
        // The final argument is the one table name the tracker observes directly.
        return new InvalidationTracker(this, hashMap, hashMap2,  StringDecoder2.decode(new byte[] {},37));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper( DatabaseConfiguration configuration)
    {
        // The delegate's 1 is the schema version. The two decoded strings after the delegate are
        // the identity hashes that Room compares with the hash stored in the database to detect a
        // schema change that has no migration.
        RoomOpenHelper openHelper = new RoomOpenHelper( configuration,  new RoomOpenHelper.Delegate(1)
        {
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema( SupportSQLiteDatabase db)
            {
                // Column arguments are name, SQL type, not-null flag, primary-key position,
                // default value and origin. Only the first column has position 1, so it alone
                // forms the primary key. The last column is the only nullable one.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                columns.put( StringDecoder.decode(new byte[] {},111), new TableInfo.Column( StringDecoder2.decode(new byte[] {},250), StringDecoder2.decode(new byte[] {},234), true, 1, null, 1));
                columns.put( StringDecoder2.decode(new byte[] {},157), new TableInfo.Column( StringDecoder2.decode(new byte[] {},139), StringDecoder.decode(new byte[] {},31), true, 0, null, 1));
                columns.put( StringDecoder2.decode(new byte[] {},38), new TableInfo.Column( StringDecoder.decode(new byte[] {},31), StringDecoder.decode(new byte[] {},207), true, 0, null, 1));
                columns.put( StringDecoder.decode(new byte[] {},48), new TableInfo.Column( StringDecoder2.decode(new byte[] {},5), StringDecoder.decode(new byte[] {},64), true, 0, null, 1));
                columns.put( StringDecoder2.decode(new byte[] {},36), new TableInfo.Column( StringDecoder2.decode(new byte[] {},35), StringDecoder2.decode(new byte[] {},166), true, 0, null, 1));
                columns.put( StringDecoder.decode(new byte[] {},169), new TableInfo.Column( StringDecoder.decode(new byte[] {},90), StringDecoder.decode(new byte[] {},52), true, 0, null, 1));
                columns.put( StringDecoder.decode(new byte[] {},33), new TableInfo.Column( StringDecoder.decode(new byte[] {},55), StringDecoder.decode(new byte[] {},114), false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                // None of the four indices is unique, since each is built with false.
                HashSet<TableInfo.Index> indices = new HashSet<>(4);
                indices.add(new TableInfo.Index( StringDecoder2.decode(new byte[] {},251), false, Arrays.asList(new String[] {})));
                indices.add(new TableInfo.Index( StringDecoder.decode(new byte[] {},173), false, Arrays.asList(new String[] {})));
                indices.add(new TableInfo.Index( StringDecoder.decode(new byte[] {},53), false, Arrays.asList(new String[] { StringDecoder2.decode(new byte[] {},80) })));
                indices.add(new TableInfo.Index( StringDecoder2.decode(new byte[] {},249), false, Arrays.asList(new String[] {})));
                TableInfo expectedTable = new TableInfo( StringDecoder2.decode(new byte[] {},153), columns, foreignKeys, indices);
                // Reads the live schema of the table. TableInfo.equals compares columns, foreign
                // keys and indices, so any difference in those fails validation.
                TableInfo existingTable = TableInfo.read( db, StringDecoder.decode(new byte[] {},113));
                if (!expectedTable.equals(existingTable))
                {
                    // The false result carries the expected and the found descriptions.
                    // RoomOpenHelper turns it into an IllegalStateException after a create or a
                    // migration.
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[] {},231) + expectedTable
                            + StringDecoder.decode(new byte[] {},139) + existingTable);
                }
                // Each view is compared by name and stored SQL. The first mismatch returns at
                // once, so views after it are not checked.
                ViewInfo expectedView1 = new ViewInfo( StringDecoder.decode(new byte[] {},210), StringDecoder.decode(new byte[] {},221));
                ViewInfo existingView1 = ViewInfo.read( db, StringDecoder2.decode(new byte[] {},25));
                if (!expectedView1.equals(existingView1))
                {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[] {},0) + expectedView1
                            + StringDecoder2.decode(new byte[] {},220) + existingView1);
                }
                ViewInfo expectedView2 = new ViewInfo( StringDecoder.decode(new byte[] {},128), StringDecoder.decode(new byte[] {},18));
                ViewInfo existingView2 = ViewInfo.read( db, StringDecoder2.decode(new byte[] {},195));
                if (!expectedView2.equals(existingView2))
                {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[] {},59) + expectedView2
                            + StringDecoder2.decode(new byte[] {},80) + existingView2);
                }
                ViewInfo expectedView3 = new ViewInfo( StringDecoder2.decode(new byte[] {},245), StringDecoder2.decode(new byte[] {},85));
                ViewInfo existingView3 = ViewInfo.read( db, StringDecoder2.decode(new byte[] {},242));
                if (!expectedView3.equals(existingView3))
                {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[] {},82) + expectedView3
                            + StringDecoder2.decode(new byte[] {},30) + existingView3);
                }
                ViewInfo expectedView4 = new ViewInfo( StringDecoder2.decode(new byte[] {},124), StringDecoder2.decode(new byte[] {},162));
                ViewInfo existingView4 = ViewInfo.read( db, StringDecoder2.decode(new byte[] {},2));
                if (!expectedView4.equals(existingView4))
                {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[] {},63) + expectedView4
                            + StringDecoder2.decode(new byte[] {},118) + existingView4);
                }
                // Reached only when the table and all four views match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onOpen( SupportSQLiteDatabase db)
            {
                // mDatabase is set before the tracker is initialised, and both happen before user
                // callbacks run, so a callback can already query the database.
                PhraseDatabase_Impl.this.mDatabase = db;
                PhraseDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PhraseDatabase_Impl.this.mCallbacks != null)
                {
                    int _size = PhraseDatabase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < _size; ++i)
                        ((RoomDatabase.Callback)PhraseDatabase_Impl.this.mCallbacks.get(i)).onOpen( db);
                }

            }

            @Override
            public void onPreMigrate( SupportSQLiteDatabase db)
            {
                // Drops FTS synchronisation triggers before any migration step runs, so they
                // cannot fire against tables while they are being changed.
                DBUtil.dropFtsSyncTriggers( db);
            }

            @Override
            public void dropAllTables( SupportSQLiteDatabase db)
            {
                // These five statements run when Room falls back to a destructive migration.
                // Registered callbacks are told afterwards through onDestructiveMigration.
                db.execSQL( StringDecoder.decode(new byte[] {},84));
                db.execSQL( StringDecoder2.decode(new byte[] {},63));
                db.execSQL( StringDecoder2.decode(new byte[] {},48));
                db.execSQL( StringDecoder2.decode(new byte[] {},144));
                db.execSQL( StringDecoder.decode(new byte[] {},20));
                if (PhraseDatabase_Impl.this.mCallbacks != null)
                {
                    int _size = PhraseDatabase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < _size; ++i)
                        ((RoomDatabase.Callback)PhraseDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration( db);
                }

            }

            @Override
            public void onCreate( SupportSQLiteDatabase db)
            {
                // Only notifies callbacks. The schema itself is built by createAllTables, which
                // RoomOpenHelper runs before this method on a new database.
                if (PhraseDatabase_Impl.this.mCallbacks != null)
                {
                    int _size = PhraseDatabase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < _size; ++i)
                        ((RoomDatabase.Callback)PhraseDatabase_Impl.this.mCallbacks.get(i)).onCreate( db);
                }
            }


            @Override
            public void createAllTables( SupportSQLiteDatabase db)
            {
                // On first creation these eleven statements run in the order written, on the
                // connection RoomOpenHelper passes in.
                db.execSQL( StringDecoder.decode(new byte[] {},250));
                db.execSQL( StringDecoder2.decode(new byte[] {},90));
                db.execSQL( StringDecoder2.decode(new byte[] {},119));
                db.execSQL( StringDecoder2.decode(new byte[] {},45));
                db.execSQL( StringDecoder.decode(new byte[] {},13));
                db.execSQL( StringDecoder2.decode(new byte[] {},106));
                db.execSQL( StringDecoder2.decode(new byte[] {},52));
                db.execSQL( StringDecoder2.decode(new byte[] {},234));
                db.execSQL( StringDecoder2.decode(new byte[] {},97));
                db.execSQL( StringDecoder2.decode(new byte[] {},12));
                db.execSQL( StringDecoder.decode(new byte[] {},159));
            }

            // No work is needed after a migration.
            @Override
            public void onPostMigrate( SupportSQLiteDatabase db) {
            }

        },  StringDecoder.decode(new byte[] {},136),  StringDecoder2.decode(new byte[] {},177) );
        // The helper is named after the configured database and routes its lifecycle events to
        // openHelper, whose delegate methods above handle them.
        final SupportSQLiteOpenHelper.Configuration config =  SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name( configuration.name).callback( openHelper).build();
        // The factory supplied in the configuration chooses the concrete SQLite helper, and Room
        // uses whatever it returns.
        final SupportSQLiteOpenHelper _helper =  configuration.sqliteOpenHelperFactory.create( config);
        return _helper;
    }

    /**
     * A caller that tries to wipe data through this method gets an exception, and no table is
     * emptied.
     */
    @Override
    public void clearAllTables()
    {
        // The tables' names are hidden with the schema above, so there is nothing to clear by name.
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
    {
        // Room checks this map when the database is built, so each converter class the DAO needs
        // has to be listed under Repository.
        Map<Class<?>,List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(Repository.class,  CacheDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Repository phraseDao()
    {
        // Once the DAO exists, this fast path returns it without taking the lock.
        if (phraseDao != null)
            return phraseDao;
        synchronized(this)
        {
            // The second check runs under the lock, so two threads that both saw null create only
            // one CacheDaoImpl.
            if(phraseDao == null)
                phraseDao =  new  CacheDaoImpl(this);

            return phraseDao;
        }
    }

}
