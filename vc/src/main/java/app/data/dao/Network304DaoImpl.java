/*
 * Reads and writes rows of the network_304 table through a Room database. insert writes one
 * Network304 with INSERT OR REPLACE inside its own transaction. findByKey runs a single-row lookup
 * by key304 and turns the row into a Network304 through the private cursor converter. Each string
 * field is bound as SQL NULL when it is null and read back as null the same way, so null survives
 * the round trip.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obnotro.vc.bean.Network304;
import java.util.List;

/** What Room's annotation processor would generate for Network304Dao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Network304DaoImpl implements Network304Dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Network304> __insertionAdapterOfNetwork304;

  public Network304DaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfNetwork304 = new EntityInsertionAdapter<Network304>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with a uniqueness rule of the table is deleted and
        // the new one is stored, instead of the insert failing.
        return "INSERT OR REPLACE INTO `network_304` (`key304`,`eTag`,`data`,`ext`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Network304 entity) {
        // Parameters are 1-based and follow the column order of the query above. Reordering only
        // one side would store values in the wrong columns.
        if (entity.getKey304() == null) statement.bindNull(1); else statement.bindString(1, entity.getKey304());
        if (entity.getETag() == null) statement.bindNull(2); else statement.bindString(2, entity.getETag());
        if (entity.getData() == null) statement.bindNull(3); else statement.bindString(3, entity.getData());
        if (entity.getExt() == null) statement.bindNull(4); else statement.bindString(4, entity.getExt());
      }
    };
  }

  @Override
  public void insert(final Network304 network304) {
    // Room throws here if this is called from inside a suspending transaction. Ending the
    // transaction in finally rolls back when insert throws, because setTransactionSuccessful is
    // then skipped.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNetwork304.insert(network304);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Network304 findByKey(final String key304) {
    final String _sql = "select * from network_304 where key304 = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL. Since key304 = NULL is never true in SQL, such a lookup matches no
    // row and returns null.
    if (key304 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key304);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Network304 _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comobnotrovcbeanNetwork304(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  private Network304 __entityCursorConverter_comobnotrovcbeanNetwork304(@NonNull final Cursor _cursor) {
    // Columns are found by name, so select * works whatever the column order. A missing column
    // throws IllegalArgumentException.
    final int _cursorIndexOfKey304 = CursorUtil.getColumnIndexOrThrow(_cursor, "key304");
    final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
    final Network304 _entity;
    final String _tmpKey304 = _cursor.isNull(_cursorIndexOfKey304) ? null : _cursor.getString(_cursorIndexOfKey304);
    final String _tmpETag = _cursor.isNull(_cursorIndexOfETag) ? null : _cursor.getString(_cursorIndexOfETag);
    final String _tmpData = _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData);
    final String _tmpExt = _cursor.isNull(_cursorIndexOfExt) ? null : _cursor.getString(_cursorIndexOfExt);
    _entity = new Network304(_tmpKey304,_tmpETag,_tmpData,_tmpExt);
    return _entity;
  }

}
