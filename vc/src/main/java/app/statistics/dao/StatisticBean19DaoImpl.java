/*
 * Inserts, deletes and reads rows of the `StatisticBean19` table through Room for the
 * `Statistic19Dao` interface. The constructor builds two statement adapters over the shared
 * `RoomDatabase`. `insert` writes a bean with INSERT OR REPLACE and `delete` removes the row with
 * the bean's `id`, each inside its own transaction. `getFirst` reads a single row into a new bean,
 * or returns null when the table is empty. All three public methods run Room's check against being
 * called from within a suspending transaction before they touch the database.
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

import com.obnotro.libs.statistics.bean.StatisticBean19;

/**
 * Holds no state besides the database and the two adapters, all final, so one instance serves
 * every call on the same database.
 */
public final class StatisticBean19DaoImpl implements Statistic19Dao {
  public final RoomDatabase __db;
  /**
   * Built once and reused by each `insert`; its SQL and binding fix the 20-column layout that
   * `getFirst` reads back by name.
   */
  public final EntityInsertionAdapter<StatisticBean19> __insertAdapterOfStatisticBean19;
  public final EntityDeletionOrUpdateAdapter<StatisticBean19> __deleteAdapterOfStatisticBean19;

  public StatisticBean19DaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStatisticBean19 = new EntityInsertionAdapter<StatisticBean19>(__db)
            {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes an id of 0 as NULL while any other id is written as given, and `OR
        // REPLACE` deletes and replaces a row that clashes on a unique constraint instead of
        // failing. Example: a bean with id 0 binds 0 at position 1, which this SQL turns into
        // NULL.
        return "INSERT OR REPLACE INTO `StatisticBean19` (`id`,`pn`,`ct`,`pi`,`ui`,`ai`,`at`,`os`,`rm`,`md`,`mp`,`sm`,`la`,`vc`,`vn`,`uo`,`ch`,`re`,`se`,`te`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticBean19 value) {
        // Bind positions run 1 to 20 in the query's column order; `id`, `pn`, `mp`, `uo` and `ch`
        // come from primitive getters and are bound as longs, while every other field binds NULL
        // when its getter returns null. Adding a column therefore means changing the SQL list, its
        // placeholder count and these indexes together.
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
        if (value.getOs() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOs());
        }
        if (value.getRm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRm());
        }
        if (value.getMd() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMd());
        }
        stmt.bindLong(11, value.getMp());
        if (value.getSm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSm());
        }
        if (value.getLa() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLa());
        }
        if (value.getVc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVc());
        }
        if (value.getVn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVn());
        }
        stmt.bindLong(16, value.getUo());
        stmt.bindLong(17, value.getCh());
        if (value.getRe() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRe());
        }
        if (value.getSe() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSe());
        }
        if (value.getTe() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTe());
        }
      }
    };
    this.__deleteAdapterOfStatisticBean19 = new EntityDeletionOrUpdateAdapter<StatisticBean19>(__db)
            {
      @Override
      public String createQuery() {
        // Only the `id` is bound, so a bean matching no row deletes nothing and no error is
        // raised.
        return "DELETE FROM `StatisticBean19` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticBean19 value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final StatisticBean19 bean) {
    // The guard runs before the transaction opens, so a call from a suspending transaction's
    // context fails without touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the bean through the adapter and runs the INSERT; no row id comes back to the
      // caller, and the bean passed in keeps whatever id it had, including 0.
      __insertAdapterOfStatisticBean19.insert(bean);
      // Marks success so `endTransaction` commits; if the insert throws, this is skipped and the
      // write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StatisticBean19 bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE bound to the bean's id; the affected-row count from `handle` is dropped.
      __deleteAdapterOfStatisticBean19.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StatisticBean19 getFirst() {
    // With no ORDER BY, the query does not fix which row comes first, so callers get whichever
    // stored row SQLite returns, not a chosen one such as the oldest.
    final String _sql = "select * from statisticbean19 limit 1";
    // No bind arguments; the pooled statement is handed back in the `finally` block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no copy into memory and no cancellation signal, and is
    // closed in `finally`.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name before any row is read, so a missing column throws here even
      // when the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "ui");
      final int _cursorIndexOfGaid = CursorUtil.getColumnIndexOrThrow(_cursor, "ai");
      final int _cursorIndexOfAbTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "rm");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "md");
      final int _cursorIndexOfScreenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mp");
      final int _cursorIndexOfSimInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "la");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "vn");
      final int _cursorIndexOfUserOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "uo");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "ch");
      final int _cursorIndexOfReferrer = CursorUtil.getColumnIndexOrThrow(_cursor, "re");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "se");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "te");
      final StatisticBean19 _result;
      // `moveToFirst` is false for an empty result, which sends control to the null branch;
      // otherwise the one row is copied field by field into a new bean.
      if(_cursor.moveToFirst()) {
        _result = new StatisticBean19();
        final int _tmpId;
        // `id`, `pn`, `mp`, `uo` and `ch` are read with `getInt` with no null check, while the
        // text columns below go through `isNull` first so a SQL NULL becomes a null field.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpProductNumber;
        _tmpProductNumber = _cursor.getInt(_cursorIndexOfProductNumber);
        _result.setPn(_tmpProductNumber);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCt(_tmpCreateTime);
        final String _tmpPackageId;
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _tmpPackageId = null;
        } else {
          _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
        }
        _result.setPi(_tmpPackageId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _result.setUi(_tmpUniqueId);
        final String _tmpGaid;
        if (_cursor.isNull(_cursorIndexOfGaid)) {
          _tmpGaid = null;
        } else {
          _tmpGaid = _cursor.getString(_cursorIndexOfGaid);
        }
        _result.setAi(_tmpGaid);
        final String _tmpAbTestId;
        if (_cursor.isNull(_cursorIndexOfAbTestId)) {
          _tmpAbTestId = null;
        } else {
          _tmpAbTestId = _cursor.getString(_cursorIndexOfAbTestId);
        }
        _result.setAt(_tmpAbTestId);
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        _result.setOs(_tmpOsVersion);
        final String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        }
        _result.setRm(_tmpManufacturer);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _result.setMd(_tmpDeviceModel);
        final int _tmpScreenMode;
        _tmpScreenMode = _cursor.getInt(_cursorIndexOfScreenMode);
        _result.setMp(_tmpScreenMode);
        final String _tmpSimInfo;
        if (_cursor.isNull(_cursorIndexOfSimInfo)) {
          _tmpSimInfo = null;
        } else {
          _tmpSimInfo = _cursor.getString(_cursorIndexOfSimInfo);
        }
        _result.setSm(_tmpSimInfo);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLa(_tmpLanguage);
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        _result.setVc(_tmpVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _result.setVn(_tmpVersionName);
        final int _tmpUserOrientation;
        _tmpUserOrientation = _cursor.getInt(_cursorIndexOfUserOrientation);
        _result.setUo(_tmpUserOrientation);
        final int _tmpChannel;
        _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
        _result.setCh(_tmpChannel);
        final String _tmpReferrer;
        if (_cursor.isNull(_cursorIndexOfReferrer)) {
          _tmpReferrer = null;
        } else {
          _tmpReferrer = _cursor.getString(_cursorIndexOfReferrer);
        }
        _result.setRe(_tmpReferrer);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSe(_tmpSessionId);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        _result.setTe(_tmpTenantId);
      } else {
        // Callers must handle null here: an empty table is the usual way to get it, not an error.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to Room's pool whether the read returned a
      // bean, returned null or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
