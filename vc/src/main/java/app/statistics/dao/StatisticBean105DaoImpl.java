/*
 * Reads and deletes rows of the `StatisticBean105` table through Room for the `Statistic105Dao`
 * interface. The constructor builds statement adapters over the shared `RoomDatabase`. `getAll`
 * reads up to 50 rows into beans through a single cursor, and `delete` removes one row by its `id`
 * inside a transaction. Both public methods run Room's check against being called from within a
 * suspending transaction before querying. Both also free their cursor, pooled statement or
 * transaction in `finally` blocks, so a failure leaves none of them open.
 */
package app.statistics.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnotro.libs.statistics.bean.StatisticBean105;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method goes through the one `RoomDatabase` passed to the constructor, so all reads and
 * deletes share its connection and transaction state.
 */
public final class StatisticBean105DaoImpl implements Statistic105Dao {
  public final RoomDatabase __db;
  /**
   * Built once in the constructor and reused by each `delete` call; its statement binds only the
   * `id`, so the bean's other fields play no part in which row is removed.
   */
  public final EntityDeletionOrUpdateAdapter<StatisticBean105> __deleteAdapterOfStatisticBean105;

  public StatisticBean105DaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is created but not kept; this DAO exposes no insert.
    new EntityInsertionAdapter<StatisticBean105>(__db)
            {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL while a nonzero id is written as given, and
        // `OR REPLACE` deletes and replaces a row that clashes on a unique constraint instead of
        // failing; the column order here fixes the 1-based bind positions used in `bind` below.
        return "INSERT OR REPLACE INTO `StatisticBean105` (`id`,`pn`,`ct`,`pi`,`ui`,`ai`,`at`,`sm`,`vc`,`vn`,`ch`,`ap`,`ad`,`ac`,`se`,`sr`,`sa`,`pt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticBean105 value) {
        // Positions 1 to 18 follow the query's column list one to one; `id`, `pn`, `ch` and `sa`
        // come from primitive getters and are bound as longs, and every other field binds NULL
        // when its getter returns null. Example: a bean with id 0 and a null `ct` binds 0 at
        // position 1, which nullif makes NULL, and NULL at position 3.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPn());
        if (value.getCt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCt());
        }
        if (value.getPi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPi());
        }
        if (value.getUi() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUi());
        }
        if (value.getAi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAi());
        }
        if (value.getAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAt());
        }
        if (value.getSm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSm());
        }
        if (value.getVc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVc());
        }
        if (value.getVn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVn());
        }
        stmt.bindLong(11, value.getCh());
        if (value.getAp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAp());
        }
        if (value.getAd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAd());
        }
        if (value.getAc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAc());
        }
        if (value.getSe() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSe());
        }
        if (value.getSr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSr());
        }
        stmt.bindLong(17, value.getSa());
        if (value.getPt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPt());
        }
      }
    };
    this.__deleteAdapterOfStatisticBean105 = new EntityDeletionOrUpdateAdapter<StatisticBean105>(__db)
            {
      @Override
      public String createQuery() {
        // Matching on `id` alone means a bean whose id is in no row deletes nothing and raises no
        // error.
        return "DELETE FROM `StatisticBean105` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticBean105 value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public List<StatisticBean105> getAll() {
    // With no ORDER BY the query does not fix which 50 rows return or in what order; a table of
    // 120 rows yields 50 beans and an empty table yields an empty list, never null.
    final String _sql = "select * from statisticbean105 limit 50";
    // The 0 is the number of bind arguments; the statement comes from Room's shared pool and must
    // be handed back, which the `finally` block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check against making this blocking read from within a suspending transaction's
    // coroutine context; it throws before any query runs.
    __db.assertNotSuspendingTransaction();
    // `false` tells Room not to copy the cursor into memory first and `null` supplies no
    // cancellation signal, so rows are read from the live cursor until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once, before the loop, and the call throws if the column
      // is absent, so a table lacking any of these 18 columns fails here rather than yielding
      // half-filled beans.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "ui");
      final int _cursorIndexOfGaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ai");
      final int _cursorIndexOfAbTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
      final int _cursorIndexOfSimInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "vn");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "ch");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "ap");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "ac");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "sr");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sa");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
      // Sized from the cursor's row count, which the LIMIT caps at 50.
      final List<StatisticBean105> _result = new ArrayList<StatisticBean105>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatisticBean105 _item;
        _item = new StatisticBean105();
        final int _tmpId;
        // Integer columns (`id`, `pn`, `ch`, `sa`) are read with `getInt` and set with no null
        // check, matching their primitive setters.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpProductNumber;
        _tmpProductNumber = _cursor.getInt(_cursorIndexOfProductNumber);
        _item.setPn(_tmpProductNumber);
        final String _tmpCreateTime;
        // Text columns are tested with `isNull` first so a SQL NULL reaches the bean as null, the
        // reverse of the null binding in the insertion adapter.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCt(_tmpCreateTime);
        final String _tmpPackageId;
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _tmpPackageId = null;
        } else {
          _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
        }
        _item.setPi(_tmpPackageId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUi(_tmpUniqueId);
        final String _tmpGaid;
        if (_cursor.isNull(_cursorIndexOfGaid)) {
          _tmpGaid = null;
        } else {
          _tmpGaid = _cursor.getString(_cursorIndexOfGaid);
        }
        _item.setAi(_tmpGaid);
        final String _tmpAbTestId;
        if (_cursor.isNull(_cursorIndexOfAbTestId)) {
          _tmpAbTestId = null;
        } else {
          _tmpAbTestId = _cursor.getString(_cursorIndexOfAbTestId);
        }
        _item.setAt(_tmpAbTestId);
        final String _tmpSimInfo;
        if (_cursor.isNull(_cursorIndexOfSimInfo)) {
          _tmpSimInfo = null;
        } else {
          _tmpSimInfo = _cursor.getString(_cursorIndexOfSimInfo);
        }
        _item.setSm(_tmpSimInfo);
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        _item.setVc(_tmpVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.setVn(_tmpVersionName);
        final int _tmpChannel;
        _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
        _item.setCh(_tmpChannel);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAp(_tmpAppId);
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        _item.setAd(_tmpAdId);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        _item.setAc(_tmpAction);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSe(_tmpSessionId);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSr(_tmpSource);
        final int _tmpSampleRate;
        _tmpSampleRate = _cursor.getInt(_cursorIndexOfSampleRate);
        _item.setSa(_tmpSampleRate);
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        _item.setPt(_tmpPageType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled statement whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }


  @Override
  public void delete(final StatisticBean105 bean) {
    // The check runs before `beginTransaction`, so a call from a suspending transaction's context
    // fails without opening a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the bean's id and runs the DELETE; the removed-row count that `handle` returns is
      // not used, so deleting an absent row is silent.
      __deleteAdapterOfStatisticBean105.handle(bean);
      // Marking success before `endTransaction` commits the delete; if `handle` throws, this line
      // is skipped and `endTransaction` rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
