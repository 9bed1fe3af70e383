/*
 * Stores QuickMsg rows and exposes them as LiveData ordered by times, largest first. getAllLive
 * registers its query with the invalidation tracker on the QuickMsg table. Any insert, insertAll
 * or deleteById committed through this database then makes active observers receive a fresh list.
 * Inserts use INSERT OR REPLACE, with an id of 0 meaning that no id was given.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obnotro.vc.bean.QuickMsg;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What Room's annotation processor would generate for QuickMsgDao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuickMsgDaoImpl implements QuickMsgDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuickMsg> __insertionAdapterOfQuickMsg;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public QuickMsgDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfQuickMsg = new EntityInsertionAdapter<QuickMsg>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends NULL instead of 0. If id is an integer primary key, SQLite then picks
        // a new id for the row. A non-zero id such as 3 replaces the row already holding 3.
        return "INSERT OR REPLACE INTO `QuickMsg` (`id`,`content`,`times`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final QuickMsg entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getContent() == null) statement.bindNull(2); else statement.bindString(2, entity.getContent());
        statement.bindLong(3, entity.getTimes());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete FROM QuickMsg WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<QuickMsg>> getAllLive() {
    final String _sql = "Select * from QuickMsg ORDER BY times DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is re-run whenever the QuickMsg table changes while the LiveData has observers.
    // false means the callable runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"QuickMsg"}, false, new Callable<List<QuickMsg>>() {
      @Override
      public List<QuickMsg> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<QuickMsg> _result = new ArrayList<QuickMsg>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comobnotrovcbeanQuickMsg(_cursor));
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is reused on every re-run and released
          // in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, since the
        // LiveData may query again at any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<QuickMsg> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuickMsg.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is bound before the try, so the statement holds it when executeUpdateDelete runs. An
    // id with no matching row deletes nothing.
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void insert(final QuickMsg msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuickMsg.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private QuickMsg __entityCursorConverter_comobnotrovcbeanQuickMsg(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
    final QuickMsg _entity;
    // id is read as an int and times as a long, matching the int id taken by deleteById. NULLs
    // would read as 0.
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
    final long _tmpTimes = _cursor.getLong(_cursorIndexOfTimes);
    _entity = new QuickMsg(_tmpId,_tmpContent,_tmpTimes);
    return _entity;
  }

}
