/*
 * Keeps Translate rows that are looked up by an md5 string, each holding a result map and a
 * timestamp, and removes rows older than a given timestamp. Writes go through one reusable
 * insertion adapter. Reads bind a pooled query and turn the first row into a Translate through the
 * private cursor converter. The result map is stored as a string through the shared
 * TranslateConverter in both directions. Every method blocks the calling thread, so it must run
 * off the main thread and outside a Room suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obnotro.vc.bean.Translate;
import com.obnotro.vc.bean.conveter.TranslateConverter;
import java.util.List;
import java.util.Map;

/** What Room's annotation processor would generate for TranslateDao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateDaoImpl implements TranslateDao {
  private final RoomDatabase __db;

  // One converter instance serves both the insert bind and the cursor read, so the string that
  // mapToString writes is the one stringToMap later parses.
  private final TranslateConverter __translateConverter = new TranslateConverter();
  private final EntityInsertionAdapter<Translate> __insertionAdapterOfTranslate;
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public TranslateDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfTranslate = new EntityInsertionAdapter<Translate>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an insert that clashes with an existing row's unique key deletes that
        // row and writes the new one instead of throwing.
        return "INSERT OR REPLACE INTO `Translate` (`md5`,`result`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Translate entity) {
        if (entity.getMd5() == null) statement.bindNull(1); else statement.bindString(1, entity.getMd5());
        final String _tmp_1 = __translateConverter.mapToString(entity.getResult());
        if (_tmp_1 == null) statement.bindNull(2); else statement.bindString(2, _tmp_1);
        statement.bindLong(3, entity.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict: with timestamp 1000, a row stamped 999 is deleted and a row
        // stamped 1000 is kept.
        final String _query = "DELETE FROM Translate WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public Translate get(final String msgMd5) {
    final String _sql = "SELECT * FROM Translate WHERE md5 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null md5 binds SQL NULL, and md5 = NULL is never true in SQL, so the lookup then returns
    // null.
    if (msgMd5 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, msgMd5);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Translate _result;
      // Only the first matching row is read; when no row matches, the result is null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comobnotrovcbeanTranslate(_cursor);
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
  public void insert(final Translate data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslate.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlderThan(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused while it is free. The release in the outer finally hands it
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    _stmt.bindLong(1, timestamp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  // Columns are found by name, so their order in the SELECT * result does not matter; a missing
  // column throws. A NULL result column is passed to stringToMap as null rather than skipped.
  private Translate __entityCursorConverter_comobnotrovcbeanTranslate(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final Translate _entity;
    final String _tmpMd5 = _cursor.isNull(_cursorIndexOfMd5) ? null : _cursor.getString(_cursorIndexOfMd5);
    final Map<String, String> _tmpResult = __translateConverter.stringToMap(_cursor.isNull(_cursorIndexOfResult) ? null : _cursor.getString(_cursorIndexOfResult));
    final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
    _entity = new Translate(_tmpMd5,_tmpResult,_tmpTimestamp);
    return _entity;
  }

}
