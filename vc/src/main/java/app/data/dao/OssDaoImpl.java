/*
 * Keeps OSS records in one Room table. insert stores a record with INSERT OR REPLACE in its own
 * transaction, get reads the first row the query returns, and deleteAll empties the table through
 * a shared prepared statement. get has no WHERE or ORDER BY, so when several rows exist, SQLite
 * decides which one comes back. Calling deleteAll before insert leaves exactly one row for get to
 * return.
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
import com.obnotro.vc.bean.OSS;
import java.util.List;

/** What Room's annotation processor would generate for OssDao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OssDaoImpl implements OssDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OSS> __insertionAdapterOfOSS;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OssDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfOSS = new EntityInsertionAdapter<OSS>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The seven placeholders follow the column list order, and bind fills them in that same
        // order. expiration is bound as a long; the rest are bound as strings or NULL.
        return "INSERT OR REPLACE INTO `OSS` (`accessKeyId`,`token`,`accessKeySecret`,`expiration`,`cdn`,`endpoint`,`bucket`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final OSS entity) {
        if (entity.getAccessKeyId() == null) statement.bindNull(1); else statement.bindString(1, entity.getAccessKeyId());
        if (entity.getToken() == null) statement.bindNull(2); else statement.bindString(2, entity.getToken());
        if (entity.getAccessKeySecret() == null) statement.bindNull(3); else statement.bindString(3, entity.getAccessKeySecret());
        // expiration is a primitive long, so it is always bound and never NULL.
        statement.bindLong(4, entity.getExpiration());
        if (entity.getCdn() == null) statement.bindNull(5); else statement.bindString(5, entity.getCdn());
        if (entity.getEndpoint() == null) statement.bindNull(6); else statement.bindString(6, entity.getEndpoint());
        if (entity.getBucket() == null) statement.bindNull(7); else statement.bindString(7, entity.getBucket());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from OSS";
        return _query;
      }
    };
  }

  @Override
  public OSS get() {
    // An empty table gives null. Otherwise only the first row of the cursor is turned into an OSS.
    final String _sql = "select * from OSS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final OSS _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comobnotrovcbeanOSS(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are both given back in finally, even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final OSS data) {
    __db.assertNotSuspendingTransaction();
    // If insert throws before setTransactionSuccessful, endTransaction rolls back and leaves the
    // table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOSS.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquiring before the transaction and releasing in the outer finally returns the shared
    // statement on every path, including a failed commit.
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

  private OSS __entityCursorConverter_comobnotrovcbeanOSS(@NonNull final Cursor _cursor) {
    // Indexes are looked up by column name for each row converted. get converts at most one row.
    final int _cursorIndexOfAccessKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKeyId");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
    final int _cursorIndexOfAccessKeySecret = CursorUtil.getColumnIndexOrThrow(_cursor, "accessKeySecret");
    final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
    final int _cursorIndexOfCdn = CursorUtil.getColumnIndexOrThrow(_cursor, "cdn");
    final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
    final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
    final OSS _entity;
    final String _tmpAccessKeyId = _cursor.isNull(_cursorIndexOfAccessKeyId) ? null : _cursor.getString(_cursorIndexOfAccessKeyId);
    final String _tmpToken = _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken);
    final String _tmpAccessKeySecret = _cursor.isNull(_cursorIndexOfAccessKeySecret) ? null : _cursor.getString(_cursorIndexOfAccessKeySecret);
    // Read with getLong and no null check, so a NULL expiration comes back as 0.
    final long _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
    final String _tmpCdn = _cursor.isNull(_cursorIndexOfCdn) ? null : _cursor.getString(_cursorIndexOfCdn);
    final String _tmpEndpoint = _cursor.isNull(_cursorIndexOfEndpoint) ? null : _cursor.getString(_cursorIndexOfEndpoint);
    final String _tmpBucket = _cursor.isNull(_cursorIndexOfBucket) ? null : _cursor.getString(_cursorIndexOfBucket);
    _entity = new OSS(_tmpAccessKeyId,_tmpToken,_tmpAccessKeySecret,_tmpExpiration,_tmpCdn,_tmpEndpoint,_tmpBucket);
    return _entity;
  }

}
