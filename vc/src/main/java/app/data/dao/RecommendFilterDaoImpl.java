/*
 * Saves and loads RecommendFilter rows looked up by userId in a Room table. insert writes with
 * INSERT OR REPLACE, and findByUserId reads the matching row through the private converter.
 * deleteByUserId removes that user's rows through a shared prepared statement. Every call runs on
 * the caller's thread after assertNotSuspendingTransaction, and each write runs in its own
 * transaction.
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
import com.obnotro.vc.bean.RecommendFilter;
import java.util.List;

/** What Room's annotation processor would generate for RecommendFilterDao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendFilterDaoImpl implements RecommendFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecommendFilter> __insertionAdapterOfRecommendFilter;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public RecommendFilterDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfRecommendFilter = new EntityInsertionAdapter<RecommendFilter>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new filter that clashes with a stored row on a unique column replaces
        // that row. Ages and distances are plain integers and always bound; only region may be
        // NULL.
        return "INSERT OR REPLACE INTO `RecommendFilter` (`userId`,`minAge`,`maxAge`,`minDistance`,`maxDistance`,`region`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final RecommendFilter entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getMinAge());
        statement.bindLong(3, entity.getMaxAge());
        statement.bindLong(4, entity.getMinDistance());
        statement.bindLong(5, entity.getMaxDistance());
        if (entity.getRegion() == null) statement.bindNull(6); else statement.bindString(6, entity.getRegion());
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from RecommendFilter where userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RecommendFilter filter) {
    // Room throws here if called inside a suspending transaction. The write then commits in
    // finally only if setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendFilter.insert(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    // The userId is bound onto the shared statement before the transaction starts. A userId with
    // no row deletes nothing.
    _stmt.bindLong(1, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public RecommendFilter findByUserId(final long userId) {
    // There is no LIMIT. If several rows share a userId, only the first one the cursor returns is
    // converted. No row gives null.
    final String _sql = "select * from RecommendFilter where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final RecommendFilter _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comobnotrovcbeanRecommendFilter(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to its pool whether conversion succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  private RecommendFilter __entityCursorConverter_comobnotrovcbeanRecommendFilter(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "minAge");
    final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAge");
    final int _cursorIndexOfMinDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "minDistance");
    final int _cursorIndexOfMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDistance");
    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
    final RecommendFilter _entity;
    final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
    // Ages and distances are bound with bindLong but read back with getInt. For example, a minAge
    // of 18 reads back as 18.
    final int _tmpMinAge = _cursor.getInt(_cursorIndexOfMinAge);
    final int _tmpMaxAge = _cursor.getInt(_cursorIndexOfMaxAge);
    final int _tmpMinDistance = _cursor.getInt(_cursorIndexOfMinDistance);
    final int _tmpMaxDistance = _cursor.getInt(_cursorIndexOfMaxDistance);
    // region is the only nullable column read here. A NULL becomes null in the entity.
    final String _tmpRegion = _cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion);
    _entity = new RecommendFilter(_tmpUserId,_tmpMinAge,_tmpMaxAge,_tmpMinDistance,_tmpMaxDistance,_tmpRegion);
    return _entity;
  }

}
