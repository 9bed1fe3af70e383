/*
 * Stores VipInfo rows, each an id plus an int array of privileges, and reads them all back. SQL
 * has no array column, so a single IntArrayConverter turns the array into a string on insert and
 * back into an array on read, with the same instance used in both directions. insertAll writes a
 * whole list in one transaction, and getAll is a blocking read of the full table.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnotro.vc.bean.VipInfo;
import com.obnotro.vc.bean.conveter.IntArrayConverter;

import java.util.ArrayList;
import java.util.List;

public final class VipInfoDaoImpl implements VipInfoDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VipInfo> __insertionAdapterOfVipInfo;

    /**
     * Shared by the insertion adapter and getAll, so the privilege column is written and read by
     * one converter.
     */
    public final IntArrayConverter converter = new IntArrayConverter();
    public VipInfoDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfVipInfo = new EntityInsertionAdapter<VipInfo>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE: a record that clashes with a stored row on a uniqueness constraint
                // overwrites it.
                return "INSERT OR REPLACE INTO `VipInfo` (`id`,`privilege`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VipInfo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                final String _tmp;
                // The array is stored as the converter's string form; if the converter returns
                // null, SQL NULL is bound.
                _tmp = converter.intArrayToString(entity.getPrivilege());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
    }

    @Override
    public List<VipInfo> getAll() {
        final String _sql = "select * from VipInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, and the lookup throws if one is missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPrivilege = CursorUtil.getColumnIndexOrThrow(_cursor, "privilege");
            final List<VipInfo> _result = new ArrayList<VipInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VipInfo _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final int[] _tmpPrivilege;
                final String _tmp;
                // A NULL privilege column is still passed to the converter, as a null string,
                // rather than skipped.
                if (_cursor.isNull(_cursorIndexOfPrivilege)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPrivilege);
                }
                _tmpPrivilege = converter.fromIntArrayString(_tmp);
                _item = new VipInfo(_tmpId,_tmpPrivilege);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<VipInfo> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list shares one transaction: if one element fails, the rows written before
            // it are rolled back as well.
            __insertionAdapterOfVipInfo.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
