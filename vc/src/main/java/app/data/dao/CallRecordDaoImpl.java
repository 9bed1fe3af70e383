/*
 * Stores call history rows in the CallRecord table and reads them back, with every method shaped
 * as a Kotlin suspend function: each takes a Continuation and hands a Callable to
 * CoroutinesRoom.execute, which runs it on a Room coroutine dispatcher and returns either the
 * result or a suspension marker. Writes pass inTransaction as true and also open an explicit
 * transaction inside the Callable, so a batch commits or rolls back as a unit. The insert adapter
 * and the update adapter bind the same nine columns in the same order, and the update adapter
 * binds channel again as a tenth argument for its WHERE clause. Reads map each cursor row back
 * through the nine-argument CallRecord constructor.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnotro.vc.bean.CallRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CallRecordDaoImpl implements CallRecordDao {
    public final RoomDatabase __db;

    /**
     * Binds fields one to nine in the column order of its INSERT; the nullable strings channel,
     * targetAvatar and targetName become SQL NULL when absent.
     */
    public final EntityInsertionAdapter<CallRecord> __insertionAdapterOfCallRecord;

    /**
     * This adapter issues an UPDATE keyed on channel, not a delete, and update is its only user.
     */
    public final EntityDeletionOrUpdateAdapter<CallRecord> __deletionAdapterOfCallRecord;
    public CallRecordDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfCallRecord = new EntityInsertionAdapter<CallRecord>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE: a record that clashes with a stored row on a uniqueness constraint
                // overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `CallRecord` (`channel`,`targetUserId`,`targetAvatar`,`targetName`,`targetVerify`,`lastTime`,`duration`,`state`,`unread`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CallRecord entity) {
                if (entity.getChannel() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChannel());
                }
                statement.bindLong(2, entity.getTargetUserId());
                if (entity.getTargetAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTargetAvatar());
                }
                if (entity.getTargetName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTargetName());
                }
                statement.bindLong(5, entity.getTargetVerify());
                statement.bindLong(6, entity.getLastTime());
                statement.bindLong(7, entity.getDuration());
                statement.bindLong(8, entity.getState());
                final int _tmp;
                // SQLite has no boolean column type, so unread is stored as 1 for true and 0 for
                // false; getRecent and findByUserId turn it back with a nonzero test.
                _tmp = entity.getUnread() ? 1 : 0;
                statement.bindLong(9, _tmp);
            }
        };
        this.__deletionAdapterOfCallRecord = new EntityDeletionOrUpdateAdapter<CallRecord>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw; a record whose channel matches no
                // row is neither inserted nor reported, it just changes nothing.
                return "UPDATE OR ABORT `CallRecord` SET `channel` = ?,`targetUserId` = ?,`targetAvatar` = ?,`targetName` = ?,`targetVerify` = ?,`lastTime` = ?,`duration` = ?,`state` = ?,`unread` = ? WHERE `channel` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CallRecord entity) {
                if (entity.getChannel() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChannel());
                }
                statement.bindLong(2, entity.getTargetUserId());
                if (entity.getTargetAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTargetAvatar());
                }
                if (entity.getTargetName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTargetName());
                }
                statement.bindLong(5, entity.getTargetVerify());
                statement.bindLong(6, entity.getLastTime());
                statement.bindLong(7, entity.getDuration());
                statement.bindLong(8, entity.getState());
                final int _tmp;
                _tmp = entity.getUnread() ? 1 : 0;
                statement.bindLong(9, _tmp);
                // Channel is bound a second time for the WHERE clause. A record with a null
                // channel binds NULL here, and because channel = NULL is never true in SQL, that
                // record updates no row.
                if (entity.getChannel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getChannel());
                }
            }
        };
    }

    @Override
    public Object insert(final CallRecord record, final Continuation<? super Unit> arg1) {
        // Passing true routes the work as a transaction; the explicit begin and end inside the
        // Callable still wrap the single insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCallRecord.insert(record);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If the insert throws, setTransactionSuccessful is skipped and ending the
                    // transaction here rolls the write back.
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    @Override
    public Object update(final List<CallRecord> list, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the UPDATE once per list element inside one transaction, so if the
                    // second of three updates aborts the first is rolled back too. The
                    // affected-row count is discarded, so elements that match no stored channel
                    // leave the table unchanged without any error.
                    __deletionAdapterOfCallRecord.handleMultiple(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    @Override
    public Object getRecent(Continuation<? super List<CallRecord>> arg0) {
        // Newest first by lastTime and capped at 200 rows; older rows stay in the table but are
        // never returned here.
        final String _sql = "select * from CallRecord order by lastTime desc limit 200";
        // Acquired outside the Callable and released in the Callable's finally block after its
        // single read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // False here: a plain read that needs no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CallRecord>>() {
            @Override
            public List<CallRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are resolved by name once per call, before the row loop, and
                    // the lookup throws if a column is missing.
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
                    final int _cursorIndexOfTargetAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAvatar");
                    final int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
                    final int _cursorIndexOfTargetVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "targetVerify");
                    final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final List<CallRecord> _result = new ArrayList<CallRecord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CallRecord _item;
                        final String _tmpChannel;
                        // Text columns are checked with isNull so SQL NULL becomes a Java null;
                        // the numeric columns are read directly.
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _tmpChannel = null;
                        } else {
                            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                        }
                        final long _tmpTargetUserId;
                        _tmpTargetUserId = _cursor.getLong(_cursorIndexOfTargetUserId);
                        final String _tmpTargetAvatar;
                        if (_cursor.isNull(_cursorIndexOfTargetAvatar)) {
                            _tmpTargetAvatar = null;
                        } else {
                            _tmpTargetAvatar = _cursor.getString(_cursorIndexOfTargetAvatar);
                        }
                        final String _tmpTargetName;
                        if (_cursor.isNull(_cursorIndexOfTargetName)) {
                            _tmpTargetName = null;
                        } else {
                            _tmpTargetName = _cursor.getString(_cursorIndexOfTargetName);
                        }
                        final int _tmpTargetVerify;
                        _tmpTargetVerify = _cursor.getInt(_cursorIndexOfTargetVerify);
                        final long _tmpLastTime;
                        _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        final boolean _tmpUnread;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUnread);
                        // Any nonzero stored value reads as true, so a stored 2 still yields an
                        // unread record.
                        _tmpUnread = _tmp != 0;
                        _item = new CallRecord(_tmpChannel,_tmpTargetUserId,_tmpTargetAvatar,_tmpTargetName,_tmpTargetVerify,_tmpLastTime,_tmpDuration,_tmpState,_tmpUnread);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg0);
    }

    @Override
    public Object findByUserId(final long l, Continuation<? super CallRecord> arg1) {
        // Only rows with state 4 match. LIMIT 1 returns at most one row, and with several matches
        // which one comes back is not fixed, since the query has no ORDER BY.
        final String _sql = "select * from CallRecord where targetUserId = ? and state = 4 limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The user id is bound before the Callable is built, at index 1, the only placeholder.
        _statement.bindLong(_argIndex, l);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CallRecord>() {
            @Override
            public CallRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
                    final int _cursorIndexOfTargetAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAvatar");
                    final int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
                    final int _cursorIndexOfTargetVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "targetVerify");
                    final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final CallRecord _result;
                    // moveToFirst returns false on an empty result, and the method then resumes
                    // with null rather than throwing.
                    if(_cursor.moveToFirst()) {
                        final String _tmpChannel;
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _tmpChannel = null;
                        } else {
                            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                        }
                        final long _tmpTargetUserId;
                        _tmpTargetUserId = _cursor.getLong(_cursorIndexOfTargetUserId);
                        final String _tmpTargetAvatar;
                        if (_cursor.isNull(_cursorIndexOfTargetAvatar)) {
                            _tmpTargetAvatar = null;
                        } else {
                            _tmpTargetAvatar = _cursor.getString(_cursorIndexOfTargetAvatar);
                        }
                        final String _tmpTargetName;
                        if (_cursor.isNull(_cursorIndexOfTargetName)) {
                            _tmpTargetName = null;
                        } else {
                            _tmpTargetName = _cursor.getString(_cursorIndexOfTargetName);
                        }
                        final int _tmpTargetVerify;
                        _tmpTargetVerify = _cursor.getInt(_cursorIndexOfTargetVerify);
                        final long _tmpLastTime;
                        _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        final boolean _tmpUnread;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUnread);
                        _tmpUnread = _tmp != 0;
                        _result = new CallRecord(_tmpChannel,_tmpTargetUserId,_tmpTargetAvatar,_tmpTargetName,_tmpTargetVerify,_tmpLastTime,_tmpDuration,_tmpState,_tmpUnread);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled statement released even when mapping a
                    // row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg1);
    }
}
