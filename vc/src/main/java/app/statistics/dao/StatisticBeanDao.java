/*
 * Implements Statistic59Dao on top of a Room database for the StatisticBean59 table. getAll reads
 * up to 50 rows and maps each one, column by column, into a new bean. delete removes one row by id
 * inside a transaction. The constructor prepares statement adapters that map bean getters to
 * positional SQL parameters. The deletion adapter is kept in a field for delete to use.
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

import com.obnotro.libs.statistics.bean.StatisticBean59;

import java.util.ArrayList;
import java.util.List;

public final class StatisticBeanDao implements Statistic59Dao {
    /**
     * The one database that both methods and the adapters run their statements and transactions
     * against.
     */
    public final RoomDatabase __db;
    /**
     * Turns a bean into a DELETE bound only to its id. No other field is read, so a bean with just
     * the id set is enough to remove its row.
     */
    public final EntityDeletionOrUpdateAdapter<StatisticBean59> __deletionAdapterOfStatisticBean59;

    public StatisticBeanDao(RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter is built but never kept.
        new EntityInsertionAdapter<StatisticBean59>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites an existing row that conflicts on a unique key.
                // nullif(?, 0) makes an id of 0 be inserted as NULL instead of the number 0.
                return "INSERT OR REPLACE INTO `StatisticBean59` (`id`,`pn`,`ct`,`pi`,`ui`,`ai`,`at`,`sm`,`vc`,`vn`,`ch`,`op`,`oj`,`ac`,`et`,`sr`,`tb`,`mk`,`ob`,`od`,`mk1`,`mk2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StatisticBean59 value) {
                // Parameter positions follow the column order in createQuery, starting at 1. id,
                // pn and ch are bound as longs with no null check, unlike the text columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPn());
                // Each text column is checked first, so a missing value is stored as SQL NULL
                // instead of being passed to bindString.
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
                // ch is the only numeric column after the first two. Its position 11 must stay
                // between vn (10) and op (12) to match the column list.
                stmt.bindLong(11, value.getCh());
                if (value.getOp() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOp());
                }
                if (value.getOj() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getOj());
                }
                if (value.getAc() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAc());
                }
                if (value.getEt() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getEt());
                }
                if (value.getSr() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSr());
                }
                if (value.getTb() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTb());
                }
                if (value.getMk() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMk());
                }
                if (value.getOb() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getOb());
                }
                if (value.getOd() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getOd());
                }
                if (value.getMk1() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getMk1());
                }
                if (value.getMk2() == null) {
                    stmt.bindNull(22);
                } else {
                    // mk2 fills the 22nd and last placeholder. Adding a column means adding it to
                    // the column list, the VALUES list and here, in the same position.
                    stmt.bindString(22, value.getMk2());
                }
            }
        };
        this.__deletionAdapterOfStatisticBean59 = new EntityDeletionOrUpdateAdapter<StatisticBean59>(__db) {
            @Override
            public String createQuery() {
                // The id column alone identifies the row to remove.
                return "DELETE FROM `StatisticBean59` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StatisticBean59 value) {
                // The single placeholder is the id at index 1.
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public List<StatisticBean59> getAll() {
        // Reads at most 50 rows with no ORDER BY, so SQLite decides which rows come back. The
        // lower-case table name still matches because SQLite identifiers ignore case. The 0 means
        // the query takes no bound arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from statisticbean59 limit 50", 0);
        // Room's check that this blocking read is not called from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. A missing
            // column throws IllegalArgumentException at once and skips the loop.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int pnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pn");
            int ctIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ct");
            int piIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pi");
            int uiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ui");
            int aiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ai");
            int atIndex = CursorUtil.getColumnIndexOrThrow(cursor, "at");
            int smIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sm");
            int vcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vc");
            int vnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vn");
            int chIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ch");
            int opIndex = CursorUtil.getColumnIndexOrThrow(cursor, "op");
            int ojIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oj");
            int acIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ac");
            int etIndex = CursorUtil.getColumnIndexOrThrow(cursor, "et");
            int srIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sr");
            int tbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tb");
            int mkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mk");
            int obIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ob");
            int odIndex = CursorUtil.getColumnIndexOrThrow(cursor, "od");
            int mk1Index = CursorUtil.getColumnIndexOrThrow(cursor, "mk1");
            int mk2Index = CursorUtil.getColumnIndexOrThrow(cursor, "mk2");
            // Pre-sized from the row count, which the limit caps at 50. An empty table returns an
            // empty list, never null.
            List<StatisticBean59> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                StatisticBean59 item = new StatisticBean59();
                // id, pn and ch are read with getInt and have no isNull check, while each text
                // column below gets one.
                item.setId(cursor.getInt(idIndex));
                item.setPn(cursor.getInt(pnIndex));
                // Checking isNull first turns a SQL NULL into a Java null on the bean instead of
                // reading it as a string.
                item.setCt(cursor.isNull(ctIndex) ? null : cursor.getString(ctIndex));
                item.setPi(cursor.isNull(piIndex) ? null : cursor.getString(piIndex));
                item.setUi(cursor.isNull(uiIndex) ? null : cursor.getString(uiIndex));
                item.setAi(cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex));
                item.setAt(cursor.isNull(atIndex) ? null : cursor.getString(atIndex));
                item.setSm(cursor.isNull(smIndex) ? null : cursor.getString(smIndex));
                item.setVc(cursor.isNull(vcIndex) ? null : cursor.getString(vcIndex));
                item.setVn(cursor.isNull(vnIndex) ? null : cursor.getString(vnIndex));
                item.setCh(cursor.getInt(chIndex));
                item.setOp(cursor.isNull(opIndex) ? null : cursor.getString(opIndex));
                item.setOj(cursor.isNull(ojIndex) ? null : cursor.getString(ojIndex));
                item.setAc(cursor.isNull(acIndex) ? null : cursor.getString(acIndex));
                item.setEt(cursor.isNull(etIndex) ? null : cursor.getString(etIndex));
                item.setSr(cursor.isNull(srIndex) ? null : cursor.getString(srIndex));
                item.setTb(cursor.isNull(tbIndex) ? null : cursor.getString(tbIndex));
                item.setMk(cursor.isNull(mkIndex) ? null : cursor.getString(mkIndex));
                item.setOb(cursor.isNull(obIndex) ? null : cursor.getString(obIndex));
                item.setOd(cursor.isNull(odIndex) ? null : cursor.getString(odIndex));
                item.setMk1(cursor.isNull(mk1Index) ? null : cursor.getString(mk1Index));
                item.setMk2(cursor.isNull(mk2Index) ? null : cursor.getString(mk2Index));
                result.add(item);
            }
            return result;
        } finally {
            // Runs on both the normal return and on an exception. release hands the
            // RoomSQLiteQuery back to Room's shared pool, so the query must not be touched after
            // this.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void delete(StatisticBean59 statisticBean59) {
        // Same Room check as in getAll, made before the transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the bound DELETE. An id that matches no row deletes nothing and raises no
            // error.
            __deletionAdapterOfStatisticBean59.handle(statisticBean59);
            // Marks the transaction for commit. If handle throws, this line is skipped and
            // endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path, and it commits only when
            // setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }
}
