/*
 * Writes, deletes and lists ChatRecord rows of msgId, targetId and type through blocking Room
 * calls. Each write runs in its own transaction that commits only if its statement completes, and
 * getAll maps every row back through the three-argument constructor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnotro.vc.bean.ChatRecord;

import java.util.ArrayList;
import java.util.List;

public final class ChatRecordDaoImpl implements ChatRecordDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ChatRecord> __insertionAdapterOfChatRecord;

    public final SharedSQLiteStatement __preparedStmtOfDelete;
    public ChatRecordDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfChatRecord = new EntityInsertionAdapter<ChatRecord>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE: storing a record that clashes with an existing row on a uniqueness
                // constraint overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `ChatRecord` (`msgId`,`targetId`,`type`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatRecord entity) {
                // A null msgId is written as SQL NULL, while targetId and type are always bound as
                // integers.
                if (entity.getMsgId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getMsgId());
                }
                statement.bindLong(2, entity.getTargetId());
                statement.bindLong(3, entity.getType());
            }
        };
        // Compiled once and shared between calls; deleteByMsgId acquires it and gives it back in
        // its finally block.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ChatRecord WHERE msgId = ?";
                return _query;
            }
        };
    }

    @Override
    public void deleteByMsgId(String msgId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // With a null msgId the WHERE clause compares msgId = NULL, which SQL never treats as
        // true, so nothing is deleted.
        if (msgId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, msgId);
        }
        __db.beginTransaction();
        try {
            // Removes every row with this msgId; zero matches is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the shared statement stays held until the
            // transaction has finished.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void insert(ChatRecord chatRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One record per transaction; if the insert throws, the transaction is rolled back.
            __insertionAdapterOfChatRecord.insert(chatRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ChatRecord> getAll() {
        final String _sql = "SELECT * FROM ChatRecord";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // An empty table yields an empty list, never null.
            final List<ChatRecord> _result = new ArrayList<ChatRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatRecord _item;
                final String _tmpMsgId;
                // isNull keeps a stored NULL msgId as a Java null instead of reading it as text.
                if (_cursor.isNull(_cursorIndexOfMsgId)) {
                    _tmpMsgId = null;
                } else {
                    _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                }
                final long _tmpTargetId;
                _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item = new ChatRecord(_tmpMsgId,_tmpTargetId,_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
