/*
 * Room data-access code for the StatisticBean101 table that reads and deletes rows: getAll loads
 * at most 50 rows into beans through a cursor, and delete removes one row by its id in its own
 * transaction. Both work against the same RoomDatabase and first assert they are not inside a
 * suspending transaction. The constructor builds the SQL adapters once, so each later call only
 * binds values and executes.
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

import com.obnotro.libs.statistics.bean.StatisticBean101;

import java.util.ArrayList;
import java.util.List;

public final class StatisticBean101Dao implements Statistic101Dao {
    /**
     * Shared by getAll and delete for querying and for transaction control.
     */
    public final RoomDatabase database;
    /**
     * Deletes by primary key alone: only the bean's id is bound, so the other fields of the bean
     * play no part.
     */
    public final EntityDeletionOrUpdateAdapter<StatisticBean101> deleteAdapter;

    public StatisticBean101Dao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The insertion adapter is created but not kept; this DAO only reads and deletes.
        new EntityInsertionAdapter<StatisticBean101>(roomDatabase) {
            @Override
            public String createQuery() {
                // The nullif turns an id of 0 into NULL, so if id is the integer primary key
                // SQLite picks a fresh one; with OR REPLACE, a nonzero id that already exists
                // overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `StatisticBean101` (`id`,`pn`,`ct`,`pi`,`ui`,`ai`,`at`,`sm`,`vc`,`vn`,`ch`,`op`,`oj`,`ac`,`et`,`sr`,`tb`,`mk`,`ob`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StatisticBean101 statisticBean101) {
                // Parameter positions 1 to 19 follow the column list above; id, pn and ch are
                // bound as numbers with no null check, while each other field binds NULL when its
                // getter returns null.
                supportSQLiteStatement.bindLong(1, (long) statisticBean101.getId());
                supportSQLiteStatement.bindLong(2, (long) statisticBean101.getPn());
                if (statisticBean101.getCt() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, statisticBean101.getCt());
                }
                if (statisticBean101.getPi() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, statisticBean101.getPi());
                }
                if (statisticBean101.getUi() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, statisticBean101.getUi());
                }
                if (statisticBean101.getAi() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, statisticBean101.getAi());
                }
                if (statisticBean101.getAt() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, statisticBean101.getAt());
                }
                if (statisticBean101.getSm() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, statisticBean101.getSm());
                }
                if (statisticBean101.getVc() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, statisticBean101.getVc());
                }
                if (statisticBean101.getVn() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, statisticBean101.getVn());
                }
                supportSQLiteStatement.bindLong(11, (long) statisticBean101.getCh());
                if (statisticBean101.getOp() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, statisticBean101.getOp());
                }
                if (statisticBean101.getOj() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, statisticBean101.getOj());
                }
                if (statisticBean101.getAc() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, statisticBean101.getAc());
                }
                if (statisticBean101.getEt() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, statisticBean101.getEt());
                }
                if (statisticBean101.getSr() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, statisticBean101.getSr());
                }
                if (statisticBean101.getTb() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, statisticBean101.getTb());
                }
                if (statisticBean101.getMk() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, statisticBean101.getMk());
                }
                if (statisticBean101.getOb() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, statisticBean101.getOb());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StatisticBean101>(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches rows on id only; a bean whose id is not in the table deletes nothing and
                // raises no error.
                return "DELETE FROM `StatisticBean101` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StatisticBean101 statisticBean101) {
                supportSQLiteStatement.bindLong(1, (long) statisticBean101.getId());
            }
        };
    }

    @Override
    public List<StatisticBean101> getAll() {
        String str;
        // The limit caps one call at 50 rows: with 120 rows stored, getAll returns 50, and because
        // there is no ORDER BY, SQLite decides which 50.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from statisticbean101 limit 50", 0);
        // Throws if the calling thread is inside a suspending transaction, where a blocking query
        // like this one is not allowed.
        this.database.assertNotSuspendingTransaction();
        // The false argument returns the cursor without copying it into memory and null means no
        // cancellation signal, so the cursor has to be closed in the finally block below.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Each column index is looked up once by name before the loop; a missing column throws
            // IllegalArgumentException, so a renamed column fails here rather than reading the
            // wrong field.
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
            // Sized to the row count, at most 50 because of the limit, so the list does not grow
            // while filling; an empty table yields an empty list, not null.
            ArrayList<StatisticBean101> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                StatisticBean101 statisticBean101 = new StatisticBean101();
                // id, pn and ch are read with getInt and no isNull check, matching how they are
                // bound as plain numbers on insert.
                statisticBean101.setId(query.getInt(columnIndexOrThrow));
                statisticBean101.setPn(query.getInt(columnIndexOrThrow2));
                // Text columns keep SQL NULL as Java null rather than an empty string, so a bean
                // read back keeps the nulls that were bound.
                statisticBean101.setCt(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                statisticBean101.setPi(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                statisticBean101.setUi(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                statisticBean101.setAi(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                statisticBean101.setAt(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                statisticBean101.setSm(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                statisticBean101.setVc(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                statisticBean101.setVn(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                statisticBean101.setCh(query.getInt(columnIndexOrThrow11));
                statisticBean101.setOp(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                statisticBean101.setOj(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                statisticBean101.setAc(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                statisticBean101.setEt(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                statisticBean101.setSr(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                statisticBean101.setTb(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                statisticBean101.setMk(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                // ob gets the same null handling as the other text columns, only written as an if
                // statement.
                if (query.isNull(columnIndexOrThrow19)) {
                    str = null;
                } else {
                    str = query.getString(columnIndexOrThrow19);
                }
                statisticBean101.setOb(str);
                arrayList.add(statisticBean101);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void delete(StatisticBean101 statisticBean101) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(statisticBean101);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
