/*
 * Creates and checks the on-disk schema for eight tables at schema version 5, and hands out one
 * lazily built DAO per table group. RoomOpenHelper calls the delegate's callbacks when the
 * database first opens: createAllTables for a fresh file, dropAllTables for a destructive
 * migration, onValidateSchema to compare each live table with its expected shape after a
 * migration, and onOpen once the connection is ready. onOpen records the live database and starts
 * the invalidation tracker, whose table list has to name the same tables as the create, drop,
 * validate and clear steps. clearAllTables empties those tables in one transaction and then
 * compacts the file. The DAO getters use the instance as their lock and build each DAO at most
 * once.
 */
package com.obnotro.vc.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.data.dao.BlockRecordDao;
import app.data.dao.BlockRecordDaoImpl;
import app.data.dao.CallRecordDao;
import app.data.dao.CallRecordDaoImpl;
import app.data.dao.ChatRecordDao;
import app.data.dao.ChatRecordDaoImpl;
import app.data.dao.NotificationDao;
import app.data.dao.NotificationDaoImpl;
import app.data.dao.QuickMsgDao;
import app.data.dao.QuickMsgDaoImpl;
import app.data.dao.RecommendFilterDao;
import app.data.dao.RecommendFilterDaoImpl;
import app.data.dao.UserConversationDao;
import app.data.dao.UserConversationDaoImpl;
import app.data.dao.UserProfileDao;
import app.data.dao.UserProfileDaoImpl;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor would generate for UserDatabase (written by hand: no processor runs
 * here). The table list in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables must name the same tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Each DAO field starts null and is set once by its getter below. volatile lets the getter's
  // unlocked null check see a fully built DAO that another thread wrote.
  private volatile UserConversationDao _userConversationDao;

  private volatile UserProfileDao _userProfileDao;

  private volatile CallRecordDao _callRecordDao;

  private volatile ChatRecordDao _chatRecordDao;

  private volatile BlockRecordDao _blockRecordDao;

  private volatile RecommendFilterDao _recommendFilterDao;

  private volatile NotificationDao _notificationDao;

  private volatile QuickMsgDao _quickMsgDao;

  // Only wraps the schema callbacks in a RoomOpenHelper and asks the configured factory for a
  // helper, so no SQL runs here. The callbacks fire when the helper first opens the file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 5 is the schema version the helper creates or upgrades to. The two trailing strings are the
    // identity hash, which must equal the value written in createAllTables, and a second hash that
    // RoomOpenHelper also accepts when it reads room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      // Runs only against a new, empty file. IF NOT EXISTS keeps each statement from failing if a
      // table is already there. For each table, the columns, nullability and key written here must
      // agree with onValidateSchema, or validation fails after a migration.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns without NOT NULL, here only lastMessageInst, are the ones marked nullable in
        // onValidateSchema. The PRIMARY KEY column gets key position 1 there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_conversation` (`conversationId` TEXT NOT NULL, `type` INTEGER NOT NULL, `userId` TEXT NOT NULL, `showName` TEXT NOT NULL, `faceUrl` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `lastText` TEXT NOT NULL, `lastMessageInst` INTEGER, `isVerify` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `age` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
        // 34 columns with a single integer key, id. Most columns are nullable, and only the ones
        // written with NOT NULL are checked as not-null during validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfile` (`id` INTEGER NOT NULL, `showId` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `gender` INTEGER NOT NULL, `photoList` TEXT, `bio` TEXT, `age` INTEGER, `country` TEXT NOT NULL, `onlineStatus` TEXT, `birthday` TEXT, `email` TEXT, `verifyState` INTEGER, `lang` TEXT, `source` INTEGER, `follow` INTEGER, `target_follow` INTEGER, `mute` INTEGER, `target_mute` INTEGER, `muteTime` INTEGER, `firstStoryUrl` TEXT, `createTime` INTEGER, `state` INTEGER, `type` INTEGER, `defaultAvatar` INTEGER, `inviteCode` TEXT, `vipVo` TEXT, `individualConfig` TEXT, `fansCount` INTEGER, `fakeFansCount` INTEGER, `interests` TEXT, `isNewFans` INTEGER, `isSelf` INTEGER NOT NULL, `stories` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallRecord` (`channel` TEXT NOT NULL, `targetUserId` INTEGER NOT NULL, `targetAvatar` TEXT NOT NULL, `targetName` TEXT NOT NULL, `targetVerify` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`channel`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatRecord` (`msgId` TEXT NOT NULL, `targetId` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`msgId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BlockRecord` (`uid` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendFilter` (`userId` INTEGER NOT NULL, `minAge` INTEGER NOT NULL, `maxAge` INTEGER NOT NULL, `minDistance` INTEGER NOT NULL, `maxDistance` INTEGER NOT NULL, `region` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationInner` (`id` INTEGER NOT NULL, `biz` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `message` TEXT NOT NULL, `result` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The one table whose key is AUTOINCREMENT, so SQLite assigns ids to new rows and does not
        // reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuickMsg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `times` INTEGER NOT NULL)");
        // Bookkeeping table for the identity hash. It is not an entity table, so it appears in
        // none of the drop, validate, tracker or clear lists.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps the hash in the single row with id 42. INSERT OR REPLACE overwrites an older hash
        // instead of failing on the existing key. The string must equal the first hash given to
        // RoomOpenHelper, or the next open rejects the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba2cb18840d47660bbc8963e9c19f08e')");
      }

      // Used for destructive migration. It drops the eight entity tables but keeps
      // room_master_table, whose hash row createAllTables then replaces when it rebuilds the
      // schema. Registered callbacks are told only after every drop has run.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user_conversation`");
        db.execSQL("DROP TABLE IF EXISTS `UserProfile`");
        db.execSQL("DROP TABLE IF EXISTS `CallRecord`");
        db.execSQL("DROP TABLE IF EXISTS `ChatRecord`");
        db.execSQL("DROP TABLE IF EXISTS `BlockRecord`");
        db.execSQL("DROP TABLE IF EXISTS `RecommendFilter`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationInner`");
        db.execSQL("DROP TABLE IF EXISTS `QuickMsg`");
        // The callback list may be null, so it is read once into a local and checked before the
        // loop. The same pattern repeats in onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand new database. It forwards to each registered
      // callback in list order and does no SQL of its own.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first, so that anything the tracker setup or a user callback does
        // through this RoomDatabase reaches the open connection.
        mDatabase = db;
        // Sets up change tracking on this connection before any user callback gets the chance to
        // write to the tables.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before each migration and removes the triggers Room uses to sync FTS tables. The
        // schema in createAllTables declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: no work is needed once migrations finish.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table in turn and reads the actual one from the
      // file. It returns a failed result at the first table that differs, so later tables go
      // unchecked. Success comes back only when all eight match. The failure message prints
      // Expected and Found so the difference can be seen.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
          // The capacity of 12 matches the column count. The Column arguments are name, type
          // affinity, not-null flag, primary key position (1 for the key, 0 otherwise), default
          // value and origin. A change in any of them makes equals fail: for example, a not-null
          // column found nullable in the file.
          final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(12);
          _columnsConversation.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("showName", new TableInfo.Column("showName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("lastText", new TableInfo.Column("lastText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // The only nullable column in this table, matching the CREATE statement, which leaves
          // out NOT NULL for it.
          _columnsConversation.put("lastMessageInst", new TableInfo.Column("lastMessageInst", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("isVerify", new TableInfo.Column("isVerify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsConversation.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // Empty sets mean the table is expected to have no foreign keys and no indices, as its
          // CREATE statement defines none.
          final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoConversation = new TableInfo("user_conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
          final TableInfo _existingConversation = TableInfo.read(db, "user_conversation");
          if (!_infoConversation.equals(_existingConversation)) {
            // The message names the table and its mapped class, so a failure shows which mapping
            // disagrees with the file.
            return new RoomOpenHelper.ValidationResult(false, "user_conversation(app.im.model.Conversation).\n"
                + " Expected:\n" + _infoConversation + "\n"
                + " Found:\n" + _existingConversation);
          }
          // The widest table: 34 columns, of which only id, showId, nickname, avatar, gender,
          // country, isSelf and stories are not-null, as in its CREATE statement.
          final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(34);
          _columnsUserProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("showId", new TableInfo.Column("showId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("photoList", new TableInfo.Column("photoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("onlineStatus", new TableInfo.Column("onlineStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("verifyState", new TableInfo.Column("verifyState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("source", new TableInfo.Column("source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("follow", new TableInfo.Column("follow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("target_follow", new TableInfo.Column("target_follow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("mute", new TableInfo.Column("mute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("target_mute", new TableInfo.Column("target_mute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("muteTime", new TableInfo.Column("muteTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("firstStoryUrl", new TableInfo.Column("firstStoryUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("defaultAvatar", new TableInfo.Column("defaultAvatar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("inviteCode", new TableInfo.Column("inviteCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("vipVo", new TableInfo.Column("vipVo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("individualConfig", new TableInfo.Column("individualConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("fansCount", new TableInfo.Column("fansCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("fakeFansCount", new TableInfo.Column("fakeFansCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("isNewFans", new TableInfo.Column("isNewFans", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("isSelf", new TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserProfile.put("stories", new TableInfo.Column("stories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoUserProfile = new TableInfo("UserProfile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
          final TableInfo _existingUserProfile = TableInfo.read(db, "UserProfile");
          if (!_infoUserProfile.equals(_existingUserProfile)) {
            return new RoomOpenHelper.ValidationResult(false, "UserProfile(com.obnotro.vc.bean.UserProfile).\n"
                + " Expected:\n" + _infoUserProfile + "\n"
                + " Found:\n" + _existingUserProfile);
          }
          // Keyed by the text column channel. All nine columns are not-null.
          final HashMap<String, TableInfo.Column> _columnsCallRecord = new HashMap<String, TableInfo.Column>(9);
          _columnsCallRecord.put("channel", new TableInfo.Column("channel", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCallRecord.put("targetUserId", new TableInfo.Column("targetUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCallRecord.put("targetAvatar", new TableInfo.Column("targetAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCallRecord.put("targetName", new TableInfo.Column("targetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCallRecord.put("targetVerify", new TableInfo.Column("targetVerify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCallRecord.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCallRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCallRecord.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCallRecord.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCallRecord = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCallRecord = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCallRecord = new TableInfo("CallRecord", _columnsCallRecord, _foreignKeysCallRecord, _indicesCallRecord);
          final TableInfo _existingCallRecord = TableInfo.read(db, "CallRecord");
          if (!_infoCallRecord.equals(_existingCallRecord)) {
            return new RoomOpenHelper.ValidationResult(false, "CallRecord(com.obnotro.vc.bean.CallRecord).\n"
                + " Expected:\n" + _infoCallRecord + "\n"
                + " Found:\n" + _existingCallRecord);
          }
          // Three not-null columns, keyed by the text msgId, while targetId and type are integers.
          final HashMap<String, TableInfo.Column> _columnsChatRecord = new HashMap<String, TableInfo.Column>(3);
          _columnsChatRecord.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsChatRecord.put("targetId", new TableInfo.Column("targetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsChatRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysChatRecord = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesChatRecord = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoChatRecord = new TableInfo("ChatRecord", _columnsChatRecord, _foreignKeysChatRecord, _indicesChatRecord);
          final TableInfo _existingChatRecord = TableInfo.read(db, "ChatRecord");
          if (!_infoChatRecord.equals(_existingChatRecord)) {
            return new RoomOpenHelper.ValidationResult(false, "ChatRecord(com.obnotro.vc.bean.ChatRecord).\n"
                + " Expected:\n" + _infoChatRecord + "\n"
                + " Found:\n" + _existingChatRecord);
          }
          // A single column, uid, which is also the key, so each value can be stored only once.
          final HashMap<String, TableInfo.Column> _columnsBlockRecord = new HashMap<String, TableInfo.Column>(1);
          _columnsBlockRecord.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysBlockRecord = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesBlockRecord = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoBlockRecord = new TableInfo("BlockRecord", _columnsBlockRecord, _foreignKeysBlockRecord, _indicesBlockRecord);
          final TableInfo _existingBlockRecord = TableInfo.read(db, "BlockRecord");
          if (!_infoBlockRecord.equals(_existingBlockRecord)) {
            return new RoomOpenHelper.ValidationResult(false, "BlockRecord(com.obnotro.vc.bean.BlockRecord).\n"
                + " Expected:\n" + _infoBlockRecord + "\n"
                + " Found:\n" + _existingBlockRecord);
          }
          // All six columns are not-null, and userId is the key at position 1, so the table holds
          // one row per userId value.
          final HashMap<String, TableInfo.Column> _columnsRecommendFilter = new HashMap<String, TableInfo.Column>(6);
          _columnsRecommendFilter.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsRecommendFilter.put("minAge", new TableInfo.Column("minAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsRecommendFilter.put("maxAge", new TableInfo.Column("maxAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsRecommendFilter.put("minDistance", new TableInfo.Column("minDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsRecommendFilter.put("maxDistance", new TableInfo.Column("maxDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsRecommendFilter.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendFilter = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesRecommendFilter = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoRecommendFilter = new TableInfo("RecommendFilter", _columnsRecommendFilter, _foreignKeysRecommendFilter, _indicesRecommendFilter);
          final TableInfo _existingRecommendFilter = TableInfo.read(db, "RecommendFilter");
          if (!_infoRecommendFilter.equals(_existingRecommendFilter)) {
            return new RoomOpenHelper.ValidationResult(false, "RecommendFilter(com.obnotro.vc.bean.RecommendFilter).\n"
                + " Expected:\n" + _infoRecommendFilter + "\n"
                + " Found:\n" + _existingRecommendFilter);
          }
          // id is a plain INTEGER key here without AUTOINCREMENT, so rows must arrive with their
          // own id.
          final HashMap<String, TableInfo.Column> _columnsNotificationInner = new HashMap<String, TableInfo.Column>(6);
          _columnsNotificationInner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationInner.put("biz", new TableInfo.Column("biz", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationInner.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationInner.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationInner.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsNotificationInner.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationInner = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesNotificationInner = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoNotificationInner = new TableInfo("NotificationInner", _columnsNotificationInner, _foreignKeysNotificationInner, _indicesNotificationInner);
          final TableInfo _existingNotificationInner = TableInfo.read(db, "NotificationInner");
          if (!_infoNotificationInner.equals(_existingNotificationInner)) {
            return new RoomOpenHelper.ValidationResult(false, "NotificationInner(com.obnotro.vc.bean.NotificationInner).\n"
                + " Expected:\n" + _infoNotificationInner + "\n"
                + " Found:\n" + _existingNotificationInner);
          }
          // Described as a plain not-null INTEGER key even though its CREATE statement uses
          // AUTOINCREMENT. TableInfo compares only name, type, not-null, key position and default,
          // so the keyword does not show up in this check.
          final HashMap<String, TableInfo.Column> _columnsQuickMsg = new HashMap<String, TableInfo.Column>(3);
          _columnsQuickMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsQuickMsg.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsQuickMsg.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysQuickMsg = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesQuickMsg = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoQuickMsg = new TableInfo("QuickMsg", _columnsQuickMsg, _foreignKeysQuickMsg, _indicesQuickMsg);
          final TableInfo _existingQuickMsg = TableInfo.read(db, "QuickMsg");
          if (!_infoQuickMsg.equals(_existingQuickMsg)) {
            return new RoomOpenHelper.ValidationResult(false, "QuickMsg(com.obnotro.vc.bean.QuickMsg).\n"
                + " Expected:\n" + _infoQuickMsg + "\n"
                + " Found:\n" + _existingQuickMsg);
          }
        // Reached only when every one of the eight tables matched its expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ba2cb18840d47660bbc8963e9c19f08e", "37f408986b4739513c294ac8ae5efa7a");
    // Combines the context and file name from the database configuration with the Room callback. A
    // null name gives an in-memory database under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration picks the concrete helper. The callback above is what ties
    // it to this schema.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the entity table names exactly, because change notifications for
    // observers are keyed by these strings.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_conversation","UserProfile","CallRecord","ChatRecord","BlockRecord","RecommendFilter","NotificationInner","QuickMsg");
  }

  // Deletes every row from the eight tables but keeps the tables and room_master_table. All
  // deletes share one transaction, so a failure partway rolls them all back because
  // setTransactionSuccessful is then never reached.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_conversation`");
      _db.execSQL("DELETE FROM `UserProfile`");
      _db.execSQL("DELETE FROM `CallRecord`");
      _db.execSQL("DELETE FROM `ChatRecord`");
      _db.execSQL("DELETE FROM `BlockRecord`");
      _db.execSQL("DELETE FROM `RecommendFilter`");
      _db.execSQL("DELETE FROM `NotificationInner`");
      _db.execSQL("DELETE FROM `QuickMsg`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the deletes failed. A full WAL checkpoint copies pending log pages into the
      // main file. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the compaction is skipped while an outer
      // transaction is still open, as when this method is called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps every DAO interface to an empty list, meaning none of them needs a type converter
  // instance from the configuration.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserConversationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserProfileDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CallRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BlockRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecommendFilterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(QuickMsgDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration spec classes have to be supplied.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Supplies no automatic migrations, so moving an older file to version 5 depends only on
  // migrations registered in the configuration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new java.util.ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns an existing DAO cheaply. Otherwise the
  // instance lock is taken and the field checked again, so two racing threads build only one
  // UserConversationDaoImpl. Each DAO is given this database.
  @Override
  public UserConversationDao getConversationDao() {
    if (_userConversationDao != null) {
      return _userConversationDao;
    } else {
      synchronized(this) {
        if(_userConversationDao == null) {
          _userConversationDao = new UserConversationDaoImpl(this);
        }
        return _userConversationDao;
      }
    }
  }

  // Same double-checked pattern, which builds at most one UserProfileDaoImpl. The lock is the
  // database instance, shared with every other getter.
  @Override
  public UserProfileDao getUserProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDaoImpl(this);
        }
        return _userProfileDao;
      }
    }
  }

  // Builds the CallRecord DAO at most once. The second null check inside the lock stops a thread
  // that waited on the lock from replacing an instance that was just created.
  @Override
  public CallRecordDao getCallRecordDao() {
    if (_callRecordDao != null) {
      return _callRecordDao;
    } else {
      synchronized(this) {
        if(_callRecordDao == null) {
          _callRecordDao = new CallRecordDaoImpl(this);
        }
        return _callRecordDao;
      }
    }
  }

  // Lazy, single-instance access to the ChatRecord DAO, using the same volatile field and instance
  // lock as the other getters.
  @Override
  public ChatRecordDao getChatRecordDao() {
    if (_chatRecordDao != null) {
      return _chatRecordDao;
    } else {
      synchronized(this) {
        if(_chatRecordDao == null) {
          _chatRecordDao = new ChatRecordDaoImpl(this);
        }
        return _chatRecordDao;
      }
    }
  }

  // Builds the BlockRecord DAO on first call. Later calls return the stored instance without
  // taking the lock.
  @Override
  public BlockRecordDao getBlockRecordDao() {
    if (_blockRecordDao != null) {
      return _blockRecordDao;
    } else {
      synchronized(this) {
        if(_blockRecordDao == null) {
          _blockRecordDao = new BlockRecordDaoImpl(this);
        }
        return _blockRecordDao;
      }
    }
  }

  // Builds the RecommendFilter DAO at most once, with the same double-checked pattern over the
  // instance lock.
  @Override
  public RecommendFilterDao getRecommendFilterDao() {
    if (_recommendFilterDao != null) {
      return _recommendFilterDao;
    } else {
      synchronized(this) {
        if(_recommendFilterDao == null) {
          _recommendFilterDao = new RecommendFilterDaoImpl(this);
        }
        return _recommendFilterDao;
      }
    }
  }

  // The field and DAO types differ in name from the table here, but the lazy single-instance rule
  // is the same as for the other getters.
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  // The last lazy getter. It shares the instance lock, so while one DAO is being built, other
  // first-time callers wait on that lock.
  @Override
  public QuickMsgDao getQuickMsgDao() {
    if (_quickMsgDao != null) {
      return _quickMsgDao;
    } else {
      synchronized(this) {
        if(_quickMsgDao == null) {
          _quickMsgDao = new QuickMsgDaoImpl(this);
        }
        return _quickMsgDao;
      }
    }
  }

}
