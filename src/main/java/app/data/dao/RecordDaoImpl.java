/*
 * Runs one query against a Room database and turns each result row into a MediaItem. The resolve
 * method builds the SQL with one bind placeholder per input value and binds the values in order.
 * It runs the query on the calling thread and looks up ten result columns by name. It then reads
 * every row into a list, with SQL NULL becoming a Java null. The cursor and the pooled statement
 * are released on every exit path, including when an exception is thrown.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.text.codec.strings.TextDecoder;
import app.util.text.codec.strings.StringDecoder;
import app.media.model.MediaItem;

public final class RecordDaoImpl implements EntryResolver {
    /**
     * Database that each resolve call queries; it is set once by the constructor.
     */
    public final RoomDatabase database;

    public RecordDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns an empty list, so this class declares no type converters.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns one MediaItem per result row, in cursor order, and never returns null. The values
     * list must not be null, because size() is called on it before anything else.
     */
    @Override
    public List<MediaItem> resolve(final List<String> values) {
        final StringBuilder sqlBuilder = StringUtil.newStringBuilder();
        // Opening part of the statement text, which goes before the placeholders.
        sqlBuilder.append(StringDecoder.decode(new byte[]{}, 215));
        final int inputSize = values.size();
        // One bind placeholder per requested value.
        StringUtil.appendPlaceholders(sqlBuilder, inputSize);
        // Closing part of the statement text, which goes after the placeholders.
        sqlBuilder.append(StringDecoder.decode(new byte[]{}, 33));
        // The argument count equals inputSize, so every bind index from 1 to inputSize that the
        // loop below uses is valid.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.
                acquire(sqlBuilder.toString(), 0 + inputSize);
        // SQLite bind indexes start at 1. For values [a, null, b], a is bound at 1, NULL at 2 and
        // b at 3.
        int argIndex = 1;
        for (final String value : values) {
            // Null elements are bound as SQL NULL rather than passed to bindString.
            if (value == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, value);
            }
            argIndex++;
        }
        // Fails fast if this is called inside a suspending transaction, since the query below
        // blocks the current thread.
        database.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal. The false argument tells Room not to copy
        // the cursor into memory first.
        final Cursor cursor =
                DBUtil.query(database, statement,
                        false, null);
        try {
            // Every column index is resolved once, before the loop. getColumnIndexOrThrow throws
            // if a name is missing from the result, so a schema mismatch fails before any row is
            // read.
            final int longColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            TextDecoder.decode(
                            new byte[]{}, 114));
            final int firstTextColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            TextDecoder.decode(
                            new byte[]{}, 93));
            final int secondTextColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            TextDecoder.decode(
                            new byte[]{}, 162));
            final int firstNumberColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode(
                            new byte[]{}, 63));
            final int secondNumberColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            TextDecoder.decode(
                            new byte[]{}, 107));
            final int thirdTextColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            TextDecoder.decode(
                            new byte[]{}, 171));
            final int fourthTextColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode(
                            new byte[]{}, 62));
            final int fifthTextColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode(
                            new byte[]{}, 253));
            final int thirdNumberColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            TextDecoder.decode(
                            new byte[]{}, 19));
            final int sixthTextColumn =
                    CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode(
                            new byte[]{}, 57));
            // Sizes the list to the row count up front, so adding the rows does not make it
            // reallocate.
            final int rowCount = cursor.getCount();
            final List<MediaItem> items =
                    new ArrayList<MediaItem>(rowCount);
            while (cursor.moveToNext()) {
                // Each column is checked with isNull first, so that a NULL stays null in the
                // wrapper type instead of being read as a number.
                final Long longValue = cursor.isNull(longColumn) ? null : (Long) cursor.getLong(
                                longColumn);
                final String firstText = cursor.isNull(firstTextColumn) ? null : cursor.getString(
                                firstTextColumn);
                final String secondText = cursor.isNull(secondTextColumn) ? null : cursor.getString(
                                secondTextColumn);
                final Integer firstNumber = cursor.isNull(firstNumberColumn) ? null : Integer.valueOf(
                                cursor.getInt(firstNumberColumn));
                final Integer secondNumber = cursor.isNull(secondNumberColumn) ? null : Integer.valueOf(
                                cursor.getInt(secondNumberColumn));
                final String thirdText = cursor.isNull(thirdTextColumn) ? null : cursor.getString(
                                thirdTextColumn);
                final String fourthText = cursor.isNull(fourthTextColumn) ? null : cursor.getString(
                                fourthTextColumn);
                final String fifthText = cursor.isNull(fifthTextColumn) ? null : cursor.getString(
                                fifthTextColumn);
                final Integer thirdNumber = cursor.isNull(thirdNumberColumn) ? null :
                        Integer.valueOf(cursor.getInt(thirdNumberColumn));
                final String sixthText = cursor.isNull(sixthTextColumn) ? null : cursor.getString(
                                sixthTextColumn);
                // Argument order must match the MediaItem constructor. Swapping two arguments of
                // the same type would still compile but would put values in the wrong fields.
                items.add(new MediaItem(longValue, firstText, secondText, firstNumber,
                        secondNumber, thirdText, fourthText, fifthText, thirdNumber, sixthText));
            }
            return items;
        } finally {
            // Closes the cursor and returns the statement to Room's pool, even when a column
            // lookup or a row read throws.
            cursor.close();
            statement.release();
        }
    }
}
