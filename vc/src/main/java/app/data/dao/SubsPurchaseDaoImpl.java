/*
 * Records SubsPurchaseInfo rows in a Room table and removes them by orderId. insert stores a row
 * with INSERT OR REPLACE, and delete runs a DELETE matched on the entity's orderId alone. getAll
 * returns every stored row, in no set order. Each write runs in its own transaction, and reads map
 * rows through the private converter.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obnotro.vc.bean.SubsPurchaseInfo;
import java.util.ArrayList;
import java.util.List;

/** What Room's annotation processor would generate for SubsPurchaseDao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubsPurchaseDaoImpl implements SubsPurchaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubsPurchaseInfo> __insertionAdapterOfSubsPurchaseInfo;
  // Only orderId is bound when deleting. Any entity carrying the right orderId removes the stored
  // row, even if its other fields differ.
  private final EntityDeletionOrUpdateAdapter<SubsPurchaseInfo> __deletionAdapterOfSubsPurchaseInfo;

  public SubsPurchaseDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfSubsPurchaseInfo = new EntityInsertionAdapter<SubsPurchaseInfo>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, inserting a purchase that clashes with a unique column of a stored row
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `SubsPurchaseInfo` (`orderId`,`userId`,`token`,`productId`,`type`,`what`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SubsPurchaseInfo entity) {
        if (entity.getOrderId() == null) statement.bindNull(1); else statement.bindString(1, entity.getOrderId());
        statement.bindLong(2, entity.getUserId());
        if (entity.getToken() == null) statement.bindNull(3); else statement.bindString(3, entity.getToken());
        if (entity.getProductId() == null) statement.bindNull(4); else statement.bindString(4, entity.getProductId());
        if (entity.getType() == null) statement.bindNull(5); else statement.bindString(5, entity.getType());
        statement.bindLong(6, entity.getWhat());
      }
    };
    this.__deletionAdapterOfSubsPurchaseInfo = new EntityDeletionOrUpdateAdapter<SubsPurchaseInfo>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `SubsPurchaseInfo` WHERE `orderId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SubsPurchaseInfo entity) {
        // A null orderId binds NULL. Since orderId = NULL matches nothing in SQL, such a delete
        // removes no row.
        if (entity.getOrderId() == null) statement.bindNull(1); else statement.bindString(1, entity.getOrderId());
      }
    };
  }

  @Override
  public void insert(final SubsPurchaseInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubsPurchaseInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      // Ending in finally rolls back if insert threw before setTransactionSuccessful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SubsPurchaseInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the DELETE once. An orderId that is not in the table
      // changes nothing and does not throw.
      __deletionAdapterOfSubsPurchaseInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SubsPurchaseInfo> getAll() {
    // There is no ORDER BY, so the list order is whatever SQLite returns. An empty table gives an
    // empty list.
    final String _sql = "select * from SubsPurchaseInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is taken from the row count, and each moveToNext step converts one row.
      final List<SubsPurchaseInfo> _result = new ArrayList<SubsPurchaseInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comobnotrovcbeanSubsPurchaseInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column positions are looked up by name on each call, so the row's column order need not match
  // the entity's field order.
  private SubsPurchaseInfo __entityCursorConverter_comobnotrovcbeanSubsPurchaseInfo(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfWhat = CursorUtil.getColumnIndexOrThrow(_cursor, "what");
    final SubsPurchaseInfo _entity;
    final String _tmpOrderId = _cursor.isNull(_cursorIndexOfOrderId) ? null : _cursor.getString(_cursorIndexOfOrderId);
    // userId and what are read as long and int with no null checks, so a NULL would read as 0.
    final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
    final String _tmpToken = _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken);
    final String _tmpProductId = _cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId);
    final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final int _tmpWhat = _cursor.getInt(_cursorIndexOfWhat);
    _entity = new SubsPurchaseInfo(_tmpOrderId,_tmpUserId,_tmpToken,_tmpProductId,_tmpType,_tmpWhat);
    return _entity;
  }

}
