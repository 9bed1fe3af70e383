/*
 * Stores Conversation rows in user_conversation and reads them back. Most methods are suspend
 * functions: each wraps its work in a Callable and hands it to CoroutinesRoom.execute, which runs
 * it on Room's executors and resumes the caller with the result. findConversation alone runs on
 * the calling thread. Writes share one insertion adapter that replaces clashing rows and one
 * deletion adapter keyed on conversationId. Every read maps rows through the same private cursor
 * converter.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.im.model.Conversation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** What Room's annotation processor would generate for UserConversationDao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserConversationDaoImpl implements UserConversationDao {
  private final RoomDatabase __db;

  // Both the single insert and the list insert use this adapter, so both get the same
  // replace-on-conflict behaviour.
  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;
  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  public UserConversationDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelve placeholders follow this column order, and bind must fill index n with the
        // n-th column named here. For example, lastMessageInst is ninth, so it is bound at 9.
        return "INSERT OR REPLACE INTO `user_conversation` (`conversationId`,`type`,`userId`,`showName`,`faceUrl`,`unreadCount`,`lastTime`,`lastText`,`lastMessageInst`,`isVerify`,`gender`,`age`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Conversation entity) {
        if (entity.getConversationId() == null) statement.bindNull(1); else statement.bindString(1, entity.getConversationId());
        statement.bindLong(2, entity.getType());
        if (entity.getUserId() == null) statement.bindNull(3); else statement.bindString(3, entity.getUserId());
        if (entity.getShowName() == null) statement.bindNull(4); else statement.bindString(4, entity.getShowName());
        if (entity.getFaceUrl() == null) statement.bindNull(5); else statement.bindString(5, entity.getFaceUrl());
        statement.bindLong(6, entity.getUnreadCount());
        statement.bindLong(7, entity.getLastTime());
        if (entity.getLastText() == null) statement.bindNull(8); else statement.bindString(8, entity.getLastText());
        // lastMessageInst is nullable and is stored as NULL when absent. The reader turns that
        // back into a null Integer rather than 0.
        if (entity.getLastMessageInst() == null) statement.bindNull(9); else statement.bindLong(9, entity.getLastMessageInst());
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        statement.bindLong(10, entity.isVerify() ? 1 : 0);
        statement.bindLong(11, entity.getGender());
        statement.bindLong(12, entity.getAge());
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on conversationId alone, so the other fields of the passed Conversation
        // are ignored. A null id binds NULL and matches nothing.
        return "DELETE FROM `user_conversation` WHERE `conversationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Conversation entity) {
        if (entity.getConversationId() == null) statement.bindNull(1); else statement.bindString(1, entity.getConversationId());
      }
    };
  }

  @Override
  public Object getAllConversations(final Continuation<? super List<Conversation>> $completion) {
    final String _sql = "select * from user_conversation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // When the calling coroutine is cancelled, Room cancels this signal, which aborts the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. The statement bound above is released inside the
    // callable once the cursor is closed.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Conversation>>() {
      @Override
      public List<Conversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; an empty table gives an empty list, not null.
          final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_appimmodelConversation(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllConversations(final List<Conversation> list, final Continuation<? super Unit> $completion) {
    // true runs the callable on Room's transaction dispatcher. The explicit transaction inside
    // makes the whole list atomic: if the second of three rows throws, endTransaction runs without
    // setTransactionSuccessful and rolls back the first row too.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConversation.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Conversation data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE once for the given entity. An id that is not stored changes
          // nothing and does not throw.
          __deletionAdapterOfConversation.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findConversationAsync(final String uid, final Continuation<? super Conversation> $completion) {
    // limit 1 keeps a single row when several conversations share a userId. With no ORDER BY, SQL
    // does not define which of them comes back.
    final String _sql = "select * from user_conversation where userId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null uid binds NULL, and userId = NULL never matches, so the result is null.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Conversation>() {
      @Override
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Conversation _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_appimmodelConversation(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Conversation findConversation(final String uid) {
    // This runs the same query as findConversationAsync but on the caller's thread. Room rejects
    // that on the main thread unless main-thread queries were allowed.
    final String _sql = "select * from user_conversation where userId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Conversation _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_appimmodelConversation(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insert(final Conversation info, final Continuation<? super Unit> $completion) {
    // It still opens its own transaction, so a failing write leaves no partial change behind.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConversation.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Fills a Conversation through its no-argument constructor and setters. Columns are looked up by
  // name for every row, so a missing column throws.
  private Conversation __entityCursorConverter_appimmodelConversation(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
    final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
    final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
    final int _cursorIndexOfLastText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastText");
    final int _cursorIndexOfLastMessageInst = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageInst");
    final int _cursorIndexOfIsVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerify");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
    final Conversation _entity;
    final String _tmpConversationId = _cursor.isNull(_cursorIndexOfConversationId) ? null : _cursor.getString(_cursorIndexOfConversationId);
    // type, unreadCount, lastTime, gender and age are read without a null check because the bind
    // side always writes a number for them.
    final int _tmpType = _cursor.getInt(_cursorIndexOfType);
    final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
    final String _tmpShowName = _cursor.isNull(_cursorIndexOfShowName) ? null : _cursor.getString(_cursorIndexOfShowName);
    final String _tmpFaceUrl = _cursor.isNull(_cursorIndexOfFaceUrl) ? null : _cursor.getString(_cursorIndexOfFaceUrl);
    final int _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
    final long _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
    final String _tmpLastText = _cursor.isNull(_cursorIndexOfLastText) ? null : _cursor.getString(_cursorIndexOfLastText);
    // Unlike the primitive columns, a NULL lastMessageInst yields null, which keeps "no value"
    // apart from 0.
    final Integer _tmpLastMessageInst = _cursor.isNull(_cursorIndexOfLastMessageInst) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfLastMessageInst));
    final boolean _tmpIsVerify = _cursor.getInt(_cursorIndexOfIsVerify) != 0;
    final int _tmpGender = _cursor.getInt(_cursorIndexOfGender);
    final int _tmpAge = _cursor.getInt(_cursorIndexOfAge);
    _entity = new Conversation();
    _entity.setConversationId(_tmpConversationId);
    _entity.setType(_tmpType);
    _entity.setUserId(_tmpUserId);
    _entity.setShowName(_tmpShowName);
    _entity.setFaceUrl(_tmpFaceUrl);
    _entity.setUnreadCount(_tmpUnreadCount);
    _entity.setLastTime(_tmpLastTime);
    _entity.setLastText(_tmpLastText);
    _entity.setLastMessageInst(_tmpLastMessageInst);
    _entity.setVerify(_tmpIsVerify);
    _entity.setGender(_tmpGender);
    _entity.setAge(_tmpAge);
    return _entity;
  }

}
