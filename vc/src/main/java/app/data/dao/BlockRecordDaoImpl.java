/*
 * Stores and reads BlockRecord rows, which hold a single uid column, through blocking Room calls
 * made on the caller's thread. Each write method opens its own transaction, runs one of the three
 * statements built in the constructor, marks success and ends the transaction in a finally block,
 * so a failure rolls back everything that call wrote. getAll reads the whole table back into new
 * BlockRecord objects. Each method first calls assertNotSuspendingTransaction, which throws when
 * used from a coroutine context inherited from a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnotro.vc.bean.BlockRecord;

import java.util.ArrayList;
import java.util.List;

public final class BlockRecordDaoImpl implements BlockRecordDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<BlockRecord> __insertionAdapterOfBlockRecord;

    public final EntityDeletionOrUpdateAdapter<BlockRecord> __deletionAdapterOfBlockRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public BlockRecordDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfBlockRecord = new EntityInsertionAdapter<BlockRecord>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing one on a uniqueness
                // constraint replaces that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `BlockRecord` (`uid`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BlockRecord entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
        this.__deletionAdapterOfBlockRecord = new EntityDeletionOrUpdateAdapter<BlockRecord>(db) {
            @Override
            public String createQuery() {
                // The row to remove is matched by uid alone, the only column this table holds.
                return "DELETE FROM `BlockRecord` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BlockRecord entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
        // Compiled once and shared; every acquire must be paired with a release so the next caller
        // can reuse the statement.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BlockRecord";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<BlockRecord> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All records go through one transaction: if the third of five inserts throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the first two as
            // well. An empty list commits a transaction that writes nothing.
            __insertionAdapterOfBlockRecord.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(BlockRecord blockRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBlockRecord.insert(blockRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(BlockRecord blockRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matching no stored uid is not an error; the call simply changes nothing.
            __deletionAdapterOfBlockRecord.handle(blockRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, so it stays held for the whole delete even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<BlockRecord> getAll() {
        final String _sql = "SELECT * FROM BlockRecord";
        // Takes a pooled query object with zero bind arguments; the finally block returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column is looked up by name and the lookup throws if the table lacks uid, rather
            // than reading a wrong column.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            // Sized from the row count; an empty table yields an empty list, never null.
            final List<BlockRecord> _result = new ArrayList<BlockRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BlockRecord _item;
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item = new BlockRecord(_tmpUid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
