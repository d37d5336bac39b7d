/*
 * Stores and reads MessageItem records through a Room database, binding statements and mapping
 * cursors by hand. The constructor builds three reusable statement holders: an insertion adapter,
 * an adapter with twelve bound values, and a shared two-value statement used for status changes.
 * Write methods run inside a begin, mark-successful, end transaction, so a thrown exception keeps
 * no partial change. Query methods bind their arguments, look up each result column by name, and
 * copy every row into a new MessageItem. SQL text and column names come from decoder calls at
 * runtime, so each bind position here must match the placeholders in that text.
 */
package app.data.dao.page;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import app.api.model.MessageItem;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.TextDecoder;

/**
 * Every overridden method runs synchronously on the calling thread and first asserts that it is
 * not inside a suspending transaction.
 */
public final class PageDaoImpl implements EntryDao {
  /**
   * Owns the connection, transactions and statement compilation for every operation here; all
   * three statement holders are created against it.
   */
  public final RoomDatabase __db;

  /**
   * Its statement text and bind order fix the column layout that insert writes.
   */
  public final EntityInsertionAdapter<MessageItem> __insertionAdapterOfMessageItem;

  /**
   * Adapter whose statement takes twelve bound values per item; only delete uses it.
   */
  public final EntityDeletionOrUpdateAdapter<MessageItem> __updateAdapterOfMessageItem;

