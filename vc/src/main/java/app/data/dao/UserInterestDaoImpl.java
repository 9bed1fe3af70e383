/*
 * Saves and loads UserInterest rows, each of which carries a nested list of UserInterest values
 * stored in one string column. insertAll writes a whole list through the replace-on-conflict
 * insertion adapter inside one transaction. getAll reads every row back through the private cursor
 * converter. InterestsConverter turns the nested list into a string and back. Both methods block
 * the calling thread.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obnotro.vc.bean.UserInterest;
import com.obnotro.vc.bean.conveter.InterestsConverter;
import java.util.ArrayList;
import java.util.List;

/** What Room's annotation processor would generate for UserInterestDao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInterestDaoImpl implements UserInterestDao {
  private final RoomDatabase __db;

  // The same converter writes the interests column in bind and parses it in the cursor converter,
  // so both sides share one string format.
  private final InterestsConverter __interestsConverter = new InterestsConverter();
  private final EntityInsertionAdapter<UserInterest> __insertionAdapterOfUserInterest;

  public UserInterestDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfUserInterest = new EntityInsertionAdapter<UserInterest>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `UserInterest` (`id`,`name`,`code`,`interests`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UserInterest entity) {
        // id is a primitive and is always written as a number, never as NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) statement.bindNull(2); else statement.bindString(2, entity.getName());
        if (entity.getCode() == null) statement.bindNull(3); else statement.bindString(3, entity.getCode());
        // A null return from interestsToString is stored as NULL; what it returns for a null list
        // is up to the converter.
        final String _tmp_3 = __interestsConverter.interestsToString(entity.getInterests());
        if (_tmp_3 == null) statement.bindNull(4); else statement.bindString(4, _tmp_3);
      }
    };
  }

  @Override
  public void insertAll(final List<UserInterest> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if any insert throws, none of the list is kept.
      __insertionAdapterOfUserInterest.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserInterest> getAll() {
    final String _sql = "select * from UserInterest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table yields an empty list.
      final List<UserInterest> _result = new ArrayList<UserInterest>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comobnotrovcbeanUserInterest(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private UserInterest __entityCursorConverter_comobnotrovcbeanUserInterest(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
    final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "interests");
    final UserInterest _entity;
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpCode = _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
    // A NULL interests column gives a null list without calling the converter; a stored string is
    // parsed by fromInterestsString.
    final List<UserInterest> _tmpInterests = _cursor.isNull(_cursorIndexOfInterests) ? null : __interestsConverter.fromInterestsString(_cursor.getString(_cursorIndexOfInterests));
    _entity = new UserInterest(_tmpId,_tmpName,_tmpCode,_tmpInterests);
    return _entity;
  }

}
