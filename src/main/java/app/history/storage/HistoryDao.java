/*
 * Reads and writes history entries in a local SQLite database through a lazily opened reactive
 * database wrapper. Each finder runs one query, or two in findOne, with decoded query text and
 * string arguments, turns the rows into HistoryEntry objects through readList, and closes the
 * cursor itself. saveOrUpdate first works out a storage key with resolveKey, then updates that
 * row's timestamp or inserts a new row. All access goes through getDatabase, so no connection is
 * opened until the first query.
 */
package app.history.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.history.city.picker.core.model.HistoryEntry;
import app.main.data.local.history.db.DatabaseConnectionConfig;
import app.db.BriteConfig;
import app.sqlite.reactive.ReactiveDatabase;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;
import reactive.core.scheduling.threads.SchedulerProvider;

/**
 * 历史记录数据库访问类
 */
public class HistoryDao {

    /**
     * Stays null until getDatabase first runs, then is reused for the life of this object.
     */
    public ReactiveDatabase database;
    public Context context;
    public String databaseName;

    static {
        // decoded value is not used
        StringDecoder.decode(new byte[]{}, 35);
    }

    public HistoryDao(Context context, String databaseName) {

        this.context = context;
        // An empty or null name leaves databaseName null, and that null is what getDatabase passes
        // on.
        if (!TextUtils.isEmpty(databaseName)) {
            this.databaseName = databaseName;
        }
    }

    public List<HistoryEntry> findByKey(String key) {

        // The same built string is given as both query arguments.
        String where = key + StringDecoder.decode(new byte[]{}, 177);
        Cursor cursor = getDatabase().query(StringDecoder.decode(new byte[]{}, 42), where, where);
        List<HistoryEntry> list = readList(cursor);
        cursor.close();
        return list;
    }

    public List<HistoryEntry> findByTypeId(int typeId) {

        // The int is turned into a string because the query arguments are strings.
        Cursor cursor = getDatabase().query(StringDecoder.decode(new byte[]{}, 21), "" + typeId);
        List<HistoryEntry> list = readList(cursor);
        cursor.close();
        return list;
    }

    public List<HistoryEntry> getAll() {

        Cursor cursor = getDatabase().query(StringDecoder2.decode(new byte[]{}, 48));
        List<HistoryEntry> list = readList(cursor);
        cursor.close();
        return list;
    }

    public List<HistoryEntry> findByNames(String... names) {

        // At most 12 names are used. For example, 20 names give count 12, and Arrays.copyOf passes
        // only the first 12 as arguments.
        int count = 12;
        if (names.length <= 12) {
            count = names.length;
        }
        StringBuffer buffer = new StringBuffer();
        // One decoded fragment is appended per name used.
        for (int i = 0; i < count; i++) {
            buffer.append(StringDecoder.decode(new byte[]{}, 126));
        }
        // substring(1) drops the buffer's first character. With no names the buffer is empty and
        // substring(1, 0) throws, so at least one name is required.
        Cursor cursor = getDatabase().query(StringDecoder2.decode(new byte[]{}, 205)
                + buffer.substring(1, buffer.length()) + StringDecoder.decode(new byte[]{}, 162), Arrays.copyOf(names, count));
        List<HistoryEntry> list = readList(cursor);
        cursor.close();
        return list;
    }

