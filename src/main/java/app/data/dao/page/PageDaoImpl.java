package app.data.dao.page;

import static o0oOoo00.oOOO0o0.o0O0oo0.ooOO0oO.ooO0Oo0O;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o0oOoo00.OO0OO0.oOooooo0.oo00o00O_2;
import o0oOoo00.oOOO0o0.o00000OO;
import o0oOoo00.oOOO0o0.o0000OO0;
import o0oOoo00.oOOO0o0.o0O0o00O;
import o0oOoo00.oOOO0o0.oO00000O;

import app.api.model.MessageItem;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.TextDecoder;

public final class PageDaoImpl implements EntryDao {
  public final RoomDatabase __db;

  public final oO00000O<MessageItem> __insertionAdapterOfMessageItem;

  public final o00000OO<MessageItem> __updateAdapterOfMessageItem;

  public final o0000OO0 __preparedStmtOfUpdateStatus;

  public PageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageItem = new oO00000O<MessageItem>(__db) {
      @Override
        public String oO0O0oo0() {
          return TextDecoder.decode(new byte[]{}, 238);
        }

      @Override
        public void o0oOoo00(oo00o00O_2 statement, MessageItem entity) {
          statement.OO0OO0(1, entity.getId());
          if (entity.getHead() == null) {
            statement.oo0O0OOO(2);
          } else {
            statement.o00OooOo(2, entity.getHead());
          }
          if (entity.getMessage() == null) {
            statement.oo0O0OOO(3);
          } else {
            statement.o00OooOo(3, entity.getMessage());
          }
          if (entity.getName() == null) {
            statement.oo0O0OOO(4);
          } else {
            statement.o00OooOo(4, entity.getName());
          }
          if (entity.getType() == null) {
            statement.oo0O0OOO(5);
          } else {
            statement.o00OooOo(5, entity.getType());
          }
          if (entity.getSessionId() == null) {
            statement.oo0O0OOO(6);
          } else {
            statement.o00OooOo(6, entity.getSessionId());
          }
          statement.OO0OO0(7, entity.getStatus());
          statement.OO0OO0(8, entity.getMsgTime());
          statement.OO0OO0(9, entity.getNotifyState());
          statement.OO0OO0(10, entity.getMinimizeStatus());
          statement.OO0OO0(11, entity.getMaximizeStatus());
        }
    };
    this.__updateAdapterOfMessageItem = new o00000OO<MessageItem>(__db) {
      @Override
      public String oO0O0oo0() {
        return StringDecoder.decode(new byte[]{}, 250);
      }

      @Override
      public void o0oOoo00(oo00o00O_2 statement, MessageItem entity) {
        statement.OO0OO0(1, entity.getId());
        if (entity.getHead() == null) {
          statement.oo0O0OOO(2);
        } else {
          statement.o00OooOo(2, entity.getHead());
        }
        if (entity.getMessage() == null) {
          statement.oo0O0OOO(3);
        } else {
          statement.o00OooOo(3, entity.getMessage());
        }
        if (entity.getName() == null) {
          statement.oo0O0OOO(4);
        } else {
          statement.o00OooOo(4, entity.getName());
        }
        if (entity.getType() == null) {
          statement.oo0O0OOO(5);
        } else {
          statement.o00OooOo(5, entity.getType());
        }
        if (entity.getSessionId() == null) {
          statement.oo0O0OOO(6);
        } else {
          statement.o00OooOo(6, entity.getSessionId());
        }
        statement.OO0OO0(7, entity.getStatus());
        statement.OO0OO0(8, entity.getMsgTime());
        statement.OO0OO0(9, entity.getNotifyState());
        statement.OO0OO0(10, entity.getMinimizeStatus());
        statement.OO0OO0(11, entity.getMaximizeStatus());
        statement.OO0OO0(12, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateStatus = new o0000OO0(__db) {
      @Override
      public String oO0O0oo0() {
        TextDecoder.decode(new byte[]{}, 192);
        final String _query = StringDecoder.decode(new byte[]{}, 188);
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int updateStatus(final int status, final int msgId) {
    __db.ooOO0oO();
    final oo00o00O_2 _stmt = __preparedStmtOfUpdateStatus.oOooooo0();
    _stmt.OO0OO0(1, msgId);
    _stmt.OO0OO0(2, status);
    __db.oOoOO00O();
    try {
      final int _result = _stmt.o00O0O0O();
      __db.oooO0o();
      return _result;
    } finally {
      __db.o0oOoo00();
      __preparedStmtOfUpdateStatus.oo00o00O(_stmt);
    }
  }

  @Override
  public List<MessageItem> findByKey(final String name) {
    TextDecoder.decode(new byte[]{}, 115);
    final String _sql = TextDecoder.decode(new byte[]{}, 2);
    final o0O0o00O _statement = o0O0o00O.oOooooo(_sql, 1);
    if (name == null) {
      _statement.oo0O0OOO(1);
    } else {
      _statement.o00OooOo(1, name);
    }
    __db.ooOO0oO();
    final Cursor _cursor = o0oOoo00.oOOO0o0.o0O0oo0.oOoOO00O.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 153));
      final int _cursorIndexOfHeadUrl = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 159));
      final int _cursorIndexOfMessage = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 193));
      final int _cursorIndexOfName = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 191));
      final int _cursorIndexOfType = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 83));
      final int _cursorIndexOfSessionId = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 44));
      final int _cursorIndexOfReadState = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 32));
      final int _cursorIndexOfMsgTime = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 180));
      final int _cursorIndexOfA = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 13));
      final int _cursorIndexOfMinimumMsgTime = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 152));
      final int _cursorIndexOfMaximumMsgTime = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 6));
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

  @Override
  public int delete(MessageItem... messages) {
    __db.ooOO0oO();
    int _total = 0;
    __db.oOoOO00O();
    try {
      _total += __updateAdapterOfMessageItem.oOooooo(messages);
      __db.oooO0o();
    } finally {
      __db.o0oOoo00();
    }
    return _total;
  }

  @Override
  public List<MessageItem> findByPath(String type) {
    TextDecoder.decode(new byte[]{}, 196);
    final String _sql = StringDecoder.decode(new byte[]{}, 171);
    final o0O0o00O _statement = o0O0o00O.oOooooo(_sql, 1);
    if (type == null) {
      _statement.oo0O0OOO(1);
    } else {
      _statement.o00OooOo(1, type);
    }
    __db.ooOO0oO();
    final Cursor _cursor = o0oOoo00.oOOO0o0.o0O0oo0.oOoOO00O.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 248));
      final int _cursorIndexOfHeadUrl = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 174));
      final int _cursorIndexOfMessage = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 159));
      final int _cursorIndexOfName = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 152));
      final int _cursorIndexOfType = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 33));
      final int _cursorIndexOfSessionId = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 111));
      final int _cursorIndexOfReadState = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 131));
      final int _cursorIndexOfMsgTime = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 86));
      final int _cursorIndexOfA = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 173));
      final int _cursorIndexOfMinimumMsgTime = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 93));
      final int _cursorIndexOfMaximumMsgTime = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 7));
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

  @Override
  public List<MessageItem> findByIndex(final int notifyState) {
    TextDecoder.decode(new byte[]{}, 98);
    final String _sql = TextDecoder.decode(new byte[]{}, 227);
    final o0O0o00O _statement = o0O0o00O.oOooooo(_sql, 1);
    _statement.OO0OO0(1, notifyState);
    __db.ooOO0oO();
    final Cursor _cursor = o0oOoo00.oOOO0o0.o0O0oo0.oOoOO00O.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 146));
      final int _cursorIndexOfHeadUrl = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 239));
      final int _cursorIndexOfMessage = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 61));
      final int _cursorIndexOfName = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 95));
      final int _cursorIndexOfType = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 238));
      final int _cursorIndexOfSessionId = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 140));
      final int _cursorIndexOfReadState = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 80));
      final int _cursorIndexOfMsgTime = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 214));
      final int _cursorIndexOfA = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 73));
      final int _cursorIndexOfMinimumMsgTime = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 174));
      final int _cursorIndexOfMaximumMsgTime = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 173));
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

  @Override
  public List<MessageItem> findByNameAndRange(final String title, final int startIndex,
      final int endIndex) {
    TextDecoder.decode(new byte[]{}, 200);
    final String _sql = TextDecoder.decode(new byte[]{}, 83);
    final o0O0o00O _statement = o0O0o00O.oOooooo(_sql, 3);
    _statement.OO0OO0(1, startIndex);
    if (title == null) {
      _statement.oo0O0OOO(2);
    } else {
      _statement.o00OooOo(2, title);
    }
    _statement.OO0OO0(3, endIndex);
    __db.ooOO0oO();
    final Cursor _cursor = o0oOoo00.oOOO0o0.o0O0oo0.oOoOO00O.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 105));
      final int _cursorIndexOfHeadUrl = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 32));
      final int _cursorIndexOfMessage = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 227));
      final int _cursorIndexOfName = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 118));
      final int _cursorIndexOfType = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 20));
      final int _cursorIndexOfSessionId = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 178));
      final int _cursorIndexOfReadState = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 173));
      final int _cursorIndexOfMsgTime = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 124));
      final int _cursorIndexOfA = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 97));
      final int _cursorIndexOfMinimumMsgTime = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 57));
      final int _cursorIndexOfMaximumMsgTime = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 2));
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

  @Override
  public List<MessageItem> findByNameAndLimit(final String type, final int status) {
    StringDecoder.decode(new byte[]{}, 231);
    final String _sql = TextDecoder.decode(new byte[]{}, 69);
    final o0O0o00O _statement = o0O0o00O.oOooooo(_sql, 2);
    if (type == null) {
      _statement.oo0O0OOO(1);
    } else {
      _statement.o00OooOo(1, type);
    }
    _statement.OO0OO0(2, status);
    __db.ooOO0oO();
    final Cursor _cursor = o0oOoo00.oOOO0o0.o0O0oo0.oOoOO00O.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 42));
      final int _cursorIndexOfHeadUrl = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 103));
      final int _cursorIndexOfMessage = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 72));
      final int _cursorIndexOfName = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 32));
      final int _cursorIndexOfType = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 78));
      final int _cursorIndexOfSessionId = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 40));
      final int _cursorIndexOfReadState = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 110));
      final int _cursorIndexOfMsgTime = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 78));
      final int _cursorIndexOfA = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 46));
      final int _cursorIndexOfMinimumMsgTime = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 244));
      final int _cursorIndexOfMaximumMsgTime = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 179));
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

  @Override
  public void insert(MessageItem... messages) {
    __db.ooOO0oO();
    __db.oOoOO00O();
    try {
      __insertionAdapterOfMessageItem.insert(messages);
      __db.oooO0o();
    } finally {
      __db.o0oOoo00();
    }
  }

  @Override
  public MessageItem findFirst() {
    StringDecoder.decode(new byte[]{}, 213);
    final String _sql = TextDecoder.decode(new byte[]{}, 47);
    final o0O0o00O _statement = o0O0o00O.oOooooo(_sql, 0);
    __db.ooOO0oO();
    final Cursor _cursor = o0oOoo00.oOOO0o0.o0O0oo0.oOoOO00O.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 128));
      final int _cursorIndexOfHeadUrl = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 240));
      final int _cursorIndexOfMessage = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 29));
      final int _cursorIndexOfName = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 172));
      final int _cursorIndexOfType = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 121));
      final int _cursorIndexOfSessionId = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 150));
      final int _cursorIndexOfReadState = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 105));
      final int _cursorIndexOfMsgTime = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 1));
      final int _cursorIndexOfA = ooO0Oo0O(_cursor, TextDecoder.decode(new byte[]{}, 177));
      final int _cursorIndexOfMinimumMsgTime = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 224));
      final int _cursorIndexOfMaximumMsgTime = ooO0Oo0O(_cursor, StringDecoder.decode(new byte[]{}, 54));
      final MessageItem _result;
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
        _result = new MessageItem(_tmpId,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpStatus,_tmpMsgTime,_tmpNotifyState,_tmpMinimizeStatus,_tmpMaximizeStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
