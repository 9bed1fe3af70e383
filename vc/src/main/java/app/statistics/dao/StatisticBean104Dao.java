/*
 * Room data-access code for the StatisticBean104 table with insert, delete and a capped read.
 * insert writes a bean with INSERT OR REPLACE, delete removes the row carrying the bean's id, and
 * getAll maps at most 50 rows back into beans. Each write runs in its own transaction, and each
 * method asserts it is not inside a suspending transaction before touching the database. The two
 * SQL adapters are built once in the constructor and reused by every call.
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

import com.obnotro.libs.statistics.bean.StatisticBean104;

import java.util.ArrayList;
import java.util.List;

public final class StatisticBean104Dao implements Statistic104Dao {
    /**
     * Shared by all three methods for querying and for transaction control.
     */
    public final RoomDatabase database;
    /**
     * Binds only the bean's id, so deletion ignores every other field of the bean.
     */
    public final EntityDeletionOrUpdateAdapter<StatisticBean104> deleteAdapter;
    /**
     * Holds the compiled INSERT OR REPLACE statement so insert only binds and executes on each
     * call.
     */
    public final EntityInsertionAdapter<StatisticBean104> insertAdapter;

    public StatisticBean104Dao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<StatisticBean104>(roomDatabase) {
            @Override
            public String createQuery() {
                // The nullif turns an id of 0 into NULL, so if id is the integer primary key
                // SQLite assigns a new one; a nonzero id that already exists replaces that row
                // rather than raising a constraint error.
                return "INSERT OR REPLACE INTO `StatisticBean104` (`id`,`pn`,`ct`,`pi`,`ui`,`ai`,`at`,`sm`,`vc`,`vn`,`ch`,`op`,`oj`,`ac`,`et`,`sr`,`tb`,`mk`,`ob`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StatisticBean104 statisticBean104) {
                // Parameter positions 1 to 19 follow the column list above; id, pn and ch are
                // bound as numbers with no null check, while each text field binds NULL when its
                // getter returns null.
                supportSQLiteStatement.bindLong(1, (long) statisticBean104.getId());
                supportSQLiteStatement.bindLong(2, (long) statisticBean104.getPn());
                if (statisticBean104.getCt() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, statisticBean104.getCt());
                }
                if (statisticBean104.getPi() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, statisticBean104.getPi());
                }
                if (statisticBean104.getUi() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, statisticBean104.getUi());
                }
                if (statisticBean104.getAi() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, statisticBean104.getAi());
                }
                if (statisticBean104.getAt() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, statisticBean104.getAt());
                }
                if (statisticBean104.getSm() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, statisticBean104.getSm());
                }
                if (statisticBean104.getVc() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, statisticBean104.getVc());
                }
                if (statisticBean104.getVn() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, statisticBean104.getVn());
                }
                supportSQLiteStatement.bindLong(11, (long) statisticBean104.getCh());
                if (statisticBean104.getOp() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, statisticBean104.getOp());
                }
                if (statisticBean104.getOj() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, statisticBean104.getOj());
                }
                if (statisticBean104.getAc() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, statisticBean104.getAc());
                }
                if (statisticBean104.getEt() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, statisticBean104.getEt());
                }
                if (statisticBean104.getSr() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, statisticBean104.getSr());
                }
                if (statisticBean104.getTb() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, statisticBean104.getTb());
                }
                if (statisticBean104.getMk() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, statisticBean104.getMk());
                }
                if (statisticBean104.getOb() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, statisticBean104.getOb());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StatisticBean104>(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on id only; a bean whose id is not stored deletes nothing and raises no
                // error.
                return "DELETE FROM `StatisticBean104` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StatisticBean104 statisticBean104) {
                supportSQLiteStatement.bindLong(1, (long) statisticBean104.getId());
            }
        };
    }

    @Override
    public void insert(StatisticBean104 statisticBean104) {
        // Throws if called inside a suspending transaction, where this blocking write is not
        // allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A bean with id 0 gets a new row; a bean with id 7 replaces any existing row 7 as a
            // whole, so fields left null on the bean become NULL in the table.
            this.insertAdapter.insert(statisticBean104);
            // Reached only if insert returns normally; if it throws, endTransaction below rolls
            // the write back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(StatisticBean104 statisticBean104) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // setTransactionSuccessful follows only a normal return from handle, so a failed
            // delete is rolled back by endTransaction instead of committed.
            this.deleteAdapter.handle(statisticBean104);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<StatisticBean104> getAll() {
        String str;
        // The limit caps one call at 50 rows: with 80 rows stored, getAll returns 50, and with no
        // ORDER BY, SQLite decides which ones.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from statisticbean104 limit 50", 0);
        this.database.assertNotSuspendingTransaction();
        // The false argument returns the cursor without copying it into memory and null means no
        // cancellation signal, so the finally block must close it.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column indexes are resolved once by name before the loop; a missing column throws
            // IllegalArgumentException here instead of filling the wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pn");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ct");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "pi");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "ui");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ai");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sm");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "vc");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "vn");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "ch");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "op");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "oj");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "ac");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "et");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "sr");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "tb");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "mk");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "ob");
            // Sized to the row count, at most 50 because of the limit; an empty table gives an
            // empty list, not null.
            ArrayList<StatisticBean104> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                StatisticBean104 statisticBean104 = new StatisticBean104();
                // id, pn and ch are read with getInt and no isNull check, matching how insert
                // binds them as plain numbers.
                statisticBean104.setId(query.getInt(columnIndexOrThrow));
                statisticBean104.setPn(query.getInt(columnIndexOrThrow2));
                // Text columns turn SQL NULL back into Java null, so a bean read back keeps the
                // nulls that insert bound.
                statisticBean104.setCt(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                statisticBean104.setPi(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                statisticBean104.setUi(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                statisticBean104.setAi(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                statisticBean104.setAt(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                statisticBean104.setSm(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                statisticBean104.setVc(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                statisticBean104.setVn(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                statisticBean104.setCh(query.getInt(columnIndexOrThrow11));
                statisticBean104.setOp(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                statisticBean104.setOj(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                statisticBean104.setAc(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                statisticBean104.setEt(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                statisticBean104.setSr(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                statisticBean104.setTb(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                statisticBean104.setMk(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                // ob gets the same null handling as the other text columns, only written as an if
                // statement.
                if (query.isNull(columnIndexOrThrow19)) {
                    str = null;
                } else {
                    str = query.getString(columnIndexOrThrow19);
                }
                statisticBean104.setOb(str);
                arrayList.add(statisticBean104);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