    public List<String> listNames() {
        Cursor cursor = getDatabase().query(StringDecoder2.decode(new byte[]{}, 183));
        // The capacity is one larger than the row count because a fixed first item is added before
        // the rows.
        List<String> list = new ArrayList<>(cursor.getCount() + 1);
        list.add(StringDecoder2.decode(new byte[]{}, 191));
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 41))));
        }
        cursor.close();
        return list;
    }

    public void saveOrUpdate(HistoryEntry historyEntry) {

        String key = resolveKey(historyEntry);
        // With no key found, nothing is written and the caller gets no signal.
        if (key == null) {
            return;
        }

        // Sized for the two values that may be put: the timestamp and, on insert, the key.
        ContentValues values = new ContentValues(2);
        // 是否已经存在
        values.put(StringDecoder2.decode(new byte[]{}, 214), "" + System.currentTimeMillis());
        // update returns the number of rows changed, so zero means no row has this key yet.
        boolean exist = getDatabase().update(StringDecoder2.decode(new byte[]{}, 231),
                SQLiteDatabase.CONFLICT_REPLACE, values, StringDecoder2.decode(new byte[]{}, 96), key) > 0;
        if (!exist) {
            // The key is added only for the insert, because the update selects the row by key
            // instead.
            values.put(StringDecoder.decode(new byte[]{}, 124), key);
            getDatabase().insert(StringDecoder2.decode(new byte[]{}, 99), SQLiteDatabase.CONFLICT_REPLACE, values);
        }
    }

    public HistoryEntry findOne(String name) {

        Cursor cursor = getDatabase().query(StringDecoder.decode(new byte[]{}, 167), name);
        List<HistoryEntry> list = readList(cursor);
        cursor.close();
        // If nothing matches, the last two characters of the name are replaced by a decoded suffix
        // and the query runs again. For example, "ABCD" becomes "AB" plus the suffix. A name
        // shorter than two characters makes replace throw.
        if (list.size() <= 0) {
            name = new StringBuilder(name)
                    .replace(name.length() - 2, name.length(), StringDecoder.decode(new byte[]{}, 188)).toString();
            cursor = getDatabase().query(StringDecoder2.decode(new byte[]{}, 65), name);
            list = readList(cursor);
            cursor.close();
        }
        // Exactly one match is required; zero or several matches both give null.
        if (list.size() == 1) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public List<HistoryEntry> findByCategory(int category) {
        Cursor cursor = getDatabase().query(StringDecoder.decode(new byte[]{}, 158), "" + category);
        List<HistoryEntry> list = readList(cursor);
        cursor.close();
        return list;
    }

    /**
     * 获取存储key
     */
    public String resolveKey(HistoryEntry historyEntry) {

        // A stored key on the entry wins. Otherwise the lookup name is queried, then the alternate
        // name if it is non-empty, else the fallback name. The first row found supplies the key,
        // and null means no query matched.
        if (!TextUtils.isEmpty(historyEntry.getStorageKey())) {
            return historyEntry.getStorageKey();
        }
        Cursor cursor = getDatabase().query(StringDecoder.decode(new byte[]{}, 148), historyEntry.getLookupName());
        if (cursor.moveToNext()) {
            String key = cursor.getString(cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 128)));
            cursor.close();
            return key;
        }
        cursor.close();
        if (!TextUtils.isEmpty(historyEntry.getAlternateName())) {
            cursor = getDatabase().query(StringDecoder2.decode(new byte[]{}, 10), historyEntry.getAlternateName());
            if (cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 186)));
                cursor.close();
                return key;
            }
            cursor.close();
        } else {
            cursor = getDatabase().query(StringDecoder.decode(new byte[]{}, 102), historyEntry.getFallbackName());
            if (cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 207)));
                cursor.close();
                return key;
            }
            cursor.close();
        }
        return null;
    }

    /**
     * Reads from the cursor's current position to its end and leaves closing to the caller. Each
     * row's eight columns are read by name into a new HistoryEntry.
     */
    public final List<HistoryEntry> readList(Cursor cursor) {

        List<HistoryEntry> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 153)));
            String title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 155)));
            String subtitle = cursor.getString(cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 162)));
            String detail = cursor.getString(cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 123)));
            String extra = cursor.getString(cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 120)));
            String source = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 102)));
            String activeFlag = cursor.getString(cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 44)));
            String tag = cursor.getString(cursor.getColumnIndex(StringDecoder2.decode(new byte[]{}, 220)));

            HistoryEntry historyEntry = new HistoryEntry();
            historyEntry.setId(id);
            historyEntry.setTitle(title);
            historyEntry.setSubtitle(subtitle);
            historyEntry.setDetail(detail);
            historyEntry.setExtra(extra);
            historyEntry.setTag(tag);
            historyEntry.setSource(source);
            // Calling equals on the constant makes a null flag give false rather than throwing.
            historyEntry.setActive(StringDecoder.decode(new byte[]{}, 110).equals(activeFlag));
            list.add(historyEntry);
        }
        return list;
    }

    public final ReactiveDatabase getDatabase() {
        if (this.database != null) {
            return this.database;
        }
        // The first call builds the wrapper with version 2 and an immediate scheduler, and later
        // calls return the stored instance.
        this.database = new BriteConfig.Builder().build()
                .createDatabase(new DatabaseConnectionConfig(context, databaseName, 2).getOpenHelper(), SchedulerProvider.immediate());
        return this.database;
    }

}
