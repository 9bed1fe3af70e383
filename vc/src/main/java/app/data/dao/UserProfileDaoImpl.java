/*
 * Persists UserProfile rows. Nested values such as photoList, onlineStatus, vipVo,
 * individualConfig, interests and stories are flattened to string columns by six converter
 * instances. Writes go through two adapters, each wrapped in its own transaction: an insertion
 * adapter that replaces a clashing row, and a deletion adapter that matches on id. Reads bind a
 * pooled RoomSQLiteQuery and hand each row to the private cursor converter, which rebuilds the
 * profile through its 34-argument constructor. All methods block the calling thread, so they must
 * run off the main thread and outside a Room suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obnotro.vc.bean.IndividualConfig;
import com.obnotro.vc.bean.Story;
import com.obnotro.vc.bean.UserInterest;
import com.obnotro.vc.bean.UserOnlineStatus;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.bean.VipVo;
import com.obnotro.vc.bean.conveter.IndividualConfigConverter;
import com.obnotro.vc.bean.conveter.InterestsConverter;
import com.obnotro.vc.bean.conveter.StoryConverter;
import com.obnotro.vc.bean.conveter.StringArrayConverter;
import com.obnotro.vc.bean.conveter.UserOnlineStatusConverter;
import com.obnotro.vc.bean.conveter.VipVoConverter;
import java.util.ArrayList;
import java.util.List;

/** What Room's annotation processor would generate for UserProfileDao (written by hand: no processor runs here). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDaoImpl implements UserProfileDao {
  private final RoomDatabase __db;

  // Each converter is shared by bind and by the cursor converter, so a column's written string is
  // read back by the matching from method of the same instance.
  private final StoryConverter __storyConverter = new StoryConverter();
  private final StringArrayConverter __stringArrayConverter = new StringArrayConverter();
  private final UserOnlineStatusConverter __userOnlineStatusConverter = new UserOnlineStatusConverter();
  private final VipVoConverter __vipVoConverter = new VipVoConverter();
  private final IndividualConfigConverter __individualConfigConverter = new IndividualConfigConverter();
  private final InterestsConverter __interestsConverter = new InterestsConverter();
  // Its statement matches on id only, so delete and deleteAll need only the ids of the passed
  // profiles to be right.
  private final EntityDeletionOrUpdateAdapter<UserProfile> __deletionAdapterOfUserProfile;
  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

  public UserProfileDaoImpl(@NonNull final RoomDatabase db) {
    this.__db = db;
    // Both adapters compile their SQL only when first used, so the order in which they are built
    // here has no effect.
    this.__deletionAdapterOfUserProfile = new EntityDeletionOrUpdateAdapter<UserProfile>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `UserProfile` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UserProfile entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 34 placeholders follow this column list, and bind must fill index n with the n-th
        // column named here. For example, target_follow is the 17th name and is bound at 17.
        return "INSERT OR REPLACE INTO `UserProfile` (`id`,`showId`,`nickname`,`avatar`,`gender`,`photoList`,`bio`,`age`,`country`,`onlineStatus`,`birthday`,`email`,`verifyState`,`lang`,`source`,`follow`,`target_follow`,`mute`,`target_mute`,`muteTime`,`firstStoryUrl`,`createTime`,`state`,`type`,`defaultAvatar`,`inviteCode`,`vipVo`,`individualConfig`,`fansCount`,`fakeFansCount`,`interests`,`isNewFans`,`isSelf`,`stories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UserProfile entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getShowId() == null) statement.bindNull(2); else statement.bindString(2, entity.getShowId());
        if (entity.getNickname() == null) statement.bindNull(3); else statement.bindString(3, entity.getNickname());
        if (entity.getAvatar() == null) statement.bindNull(4); else statement.bindString(4, entity.getAvatar());
        statement.bindLong(5, entity.getGender());
        // photoList is stored as a string: a null from the converter is stored as NULL, and the
        // reader skips the converter for NULL and yields a null array.
        final String _tmp_5 = __stringArrayConverter.stringArrayToString(entity.getPhotoList());
        if (_tmp_5 == null) statement.bindNull(6); else statement.bindString(6, _tmp_5);
        if (entity.getBio() == null) statement.bindNull(7); else statement.bindString(7, entity.getBio());
        // Nullable numeric fields such as age bind NULL when absent, so the reader can give back
        // null instead of 0.
        if (entity.getAge() == null) statement.bindNull(8); else statement.bindLong(8, entity.getAge());
        if (entity.getCountry() == null) statement.bindNull(9); else statement.bindString(9, entity.getCountry());
        final String _tmp_9 = __userOnlineStatusConverter.userOnlineStatusToString(entity.getOnlineStatus());
        if (_tmp_9 == null) statement.bindNull(10); else statement.bindString(10, _tmp_9);
        // birthday is stored as the string the entity holds; no date parsing happens here.
        if (entity.getBirthday() == null) statement.bindNull(11); else statement.bindString(11, entity.getBirthday());
        if (entity.getEmail() == null) statement.bindNull(12); else statement.bindString(12, entity.getEmail());
        // verifyState, source, state and type are nullable Integers written with bindLong and read
        // back with getInt.
        if (entity.getVerifyState() == null) statement.bindNull(13); else statement.bindLong(13, entity.getVerifyState());
        if (entity.getLang() == null) statement.bindNull(14); else statement.bindString(14, entity.getLang());
        if (entity.getSource() == null) statement.bindNull(15); else statement.bindLong(15, entity.getSource());
        // Nullable Booleans keep three states in the column: NULL, 0 for false and 1 for true.
        if (entity.getFollow() == null) statement.bindNull(16); else statement.bindLong(16, entity.getFollow() ? 1 : 0);
        if (entity.getTarget_follow() == null) statement.bindNull(17); else statement.bindLong(17, entity.getTarget_follow() ? 1 : 0);
        if (entity.getMute() == null) statement.bindNull(18); else statement.bindLong(18, entity.getMute() ? 1 : 0);
        if (entity.getTarget_mute() == null) statement.bindNull(19); else statement.bindLong(19, entity.getTarget_mute() ? 1 : 0);
        // muteTime and createTime are Long fields bound as 64-bit integers and read back with
        // getLong, so values beyond the int range survive.
        if (entity.getMuteTime() == null) statement.bindNull(20); else statement.bindLong(20, entity.getMuteTime());
        if (entity.getFirstStoryUrl() == null) statement.bindNull(21); else statement.bindString(21, entity.getFirstStoryUrl());
        if (entity.getCreateTime() == null) statement.bindNull(22); else statement.bindLong(22, entity.getCreateTime());
        if (entity.getState() == null) statement.bindNull(23); else statement.bindLong(23, entity.getState());
        if (entity.getType() == null) statement.bindNull(24); else statement.bindLong(24, entity.getType());
        if (entity.getDefaultAvatar() == null) statement.bindNull(25); else statement.bindLong(25, entity.getDefaultAvatar() ? 1 : 0);
        if (entity.getInviteCode() == null) statement.bindNull(26); else statement.bindString(26, entity.getInviteCode());
        final String _tmp_26 = __vipVoConverter.vipVoToString(entity.getVipVo());
        if (_tmp_26 == null) statement.bindNull(27); else statement.bindString(27, _tmp_26);
        final String _tmp_27 = __individualConfigConverter.individualConfigToString(entity.getIndividualConfig());
        if (_tmp_27 == null) statement.bindNull(28); else statement.bindString(28, _tmp_27);
        if (entity.getFansCount() == null) statement.bindNull(29); else statement.bindLong(29, entity.getFansCount());
        if (entity.getFakeFansCount() == null) statement.bindNull(30); else statement.bindLong(30, entity.getFakeFansCount());
        final String _tmp_30 = __interestsConverter.interestsToString(entity.getInterests());
        if (_tmp_30 == null) statement.bindNull(31); else statement.bindString(31, _tmp_30);
        // A false isNewFans is stored as 0 and a null one as NULL. getNewFans matches only 1, so
        // neither kind of profile is returned there.
        if (entity.isNewFans() == null) statement.bindNull(32); else statement.bindLong(32, entity.isNewFans() ? 1 : 0);
        // isSelf is a primitive boolean, so it is always stored as 0 or 1 and the reader needs no
        // null check.
        statement.bindLong(33, entity.isSelf() ? 1 : 0);
        // The stories converter's result goes in as it is, becoming NULL when the converter
        // returns null.
        final String _tmp_33 = __storyConverter.storyToString(entity.getStories());
        if (_tmp_33 == null) statement.bindNull(34); else statement.bindString(34, _tmp_33);
      }
    };
  }

  @Override
  public UserProfile findById(final long id) {
    // The table name is written in lower case while the insert uses UserProfile; SQLite matches
    // table names without regard to case.
    final String _sql = "select * from userprofile where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    // This runs on the caller's thread, which Room rejects on the main thread unless main-thread
    // queries were allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserProfile _result;
      // Only the first row is read; an id with no row gives null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comobnotrovcbeanUserProfile(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final UserProfile user) {
    // This fails fast if called from inside a Room suspending transaction, where a blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the rows whose id equals the profile's id. An unknown id deletes nothing and does
      // not throw.
      __deletionAdapterOfUserProfile.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserProfile user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The write sits inside the transaction, so a failing write leaves the table unchanged.
      __insertionAdapterOfUserProfile.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<UserProfile> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per profile inside this one transaction, so a failure
      // part way through rolls back the earlier deletes. An empty list changes nothing.
      __deletionAdapterOfUserProfile.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserProfile> getNewFans() {
    // Rows whose isNewFans is NULL or 0 are left out. A stored 2 would not match either, even
    // though the cursor converter would read it as true.
    final String _sql = "select * from userprofile where isNewFans = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result gives an empty list.
      final List<UserProfile> _result = new ArrayList<UserProfile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comobnotrovcbeanUserProfile(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Called once per row. Each call looks up all 34 column indices by name, so the SELECT * column
  // order does not matter and a missing column throws.
  private UserProfile __entityCursorConverter_comobnotrovcbeanUserProfile(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
    final int _cursorIndexOfPhotoList = CursorUtil.getColumnIndexOrThrow(_cursor, "photoList");
    final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
    final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfVerifyState = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyState");
    final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
    final int _cursorIndexOfFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
    final int _cursorIndexOfTargetfollow = CursorUtil.getColumnIndexOrThrow(_cursor, "target_follow");
    final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
    final int _cursorIndexOfTargetmute = CursorUtil.getColumnIndexOrThrow(_cursor, "target_mute");
    final int _cursorIndexOfMuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "muteTime");
    final int _cursorIndexOfFirstStoryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "firstStoryUrl");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfDefaultAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAvatar");
    final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
    final int _cursorIndexOfVipVo = CursorUtil.getColumnIndexOrThrow(_cursor, "vipVo");
    final int _cursorIndexOfIndividualConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "individualConfig");
    final int _cursorIndexOfFansCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fansCount");
    final int _cursorIndexOfFakeFansCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fakeFansCount");
    final int _cursorIndexOfInterests = CursorUtil.getColumnIndexOrThrow(_cursor, "interests");
    final int _cursorIndexOfIsNewFans = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewFans");
    final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelf");
    final int _cursorIndexOfStories = CursorUtil.getColumnIndexOrThrow(_cursor, "stories");
    final UserProfile _entity;
    // Columns held as primitives (id, gender, isSelf) are read directly. Every other column goes
    // through isNull first, so a NULL becomes null rather than 0 or false.
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpShowId = _cursor.isNull(_cursorIndexOfShowId) ? null : _cursor.getString(_cursorIndexOfShowId);
    final String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
    final String _tmpAvatar = _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar);
    final int _tmpGender = _cursor.getInt(_cursorIndexOfGender);
    final String[] _tmpPhotoList = _cursor.isNull(_cursorIndexOfPhotoList) ? null : __stringArrayConverter.fromStringArrayString(_cursor.getString(_cursorIndexOfPhotoList));
    final String _tmpBio = _cursor.isNull(_cursorIndexOfBio) ? null : _cursor.getString(_cursorIndexOfBio);
    final Integer _tmpAge = _cursor.isNull(_cursorIndexOfAge) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAge));
    final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
    final UserOnlineStatus _tmpOnlineStatus = _cursor.isNull(_cursorIndexOfOnlineStatus) ? null : __userOnlineStatusConverter.fromUserOnlineStatusString(_cursor.getString(_cursorIndexOfOnlineStatus));
    final String _tmpBirthday = _cursor.isNull(_cursorIndexOfBirthday) ? null : _cursor.getString(_cursorIndexOfBirthday);
    final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
    final Integer _tmpVerifyState = _cursor.isNull(_cursorIndexOfVerifyState) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVerifyState));
    final String _tmpLang = _cursor.isNull(_cursorIndexOfLang) ? null : _cursor.getString(_cursorIndexOfLang);
    final Integer _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSource));
    // Any nonzero stored value reads back as true, so 1 and 5 both give Boolean.TRUE, while NULL
    // gives null.
    final Boolean _tmpFollow = _cursor.isNull(_cursorIndexOfFollow) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfFollow) != 0);
    final Boolean _tmpTargetfollow = _cursor.isNull(_cursorIndexOfTargetfollow) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfTargetfollow) != 0);
    final Boolean _tmpMute = _cursor.isNull(_cursorIndexOfMute) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfMute) != 0);
    final Boolean _tmpTargetmute = _cursor.isNull(_cursorIndexOfTargetmute) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfTargetmute) != 0);
    final Long _tmpMuteTime = _cursor.isNull(_cursorIndexOfMuteTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMuteTime));
    final String _tmpFirstStoryUrl = _cursor.isNull(_cursorIndexOfFirstStoryUrl) ? null : _cursor.getString(_cursorIndexOfFirstStoryUrl);
    final Long _tmpCreateTime = _cursor.isNull(_cursorIndexOfCreateTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateTime));
    final Integer _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfState));
    final Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
    final Boolean _tmpDefaultAvatar = _cursor.isNull(_cursorIndexOfDefaultAvatar) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfDefaultAvatar) != 0);
    final String _tmpInviteCode = _cursor.isNull(_cursorIndexOfInviteCode) ? null : _cursor.getString(_cursorIndexOfInviteCode);
    // Converter-backed columns are parsed only when non-NULL, so fromVipVoString and
    // fromIndividualConfigString never receive a null argument here.
    final VipVo _tmpVipVo = _cursor.isNull(_cursorIndexOfVipVo) ? null : __vipVoConverter.fromVipVoString(_cursor.getString(_cursorIndexOfVipVo));
    final IndividualConfig _tmpIndividualConfig = _cursor.isNull(_cursorIndexOfIndividualConfig) ? null : __individualConfigConverter.fromIndividualConfigString(_cursor.getString(_cursorIndexOfIndividualConfig));
    final Integer _tmpFansCount = _cursor.isNull(_cursorIndexOfFansCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFansCount));
    final Integer _tmpFakeFansCount = _cursor.isNull(_cursorIndexOfFakeFansCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFakeFansCount));
    final List<UserInterest> _tmpInterests = _cursor.isNull(_cursorIndexOfInterests) ? null : __interestsConverter.fromInterestsString(_cursor.getString(_cursorIndexOfInterests));
    final Boolean _tmpIsNewFans = _cursor.isNull(_cursorIndexOfIsNewFans) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfIsNewFans) != 0);
    // A stored 0 gives false; isSelf has no null state.
    final boolean _tmpIsSelf = _cursor.getInt(_cursorIndexOfIsSelf) != 0;
    // stories differs from the other converter columns: a NULL column is passed to fromStoryString
    // as null instead of short-circuiting, so what a profile without stories gets is up to
    // StoryConverter.
    final List<Story> _tmpStories = __storyConverter.fromStoryString(_cursor.isNull(_cursorIndexOfStories) ? null : _cursor.getString(_cursorIndexOfStories));
    // The argument order must match UserProfile's constructor exactly. Several neighbouring
    // parameters share a type, such as follow, target_follow, mute and target_mute, so a swap here
    // would compile and silently move values between fields.
    _entity = new UserProfile(_tmpId,_tmpShowId,_tmpNickname,_tmpAvatar,_tmpGender,_tmpPhotoList,_tmpBio,_tmpAge,_tmpCountry,_tmpOnlineStatus,_tmpBirthday,_tmpEmail,_tmpVerifyState,_tmpLang,_tmpSource,_tmpFollow,_tmpTargetfollow,_tmpMute,_tmpTargetmute,_tmpMuteTime,_tmpFirstStoryUrl,_tmpCreateTime,_tmpState,_tmpType,_tmpDefaultAvatar,_tmpInviteCode,_tmpVipVo,_tmpIndividualConfig,_tmpFansCount,_tmpFakeFansCount,_tmpInterests,_tmpIsNewFans,_tmpIsSelf,_tmpStories);
    return _entity;
  }

}
