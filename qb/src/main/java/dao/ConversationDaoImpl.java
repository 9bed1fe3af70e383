/*
 * Backs ConversationDao with Room's runtime helpers. An insertion adapter writes RtmConversation
 * rows with INSERT OR REPLACE, a shared statement empties the table, and getAll reads the rows
 * back into objects. Every method first checks that it is not inside a suspending transaction and
 * then blocks the calling thread. Both writes run inside a database transaction that commits only
 * after setTransactionSuccessful, so a failure midway through insertAll rolls back the rows of
 * that list already written.
 */
package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lorrebex.rtm.conversation.RtmConversation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What Room's annotation processor would generate for ConversationDao (written by hand: no processor runs here). */
public final class ConversationDaoImpl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RtmConversation> __insertionAdapterOfRtmConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConversationDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    // Binds the six columns in the order of the INSERT's column list. Because cid is the primary
    // key, a row with a cid already stored replaces the old row.
    this.__insertionAdapterOfRtmConversation = new EntityInsertionAdapter<RtmConversation>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `conversation` (`cid`,`uid`,`show_name`,`face_url`,`unread_count`,`last_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final RtmConversation entity) {
        // The values go to bindString directly; all four text columns come from non-null Kotlin
        // properties.
        statement.bindString(1, entity.getCid());
        statement.bindString(2, entity.getUid());
        statement.bindString(3, entity.getShowName());
        statement.bindString(4, entity.getFaceUrl());
        // The Int unread count widens to the long that SQLite binds.
        statement.bindLong(5, entity.getUnreadCount());
        statement.bindLong(6, entity.getLastTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM conversation";
      }
    };
  }

  @Override
  public List<RtmConversation> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation ORDER BY last_time DESC", 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RtmConversation> _result = new ArrayList<RtmConversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are looked up by name, so their order in the table does not matter. lastText is
        // not stored, so it stays empty on every row read back.
        _result.add(new RtmConversation(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "cid")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "show_name")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "face_url")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "last_time"))));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from a shared pool and always handed back in the outer finally, so
    // the next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<RtmConversation> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction; an empty list writes nothing.
      __insertionAdapterOfRtmConversation.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
