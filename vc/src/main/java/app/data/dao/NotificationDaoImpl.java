/*
 * Stores NotificationInner rows in one Room table and reads them back newest first. Two insertion
 * adapters share the same binding but handle conflicts differently: insert leaves a clashing
 * stored row alone (OR IGNORE), while insertAll overwrites it (OR REPLACE). updateAll rewrites
 * rows matched by id, and deleteAll empties the table. getAll and getLatest order by timestamp
 * descending and map rows through the private cursor converter. Booleans are stored as 1 or 0 and
 * read back with a non-zero check.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obnotro.vc.bean.NotificationInner;
import java.util.ArrayList;
import java.util.List;

/** What Room's annotation processor would generate for NotificationDao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  // Used by insert. A row that clashes with a uniqueness rule, such as a repeated key, is skipped
  // silently, so the stored row, including isRead, stays unchanged.
  private final EntityInsertionAdapter<NotificationInner> __insertionAdapterOfNotificationInner_IGNORE;
  // Used by insertAll. A clashing row is replaced by the new one, so the values from the list win
  // over what is stored.
  private final EntityInsertionAdapter<NotificationInner> __insertionAdapterOfNotificationInner;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final EntityDeletionOrUpdateAdapter<NotificationInner> __updateAdapterOfNotificationInner;

  public NotificationDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfNotificationInner_IGNORE = new EntityInsertionAdapter<NotificationInner>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `NotificationInner` (`id`,`biz`,`timestamp`,`message`,`result`,`isRead`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final NotificationInner entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBiz() == null) statement.bindNull(2); else statement.bindString(2, entity.getBiz());
        statement.bindLong(3, entity.getTimestamp());
        if (entity.getMessage() == null) statement.bindNull(4); else statement.bindString(4, entity.getMessage());
        // Booleans are written as 1 or 0. The converter turns any non-zero value back into true.
        statement.bindLong(5, entity.getResult() ? 1 : 0);
        statement.bindLong(6, entity.isRead() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfNotificationInner = new EntityInsertionAdapter<NotificationInner>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationInner` (`id`,`biz`,`timestamp`,`message`,`result`,`isRead`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final NotificationInner entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBiz() == null) statement.bindNull(2); else statement.bindString(2, entity.getBiz());
        statement.bindLong(3, entity.getTimestamp());
        if (entity.getMessage() == null) statement.bindNull(4); else statement.bindString(4, entity.getMessage());
        statement.bindLong(5, entity.getResult() ? 1 : 0);
        statement.bindLong(6, entity.isRead() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from NotificationInner";
        return _query;
      }
    };
    this.__updateAdapterOfNotificationInner = new EntityDeletionOrUpdateAdapter<NotificationInner>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail the statement. The id is bound twice, as the new
        // value and in the WHERE clause, so each entity updates only the row that already has its
        // id. An unknown id changes nothing.
        return "UPDATE OR ABORT `NotificationInner` SET `id` = ?,`biz` = ?,`timestamp` = ?,`message` = ?,`result` = ?,`isRead` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final NotificationInner entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBiz() == null) statement.bindNull(2); else statement.bindString(2, entity.getBiz());
        statement.bindLong(3, entity.getTimestamp());
        if (entity.getMessage() == null) statement.bindNull(4); else statement.bindString(4, entity.getMessage());
        statement.bindLong(5, entity.getResult() ? 1 : 0);
        statement.bindLong(6, entity.isRead() ? 1 : 0);
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public void insert(final NotificationInner mNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationInner_IGNORE.insert(mNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<NotificationInner> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure part way through rolls back every row
      // of it. An empty list writes nothing.
      __insertionAdapterOfNotificationInner.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationInner> getAll() {
    final String _sql = "select * from NotificationInner order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<NotificationInner> _result = new ArrayList<NotificationInner>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comobnotrovcbeanNotificationInner(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationInner getLatest() {
    // Same order as getAll but only one row: the notification with the largest timestamp, or null
    // when the table is empty. When timestamps tie, SQLite may return any one of the tied rows.
    final String _sql = "select * from NotificationInner order by timestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final NotificationInner _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comobnotrovcbeanNotificationInner(_cursor);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally.
    // It goes back to SharedSQLiteStatement even if the delete or the commit throws.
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
  public void updateAll(final List<NotificationInner> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity inside this one transaction. Entities whose
      // id is absent from the table are not inserted; those rows are simply left alone.
      __updateAdapterOfNotificationInner.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private NotificationInner __entityCursorConverter_comobnotrovcbeanNotificationInner(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfBiz = CursorUtil.getColumnIndexOrThrow(_cursor, "biz");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
    final NotificationInner _entity;
    // id and timestamp are read as long with no null check, so a NULL in those columns reads as 0.
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpBiz = _cursor.isNull(_cursorIndexOfBiz) ? null : _cursor.getString(_cursorIndexOfBiz);
    final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
    final String _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
    // A stored 0 reads as false and anything else as true, matching the 1 or 0 written by bind.
    final boolean _tmpResult = _cursor.getInt(_cursorIndexOfResult) != 0;
    final boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
    _entity = new NotificationInner(_tmpId,_tmpBiz,_tmpTimestamp,_tmpMessage,_tmpResult,_tmpIsRead);
    return _entity;
  }

}
