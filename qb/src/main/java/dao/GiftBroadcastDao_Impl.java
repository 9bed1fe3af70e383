/*
 * Backs GiftBroadcastDao. insert writes one GiftBroadcast row and returns its row id, and
 * getLatest reads back the newest rows up to a limit. Both calls block and must not run inside a
 * suspending transaction. The insert uses INSERT OR ABORT, so a row that conflicts with one
 * already stored fails instead of replacing it.
 */
package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lorrebex.libs.net.GiftBroadcast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What Room's annotation processor would generate for GiftBroadcastDao (written by hand: no processor runs here). */
public final class GiftBroadcastDao_Impl implements GiftBroadcastDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GiftBroadcast> __insertionAdapterOfGiftBroadcast;

  public GiftBroadcastDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfGiftBroadcast = new EntityInsertionAdapter<GiftBroadcast>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) inserts NULL in place of an id of 0 and inserts any other id as given: id 0
        // goes in as NULL, while id 7 goes in as 7.
        return "INSERT OR ABORT INTO `gift_broadcast` (`type`,`send_id`,`send_name`,`avatar`,`send_gender`,`receiver_id`,`receiver_name`,`receiver_gender`,`gift_id`,`count`,`time`,`push_time`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GiftBroadcast entity) {
        // Parameter positions follow the INSERT's column list, with id bound last as the
        // thirteenth.
        statement.bindLong(1, entity.getType());
        statement.bindLong(2, entity.getSenderId());
        statement.bindString(3, entity.getSenderName());
        statement.bindString(4, entity.getAvatarUrl());
        statement.bindLong(5, entity.getSenderGender());
        statement.bindLong(6, entity.getReceiverId());
        statement.bindString(7, entity.getReceiverName());
        statement.bindLong(8, entity.getReceiverGender());
        statement.bindLong(9, entity.getGiftId());
        statement.bindLong(10, entity.getQuantity());
        statement.bindLong(11, entity.getTime());
        statement.bindLong(12, entity.getPushTime());
        statement.bindLong(13, entity.getId());
      }
    };
  }

  @Override
  public long insert(final GiftBroadcast broadcast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id from insertAndReturnId is returned to the caller only after the transaction is
      // marked successful.
      final long _result = __insertionAdapterOfGiftBroadcast.insertAndReturnId(broadcast);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GiftBroadcast> getLatest(final int count) {
    // Sorts by push_time and then by id, so ties come out in a fixed order: two broadcasts pushed
    // at 100 with ids 4 and 9 come out 9 first, then 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gift_broadcast ORDER BY push_time DESC, id DESC LIMIT ?", 1);
    // count fills the LIMIT. A count of 0 gives an empty list, and in SQLite a negative count
    // removes the limit.
    _statement.bindLong(1, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GiftBroadcast> _result = new ArrayList<GiftBroadcast>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Constructor arguments follow the table's column order, each column found by name, with
        // id read last to match its place in the insert.
        final GiftBroadcast _item = new GiftBroadcast(
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "send_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "send_name")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "send_gender")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_name")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_gender")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "gift_id")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "count")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "push_time")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if reading a row throws, so the cursor and the pooled query are always released.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