  /**
   * One compiled statement reused across updateStatus calls; acquire and release must stay paired
   * so the next call can take it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public PageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Supplies the statement text and the per-item binder; the adapter reuses one compiled
    // statement for every item passed to insert.
    this.__insertionAdapterOfMessageItem = new EntityInsertionAdapter<MessageItem>(__db) {
      @Override
        public String createQuery() {
          // Text for the insertion statement; it must hold eleven placeholders that match the bind
          // order below.
          return TextDecoder.decode(new byte[]{}, 238);
        }

      @Override
        public void bind(SupportSQLiteStatement statement, MessageItem entity) {
          // Positions 1 to 11 follow this order: id, head, content, name, type, session id, read
          // state, message time, notify state, then min and max message time. Nullable strings are
          // bound as SQL NULL rather than passing null to bindString, which the statement API
          // rejects.
          statement.bindLong(1, entity.getMessageId());
          if (entity.getHead() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, entity.getHead());
          }
          if (entity.getContent() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, entity.getContent());
          }
          if (entity.getName() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, entity.getName());
          }
          if (entity.getType() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, entity.getType());
          }
          if (entity.getSessionId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, entity.getSessionId());
          }
          // The last five values go straight to bindLong with no null branch.
          statement.bindLong(7, entity.getReadState());
          statement.bindLong(8, entity.getMsgTime());
          statement.bindLong(9, entity.getNotifyState());
          statement.bindLong(10, entity.getMinMsgTime());
          statement.bindLong(11, entity.getMaxMsgTime());
        }
    };
    // Same as the insertion adapter but with a twelfth parameter; handleMultiple runs its
    // statement once per item and adds up the affected-row counts.
    this.__updateAdapterOfMessageItem = new EntityDeletionOrUpdateAdapter<MessageItem>(__db) {
      @Override
      public String createQuery() {
        // Text for the twelve-placeholder statement, produced when the statement is compiled.
        return StringDecoder.decode(new byte[]{}, 250);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MessageItem entity) {
        // Positions 1 to 11 use exactly the same mapping as the insertion adapter, so a change to
        // one binder's order must be copied to the other.
        statement.bindLong(1, entity.getMessageId());
        if (entity.getHead() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHead());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSessionId());
        }
        statement.bindLong(7, entity.getReadState());
        statement.bindLong(8, entity.getMsgTime());
        statement.bindLong(9, entity.getNotifyState());
        statement.bindLong(10, entity.getMinMsgTime());
        statement.bindLong(11, entity.getMaxMsgTime());
        // The message id is bound a second time, so it fills both the first and the last
        // placeholder of this statement.
        statement.bindLong(12, entity.getMessageId());
      }
    };
    // Shared statement with two placeholders, filled by updateStatus.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        TextDecoder.decode(new byte[]{}, 192);
        // Only this second decoder result becomes the statement text.
        final String _query = StringDecoder.decode(new byte[]{}, 188);
        return _query;
      }
    };
  }

  /**
   * Reports that this DAO needs no type converter classes, by returning an empty, immutable list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Sets a status value through the shared statement and returns how many rows it changed, or 0
   * when none match. For example, updateStatus(2, 15) binds 15 at position 1 and 2 at position 2,
   * then returns 1 if exactly one row was affected.
   */
  @Override
  public int updateStatus(final int status, final int msgId) {
    // The check runs before the statement is acquired, so if it throws, the shared statement is
    // never taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // msgId goes to placeholder 1 and status to placeholder 2, the reverse of the parameter order,
    // so the statement text must expect the id first.
    _stmt.bindLong(1, msgId);
    _stmt.bindLong(2, status);
    // The transaction starts after binding. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // The changed-row count from executeUpdateDelete is the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The statement is released only after the transaction ends, and it returns to the shared
      // holder even when the update failed.
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  /**
   * Runs a one-argument query with name bound at position 1 and returns every row as a new
   * MessageItem, in cursor order. It returns an empty list, never null, when no row matches.
   */
  @Override
  public List<MessageItem> findByKey(final String name) {
    TextDecoder.decode(new byte[]{}, 115);
    final String _sql = TextDecoder.decode(new byte[]{}, 2);
    // Takes a pooled query object sized for one argument; the finally block below must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name is bound as SQL NULL instead of being passed to bindString.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with no cursor copy and no cancellation signal, so rows are read straight
    // from the live cursor.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a named column is missing, so a mismatch between the query
      // and these names fails before any row is read.
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 153));
      final int _cursorIndexOfHeadUrl = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 159));
      final int _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 193));
      final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 191));
      final int _cursorIndexOfType = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 83));
      final int _cursorIndexOfSessionId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 44));
      final int _cursorIndexOfReadState = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 32));
      final int _cursorIndexOfMsgTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 180));
      final int _cursorIndexOfA = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 13));
      final int _cursorIndexOfMinimumMsgTime = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 152));
      final int _cursorIndexOfMaximumMsgTime = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 6));
      // Capacity is preset to the row count, so the list does not grow while it fills.
      final List<MessageItem> _result = new ArrayList<MessageItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHeadUrl);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpStatus;
        // The numeric columns are read without null checks; message time uses getLong and the rest
        // use getInt.
        _tmpStatus = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfA);
        final int _tmpMinimizeStatus;
        _tmpMinimizeStatus = _cursor.getInt(_cursorIndexOfMinimumMsgTime);
        final int _tmpMaximizeStatus;
        _tmpMaximizeStatus = _cursor.getInt(_cursorIndexOfMaximumMsgTime);
        // Constructor arguments follow the binders' order: id, head, message, name, type, session
        // id, read state, message time, notify state, then the values read from the min and max
        // columns.
        _item = new MessageItem(_tmpId,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpStatus,_tmpMsgTime,_tmpNotifyState,_tmpMinimizeStatus,_tmpMaximizeStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws, so the
      // query's bind slots go back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Hands all items to the twelve-value adapter inside one transaction and returns the summed
   * per-item row counts. For example, three items where the first and third match a row give 1 + 0
   * + 1 = 2; an empty array runs nothing and returns 0.
   */
  @Override
  public int delete(MessageItem... messages) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // If handleMultiple throws, the exception leaves after endTransaction, so the batch is
      // rolled back and no count is returned.
      _total += __updateAdapterOfMessageItem.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Same flow as findByKey with type as the single bound argument; a null type is bound as SQL
   * NULL.
   */
  @Override
  public List<MessageItem> findByPath(String type) {
    TextDecoder.decode(new byte[]{}, 196);
    final String _sql = StringDecoder.decode(new byte[]{}, 171);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups are repeated in each method because each query yields its own cursor, and
      // index values depend on that query's select order.
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 248));
      final int _cursorIndexOfHeadUrl = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 174));
      final int _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 159));
      final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 152));
      final int _cursorIndexOfType = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 33));
      final int _cursorIndexOfSessionId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 111));
      final int _cursorIndexOfReadState = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 131));
      final int _cursorIndexOfMsgTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 86));
      final int _cursorIndexOfA = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 173));
      final int _cursorIndexOfMinimumMsgTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 93));
      final int _cursorIndexOfMaximumMsgTime = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 7));
      final List<MessageItem> _result = new ArrayList<MessageItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHeadUrl);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfA);
        final int _tmpMinimizeStatus;
        _tmpMinimizeStatus = _cursor.getInt(_cursorIndexOfMinimumMsgTime);
        final int _tmpMaximizeStatus;
        _tmpMaximizeStatus = _cursor.getInt(_cursorIndexOfMaximumMsgTime);
        _item = new MessageItem(_tmpId,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpStatus,_tmpMsgTime,_tmpNotifyState,_tmpMinimizeStatus,_tmpMaximizeStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-argument query on an int value, bound with bindLong at position 1.
   */
  @Override
  public List<MessageItem> findByIndex(final int notifyState) {
    TextDecoder.decode(new byte[]{}, 98);
    final String _sql = TextDecoder.decode(new byte[]{}, 227);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // No null branch is needed because an int parameter cannot be null.
    _statement.bindLong(1, notifyState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 146));
      final int _cursorIndexOfHeadUrl = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 239));
      final int _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 61));
      final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 95));
      final int _cursorIndexOfType = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 238));
      final int _cursorIndexOfSessionId = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 140));
      final int _cursorIndexOfReadState = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 80));
      final int _cursorIndexOfMsgTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 214));
      final int _cursorIndexOfA = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 73));
      final int _cursorIndexOfMinimumMsgTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 174));
      final int _cursorIndexOfMaximumMsgTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 173));
      final List<MessageItem> _result = new ArrayList<MessageItem>(_cursor.getCount());
      // The loop runs once per row; with no match the cursor is empty and an empty, non-null list
      // is returned.
      while (_cursor.moveToNext()) {
        final MessageItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHeadUrl);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfA);
        final int _tmpMinimizeStatus;
        _tmpMinimizeStatus = _cursor.getInt(_cursorIndexOfMinimumMsgTime);
        final int _tmpMaximizeStatus;
        _tmpMaximizeStatus = _cursor.getInt(_cursorIndexOfMaximumMsgTime);
        _item = new MessageItem(_tmpId,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpStatus,_tmpMsgTime,_tmpNotifyState,_tmpMinimizeStatus,_tmpMaximizeStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Three-argument query whose bind order differs from the parameter order: startIndex goes to
   * position 1, title to 2 and endIndex to 3. For example, findByNameAndRange("a", 10, 20) binds
   * 10, "a", 20 in that order.
   */
  @Override
  public List<MessageItem> findByNameAndRange(final String title, final int startIndex,
      final int endIndex) {
    TextDecoder.decode(new byte[]{}, 200);
    final String _sql = TextDecoder.decode(new byte[]{}, 83);
    // The argument count of 3 must match the highest position bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, startIndex);
    // A null title is bound as SQL NULL at the middle position.
    if (title == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, title);
    }
    _statement.bindLong(3, endIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 105));
      final int _cursorIndexOfHeadUrl = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 32));
      final int _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 227));
      final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 118));
      final int _cursorIndexOfType = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 20));
      final int _cursorIndexOfSessionId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 178));
      final int _cursorIndexOfReadState = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 173));
      final int _cursorIndexOfMsgTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 124));
      final int _cursorIndexOfA = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 97));
      final int _cursorIndexOfMinimumMsgTime = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 57));
      final int _cursorIndexOfMaximumMsgTime = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 2));
      final List<MessageItem> _result = new ArrayList<MessageItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHeadUrl);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfA);
        final int _tmpMinimizeStatus;
        _tmpMinimizeStatus = _cursor.getInt(_cursorIndexOfMinimumMsgTime);
        final int _tmpMaximizeStatus;
        _tmpMaximizeStatus = _cursor.getInt(_cursorIndexOfMaximumMsgTime);
        _item = new MessageItem(_tmpId,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpStatus,_tmpMsgTime,_tmpNotifyState,_tmpMinimizeStatus,_tmpMaximizeStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Two-argument query: type goes to position 1 (SQL NULL when null) and status to position 2, the
   * same order as the parameters.
   */
  @Override
  public List<MessageItem> findByNameAndLimit(final String type, final int status) {
    StringDecoder.decode(new byte[]{}, 231);
    final String _sql = TextDecoder.decode(new byte[]{}, 69);
    // The argument count of 2 matches the two positions bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    _statement.bindLong(2, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 42));
      final int _cursorIndexOfHeadUrl = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 103));
      final int _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 72));
      final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 32));
      final int _cursorIndexOfType = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 78));
      final int _cursorIndexOfSessionId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 40));
      final int _cursorIndexOfReadState = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 110));
      final int _cursorIndexOfMsgTime = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 78));
      final int _cursorIndexOfA = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 46));
      final int _cursorIndexOfMinimumMsgTime = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 244));
      final int _cursorIndexOfMaximumMsgTime = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 179));
      final List<MessageItem> _result = new ArrayList<MessageItem>(_cursor.getCount());
      // Each pass builds a fresh MessageItem, so the returned items hold nothing from the cursor
      // once it is closed.
      while (_cursor.moveToNext()) {
        final MessageItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHeadUrl);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfA);
        final int _tmpMinimizeStatus;
        _tmpMinimizeStatus = _cursor.getInt(_cursorIndexOfMinimumMsgTime);
        final int _tmpMaximizeStatus;
        _tmpMaximizeStatus = _cursor.getInt(_cursorIndexOfMaximumMsgTime);
        _item = new MessageItem(_tmpId,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpStatus,_tmpMsgTime,_tmpNotifyState,_tmpMinimizeStatus,_tmpMaximizeStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts every given item inside one transaction: either all rows are written or, if any insert
   * throws, none are kept. Returns nothing, so generated ids are not reported.
   */
  @Override
  public void insert(MessageItem... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each item in array order through its one compiled
      // statement.
      __insertionAdapterOfMessageItem.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads at most one item from a query with no arguments. Only the first row the query yields is
   * used, and null is returned when the result is empty.
   */
  @Override
  public MessageItem findFirst() {
    StringDecoder.decode(new byte[]{}, 213);
    final String _sql = TextDecoder.decode(new byte[]{}, 47);
    // Sized for zero arguments, since this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 128));
      final int _cursorIndexOfHeadUrl = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 240));
      final int _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 29));
      final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 172));
      final int _cursorIndexOfType = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 121));
      final int _cursorIndexOfSessionId = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 150));
      final int _cursorIndexOfReadState = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 105));
      final int _cursorIndexOfMsgTime = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 1));
      final int _cursorIndexOfA = getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 177));
      final int _cursorIndexOfMinimumMsgTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 224));
      final int _cursorIndexOfMaximumMsgTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 54));
      final MessageItem _result;
      // Only the first row is mapped; later rows in the cursor are never visited.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHeadUrl);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfA);
        final int _tmpMinimizeStatus;
        _tmpMinimizeStatus = _cursor.getInt(_cursorIndexOfMinimumMsgTime);
        final int _tmpMaximizeStatus;
        _tmpMaximizeStatus = _cursor.getInt(_cursorIndexOfMaximumMsgTime);
        // Uses the same eleven-value constructor order as the list queries.
        _result = new MessageItem(_tmpId,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpStatus,_tmpMsgTime,_tmpNotifyState,_tmpMinimizeStatus,_tmpMaximizeStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing here also covers the path where the result is null.
      _cursor.close();
      _statement.release();
    }
  }
}
