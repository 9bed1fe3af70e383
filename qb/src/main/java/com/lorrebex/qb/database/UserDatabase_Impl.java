/*
 * Implements the app's SQLite database on Room. It defines fifteen tables for schema version 4,
 * checks a live file against that schema, tracks table changes and hands out thirteen DAO
 * implementations. createOpenHelper wraps a RoomOpenHelper whose delegate creates the tables on a
 * new file, drops them on a destructive migration, compares each live table with its expected
 * shape, and on every open stores the database in mDatabase and starts invalidation tracking. The
 * same fifteen table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so all five lists must change together. Each DAO
 * is built on the first call to its getter, under a lock on this instance, and is then reused.
 */
package com.lorrebex.qb.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ChatQuickMsgDao;
import dao.ChatQuickMsgDaoImpl;
import dao.ConversationDao;
import dao.ConversationDaoImpl;
import dao.GiftDao;
import dao.GiftDaoImpl;
import dao.LikeMeRecordDao;
import dao.LikeMeRecordDaoImpl;
import dao.MessageTranslateDao;
import dao.MessageTranslateDaoImpl;
import dao.MomentDao;
import dao.MomentDaoImpl;
import dao.PostDraftDao;
import dao.PostDraftDaoImpl;
import dao.RecommendUserDao;
import dao.RecommendUserDaoImpl;
import dao.ReportRecordDao;
import dao.ReportRecordDaoImpl;
import dao.TopicDao;
import dao.TopicDaoImpl;
import dao.UserDao;
import dao.UserDaoImpl;
import dao.ValueMsgDao;
import dao.ValueMsgDaoImpl;
import dao.VideoInvitedUsersDao;
import dao.VideoInvitedUsersDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database with one lazily created DAO per entity. The CREATE statements in a() and the
 * expected column maps in g() describe the same schema, so a column change must be made in both
 * places or validation in g() fails.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Each DAO field is volatile so the unlocked first read in its getter sees a fully constructed
   * instance published by another thread.
   */
  public volatile ConversationDao conversationDao;

  /**
   * Backs getTagDao. It is null until that getter first runs, and afterwards holds the one
   * UserDaoImpl that every later call returns.
   */
  public volatile UserDao userDao;

  /**
   * Backs getAccountDao, whose name does not match the MomentDao type it returns.
   */
  public volatile MomentDao momentDao;

  /**
   * Backs getCacheDao, which returns this GiftDao. getGiftDao fills valueMsgDao instead, so the
   * two getters are easy to mix up.
   */
  public volatile GiftDao giftDao;

  /**
   * Backs getProfileDao. Like every DAO field, it is written in this class only inside a
   * synchronized(this) block.
   */
  public volatile RecommendUserDao recommendUserDao;

  /**
   * Backs getGiftDao, not getCacheDao.
   */
  public volatile ValueMsgDao valueMsgDao;

  /**
   * Backs getVisitDao.
   */
  public volatile ChatQuickMsgDao chatQuickMsgDao;

  /**
   * Backs getRecommendDao. recommendUserDao is a different field, and getProfileDao fills it.
   */
  public volatile VideoInvitedUsersDao videoInvitedUsersDao;

  /**
   * Backs getMessageDao.
   */
  public volatile TopicDao topicDao;

  /**
   * Backs getPostDraftDao, the one getter whose name matches its type. getDraftDao fills
   * reportRecordDao instead.
   */
  public volatile PostDraftDao postDraftDao;

  /**
   * Backs getDraftDao.
   */
  public volatile ReportRecordDao reportRecordDao;

  /**
   * Backs getFriendDao.
   */
  public volatile MessageTranslateDao messageTranslateDao;

  /**
   * Backs getSettingDao. No field exists for the ad table, because no getter here returns a DAO
   * for it.
   */
  public volatile LikeMeRecordDao likeMeRecordDao;

  /**
   * Called to build the open helper, and none of the delegate's methods run during this call. The
   * delegate carries schema version 4, followed by two identity strings that RoomOpenHelper checks
   * against the row in room_master_table when it opens an existing file. An edited schema
   * therefore needs a new version number and a new identity string in both places that hold it.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The string written to room_master_table in createAllTables() must stay equal to the first string passed
    // after this callback, because both describe the same schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // RoomOpenHelper calls this when the file has no tables yet, and again right after
      // dropAllTables during a destructive migration. It must therefore build the complete current
      // schema in one pass, not an incremental change.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps this statement harmless if the table is already present. The column
        // types and NOT NULL flags here must match the entries built for the same table in g().
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`cid` TEXT NOT NULL, `uid` TEXT NOT NULL, `show_name` TEXT NOT NULL, `face_url` TEXT NOT NULL, `unread_count` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        // All 31 columns are NOT NULL with no DEFAULT clause. An insert that binds null to any of
        // them, mood or country for example, fails with a constraint error instead of storing an
        // empty value. rel and max_degree are the two REAL columns; the rest are INTEGER or TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` TEXT NOT NULL, `nickname` TEXT NOT NULL, `age` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `gender` INTEGER NOT NULL, `avatar_pendant` TEXT NOT NULL, `card_frame` TEXT NOT NULL, `car_dress` TEXT NOT NULL, `bubble_dress` TEXT NOT NULL, `last_active_time` INTEGER NOT NULL, `identity_code` TEXT NOT NULL, `auth_state` INTEGER NOT NULL, `subscription_status` INTEGER NOT NULL, `nickname_gold_identify` INTEGER NOT NULL, `user_level` INTEGER NOT NULL, `mood` TEXT NOT NULL, `rel` REAL NOT NULL, `voice_call_open` INTEGER NOT NULL, `video_call_open` INTEGER NOT NULL, `video_cover` TEXT NOT NULL, `is_friend` INTEGER NOT NULL, `friend_time` INTEGER NOT NULL, `online` INTEGER NOT NULL, `block_me` INTEGER NOT NULL, `me_block` INTEGER NOT NULL, `black_time` INTEGER NOT NULL, `top` INTEGER NOT NULL, `last_call_record` TEXT NOT NULL, `fraud_msg` TEXT NOT NULL, `max_degree` REAL NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
        // The moment table is keyed by its own autoincrement id, not by momentId, so the same
        // momentId can be stored in more than one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `moment` (`type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `momentId` INTEGER NOT NULL, `content` TEXT NOT NULL, `images` TEXT, `video` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `gender` INTEGER NOT NULL, `age` INTEGER NOT NULL, `authState` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `level` INTEGER NOT NULL, `pendant` TEXT, `goodsType` INTEGER NOT NULL, `goldIdentifyFromNet` INTEGER, `topicIds` TEXT NOT NULL, `officialUserId` INTEGER NOT NULL, `isHot` INTEGER NOT NULL, `isListPlay` INTEGER NOT NULL, `is_show_translate` INTEGER NOT NULL, `translate_content` TEXT, `translate_code` TEXT, `translatedComments` TEXT, `draftType` INTEGER, `vipType` INTEGER NOT NULL, `goldIdentify` INTEGER NOT NULL)");
        // Gift rows keep the id they arrive with. Inserting two gifts with the same id is a key
        // conflict, and the insert's conflict clause decides whether the second row replaces the
        // first or fails. Nine columns accept null, among them dynamic_image, tag and the three
        // rec_ columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gift` (`id` INTEGER NOT NULL, `tab_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `tab_name` TEXT NOT NULL, `tab_type` INTEGER NOT NULL, `preview_image` TEXT NOT NULL, `hd_image` TEXT NOT NULL, `dynamic_image` TEXT, `dynamic_type` INTEGER, `price` REAL NOT NULL, `earn` REAL NOT NULL, `discount_info` TEXT, `degree` REAL NOT NULL, `tag` INTEGER, `align` INTEGER, `pay_type` INTEGER NOT NULL, `show_types` TEXT NOT NULL, `sort` INTEGER, `enable` INTEGER NOT NULL, `disable_in_apps` TEXT NOT NULL, `rec_start` INTEGER, `rec_end` INTEGER, `rec_content` TEXT, PRIMARY KEY(`id`))");
        // gift also stores tab_id, tab_name and tab_type, but no foreign key ties it to this
        // table. A gift may name a tab_id that has no row here, and deleting a tab leaves its
        // gifts in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gift_tabs` (`tab_id` INTEGER NOT NULL, `tab_name` TEXT NOT NULL, `tab_type` INTEGER NOT NULL, PRIMARY KEY(`tab_id`))");
        // recommend_user repeats every users column and adds id, type and userShowJson. Its key is
        // the autoincrement id, so user_id is not unique in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recommend_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `userShowJson` TEXT NOT NULL, `user_id` TEXT NOT NULL, `nickname` TEXT NOT NULL, `age` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `gender` INTEGER NOT NULL, `avatar_pendant` TEXT NOT NULL, `card_frame` TEXT NOT NULL, `car_dress` TEXT NOT NULL, `bubble_dress` TEXT NOT NULL, `last_active_time` INTEGER NOT NULL, `identity_code` TEXT NOT NULL, `auth_state` INTEGER NOT NULL, `subscription_status` INTEGER NOT NULL, `nickname_gold_identify` INTEGER NOT NULL, `user_level` INTEGER NOT NULL, `mood` TEXT NOT NULL, `rel` REAL NOT NULL, `voice_call_open` INTEGER NOT NULL, `video_call_open` INTEGER NOT NULL, `video_cover` TEXT NOT NULL, `is_friend` INTEGER NOT NULL, `friend_time` INTEGER NOT NULL, `online` INTEGER NOT NULL, `block_me` INTEGER NOT NULL, `me_block` INTEGER NOT NULL, `black_time` INTEGER NOT NULL, `top` INTEGER NOT NULL, `last_call_record` TEXT NOT NULL, `fraud_msg` TEXT NOT NULL, `max_degree` REAL NOT NULL, `country` TEXT NOT NULL)");
        // ad has an id key that the caller supplies, six nullable TEXT columns, and three NOT NULL
        // integers for startTime, endTime and location. It is created, dropped, validated, tracked
        // and cleared like the other tables, although this class returns no DAO for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ad` (`id` INTEGER NOT NULL, `title` TEXT, `buttonText` TEXT, `image` TEXT, `description` TEXT, `link` TEXT, `linkTitle` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `location` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per target_uid. value_word and chat_card are NOT NULL integers, so each row must
        // carry both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `value_msg` (`target_uid` TEXT NOT NULL, `value_word` INTEGER NOT NULL, `chat_card` INTEGER NOT NULL, PRIMARY KEY(`target_uid`))");
        // AUTOINCREMENT makes SQLite record the highest id it has issued in sqlite_sequence, so
        // ids are not reused after deletes. If rows 1 to 5 existed and all were deleted, the next
        // row still gets 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_quick_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `times` INTEGER NOT NULL)");
        // userIds is a single TEXT value per row with no uniqueness constraint. The same text can
        // be stored in many rows, which are told apart only by the autoincrement id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_invited_users` (`userIds` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // topicId is a plain NOT NULL integer next to the autoincrement id, so nothing stops two
        // rows from sharing a topicId. The seven columns from introduction through img4 accept
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `topic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` INTEGER NOT NULL, `name` TEXT NOT NULL, `state` INTEGER NOT NULL, `introduction` TEXT, `avatar` TEXT, `background` TEXT, `img1` TEXT, `img2` TEXT, `img3` TEXT, `img4` TEXT, `type` INTEGER NOT NULL, `lastPublishTime` INTEGER NOT NULL)");
        // Every draft inserted without an id gets a fresh autoincrement id. Saving the same
        // content twice therefore gives two rows unless the caller passes the id of an existing
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `post_draft` (`content` TEXT NOT NULL, `pics` TEXT NOT NULL, `isPhotos` INTEGER NOT NULL, `topics` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // type is TEXT in this table, unlike the INTEGER type columns of moment, topic and
        // recommend_user. All six columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_record` (`targetUserId` INTEGER NOT NULL, `from` INTEGER NOT NULL, `type` TEXT NOT NULL, `reason` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // msg_id is the TEXT key, so each message id has at most one stored translation. user_id
        // is an ordinary column with no index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_translate` (`msg_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `translate` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))");
        // userId is both the key and autoincrement here. Inserting the same userId again collides
        // with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `like_me_record` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL)");
        // This table holds one row with id 42. INSERT OR REPLACE on that fixed id overwrites the
        // stored identity string instead of adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This runs after every CREATE above, so the identity row is written only if all tables
        // were created without an exception.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a869a93d8a63d2163031b90c555521c0')");
      }

      // Removes every table and all rows with it. After a destructive migration, createAllTables
      // rebuilds the schema empty.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // All fifteen tables created in createAllTables() are dropped here, including ad, which has no DAO field
        // in this class. A table added to createAllTables() needs a matching drop here.
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        // IF EXISTS lets each statement run on a file where that table was never created, without
        // raising an error.
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `moment`");
        db.execSQL("DROP TABLE IF EXISTS `gift`");
        db.execSQL("DROP TABLE IF EXISTS `gift_tabs`");
        db.execSQL("DROP TABLE IF EXISTS `recommend_user`");
        db.execSQL("DROP TABLE IF EXISTS `ad`");
        db.execSQL("DROP TABLE IF EXISTS `value_msg`");
        db.execSQL("DROP TABLE IF EXISTS `chat_quick_msg`");
        db.execSQL("DROP TABLE IF EXISTS `video_invited_users`");
        db.execSQL("DROP TABLE IF EXISTS `topic`");
        db.execSQL("DROP TABLE IF EXISTS `post_draft`");
        db.execSQL("DROP TABLE IF EXISTS `report_record`");
        db.execSQL("DROP TABLE IF EXISTS `message_translate`");
        db.execSQL("DROP TABLE IF EXISTS `like_me_record`");
        // The callback list may be null. When present, each callback's onDestructiveMigration is called in list order, after
        // every table is gone.
        if (UserDatabase_Impl.this.mCallbacks != null) {
          // _size is read once before the loop, so a callback appended to the list while the loop
          // runs is not visited.
          for (int _i = 0, _size = UserDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // The tables dropped above have not been recreated when these callbacks run. A
            // callback that queries one of them here gets a no-such-table error.
            UserDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Callbacks run in list order, and each receives the database passed in, with the same null
      // check as in dropAllTables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Only the callbacks run here; no SQL is executed by this method itself.
        if (UserDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UserDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UserDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // This runs on every open of the file, not only the first, so everything here repeats each
      // time the helper opens a connection.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored in mDatabase before the invalidation tracker starts and before the callbacks run, so both can reach it
        // through this instance.
        UserDatabase_Impl.this.mDatabase = db;
        UserDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (UserDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UserDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UserDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Intentionally empty; nothing runs at this step.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      // No schema work of its own happens here. The only step is the DBUtil call, and it runs on
      // the database passed in.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // All work for this step is handed to DBUtil.dropFtsSyncTriggers on the same database.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Each table is described by a TableInfo built from the expected columns and compared with
      // one read from the file. Columns are keyed by name in a HashMap, so only names, types, null
      // flags and key positions matter, not the order of columns in a CREATE statement.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The map capacity equals the column count, 6 here, and the same holds for each table
        // below. Each entry gives the name, type, NOT NULL flag and key position. Position 0 means
        // the column is not part of the key, and 1 means it is the first key column.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(6);
        // cid is the only key column, so its position is 1. The null argument expects no DEFAULT
        // value, which matches the CREATE statement, and the trailing 1 marks the column as
        // defined by the entity.
        _columnsConversation.put("cid", new TableInfo.Column("cid", "TEXT", true, 1, null, 1));
        _columnsConversation.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsConversation.put("show_name", new TableInfo.Column("show_name", "TEXT", true, 0, null, 1));
        _columnsConversation.put("face_url", new TableInfo.Column("face_url", "TEXT", true, 0, null, 1));
        _columnsConversation.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("last_time", new TableInfo.Column("last_time", "INTEGER", true, 0, null, 1));
        // Empty sets mean no foreign keys or indices are expected. An index or foreign key added
        // to the table itself would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        // TableInfo.read queries the live file. An absent table reads back with no columns, so it
        // fails the equals check below like any other mismatch.
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        // Tables are checked in a fixed order and the first mismatch returns at once. Later tables
        // are not compared, and the message names only that table, its entity class, and the
        // expected and found descriptions.
        if (! _infoConversation.equals(_existingConversation)) {
          // Example: if last_time had been created as TEXT, the returned text starts with the
          // table name and its entity class, followed by the expected and found TableInfo strings,
          // where last_time differs. The other fourteen tables would not be compared.
          return new RoomOpenHelper.ValidationResult(false, "conversation(com.lorrebex.rtm.conversation.RtmConversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // users carries 31 columns, matching the CREATE statement; user_id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(31);
        // The map key and the first Column argument both repeat the column name. A renamed column
        // needs both changed, together with the CREATE statement.
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsUsers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("avatar_pendant", new TableInfo.Column("avatar_pendant", "TEXT", true, 0, null, 1));
        _columnsUsers.put("card_frame", new TableInfo.Column("card_frame", "TEXT", true, 0, null, 1));
        _columnsUsers.put("car_dress", new TableInfo.Column("car_dress", "TEXT", true, 0, null, 1));
        _columnsUsers.put("bubble_dress", new TableInfo.Column("bubble_dress", "TEXT", true, 0, null, 1));
        _columnsUsers.put("last_active_time", new TableInfo.Column("last_active_time", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("identity_code", new TableInfo.Column("identity_code", "TEXT", true, 0, null, 1));
        _columnsUsers.put("auth_state", new TableInfo.Column("auth_state", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("subscription_status", new TableInfo.Column("subscription_status", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("nickname_gold_identify", new TableInfo.Column("nickname_gold_identify", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("user_level", new TableInfo.Column("user_level", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("mood", new TableInfo.Column("mood", "TEXT", true, 0, null, 1));
        // rel is the first of the two REAL columns in users; max_degree is the other. Giving
        // either one a different type here than in createAllTables fails validation for this
        // table.
        _columnsUsers.put("rel", new TableInfo.Column("rel", "REAL", true, 0, null, 1));
        _columnsUsers.put("voice_call_open", new TableInfo.Column("voice_call_open", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("video_call_open", new TableInfo.Column("video_call_open", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("video_cover", new TableInfo.Column("video_cover", "TEXT", true, 0, null, 1));
        _columnsUsers.put("is_friend", new TableInfo.Column("is_friend", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("friend_time", new TableInfo.Column("friend_time", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("block_me", new TableInfo.Column("block_me", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("me_block", new TableInfo.Column("me_block", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("black_time", new TableInfo.Column("black_time", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("last_call_record", new TableInfo.Column("last_call_record", "TEXT", true, 0, null, 1));
        _columnsUsers.put("fraud_msg", new TableInfo.Column("fraud_msg", "TEXT", true, 0, null, 1));
        _columnsUsers.put("max_degree", new TableInfo.Column("max_degree", "REAL", true, 0, null, 1));
        _columnsUsers.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        // equals compares the table name, the column map, and the foreign-key and index sets. An
        // extra column in the file, even a nullable one, makes the maps unequal and counts as a
        // mismatch.
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.lorrebex.libs.data.UserInfo).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // The capacity of 32 matches the 32 columns of moment. Columns created without NOT NULL
        // are passed false, for example images and video.
        final HashMap<String, TableInfo.Column> _columnsMoment = new HashMap<String, TableInfo.Column>(32);
        _columnsMoment.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // id is the autoincrement key, so it is the first and only key column. momentId on the
        // next line is an ordinary column with position 0.
        _columnsMoment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMoment.put("momentId", new TableInfo.Column("momentId", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        // A false flag here must match a column declared without NOT NULL in createAllTables(); changing either
        // side alone breaks validation.
        _columnsMoment.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsMoment.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
        _columnsMoment.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        // avatar and nickname are nullable in moment but NOT NULL in users and recommend_user. The
        // same column names follow different null rules depending on the table.
        _columnsMoment.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsMoment.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsMoment.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("authState", new TableInfo.Column("authState", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("pendant", new TableInfo.Column("pendant", "TEXT", false, 0, null, 1));
        _columnsMoment.put("goodsType", new TableInfo.Column("goodsType", "INTEGER", true, 0, null, 1));
        // moment has ten nullable columns. goldIdentifyFromNet is one of them, while goldIdentify
        // at the end of the table is NOT NULL, so the two flags must not be swapped when either
        // column is edited.
        _columnsMoment.put("goldIdentifyFromNet", new TableInfo.Column("goldIdentifyFromNet", "INTEGER", false, 0, null, 1));
        _columnsMoment.put("topicIds", new TableInfo.Column("topicIds", "TEXT", true, 0, null, 1));
        _columnsMoment.put("officialUserId", new TableInfo.Column("officialUserId", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("isHot", new TableInfo.Column("isHot", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("isListPlay", new TableInfo.Column("isListPlay", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("is_show_translate", new TableInfo.Column("is_show_translate", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("translate_content", new TableInfo.Column("translate_content", "TEXT", false, 0, null, 1));
        _columnsMoment.put("translate_code", new TableInfo.Column("translate_code", "TEXT", false, 0, null, 1));
        _columnsMoment.put("translatedComments", new TableInfo.Column("translatedComments", "TEXT", false, 0, null, 1));
        // draftType is a nullable INTEGER, so a row can have no draft type at all. It and
        // goldIdentifyFromNet are the only nullable integers in moment.
        _columnsMoment.put("draftType", new TableInfo.Column("draftType", "INTEGER", false, 0, null, 1));
        _columnsMoment.put("vipType", new TableInfo.Column("vipType", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("goldIdentify", new TableInfo.Column("goldIdentify", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoment = new TableInfo("moment", _columnsMoment, _foreignKeysMoment, _indicesMoment);
        final TableInfo _existingMoment = TableInfo.read(db, "moment");
        if (! _infoMoment.equals(_existingMoment)) {
          return new RoomOpenHelper.ValidationResult(false, "moment(com.lorrebex.qb.features.moments.entity.MomentCache).\n"
                  + " Expected:\n" + _infoMoment + "\n"
                  + " Found:\n" + _existingMoment);
        }
        // gift has 23 columns keyed by id, which is the value stored, not autoincrement.
        final HashMap<String, TableInfo.Column> _columnsGift = new HashMap<String, TableInfo.Column>(23);
        _columnsGift.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGift.put("tab_id", new TableInfo.Column("tab_id", "INTEGER", true, 0, null, 1));
        _columnsGift.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsGift.put("tab_name", new TableInfo.Column("tab_name", "TEXT", true, 0, null, 1));
        _columnsGift.put("tab_type", new TableInfo.Column("tab_type", "INTEGER", true, 0, null, 1));
        _columnsGift.put("preview_image", new TableInfo.Column("preview_image", "TEXT", true, 0, null, 1));
        _columnsGift.put("hd_image", new TableInfo.Column("hd_image", "TEXT", true, 0, null, 1));
        _columnsGift.put("dynamic_image", new TableInfo.Column("dynamic_image", "TEXT", false, 0, null, 1));
        _columnsGift.put("dynamic_type", new TableInfo.Column("dynamic_type", "INTEGER", false, 0, null, 1));
        // price, earn and degree are the three REAL columns of gift, and all three are NOT NULL.
        _columnsGift.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsGift.put("earn", new TableInfo.Column("earn", "REAL", true, 0, null, 1));
        _columnsGift.put("discount_info", new TableInfo.Column("discount_info", "TEXT", false, 0, null, 1));
        _columnsGift.put("degree", new TableInfo.Column("degree", "REAL", true, 0, null, 1));
        _columnsGift.put("tag", new TableInfo.Column("tag", "INTEGER", false, 0, null, 1));
        _columnsGift.put("align", new TableInfo.Column("align", "INTEGER", false, 0, null, 1));
        _columnsGift.put("pay_type", new TableInfo.Column("pay_type", "INTEGER", true, 0, null, 1));
        _columnsGift.put("show_types", new TableInfo.Column("show_types", "TEXT", true, 0, null, 1));
        _columnsGift.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, 1));
        _columnsGift.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
        _columnsGift.put("disable_in_apps", new TableInfo.Column("disable_in_apps", "TEXT", true, 0, null, 1));
        // rec_start and rec_end are both nullable integers, so a gift can have neither, one, or
        // both of them set. Nothing in the schema requires rec_start to be smaller than rec_end.
        _columnsGift.put("rec_start", new TableInfo.Column("rec_start", "INTEGER", false, 0, null, 1));
        _columnsGift.put("rec_end", new TableInfo.Column("rec_end", "INTEGER", false, 0, null, 1));
        _columnsGift.put("rec_content", new TableInfo.Column("rec_content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGift = new TableInfo("gift", _columnsGift, _foreignKeysGift, _indicesGift);
        final TableInfo _existingGift = TableInfo.read(db, "gift");
        if (! _infoGift.equals(_existingGift)) {
          return new RoomOpenHelper.ValidationResult(false, "gift(com.lorrebex.libs.db.GiftDetail).\n"
                  + " Expected:\n" + _infoGift + "\n"
                  + " Found:\n" + _existingGift);
        }
        // gift_tabs expects three NOT NULL columns, with tab_id as its only key column.
        final HashMap<String, TableInfo.Column> _columnsGiftTabs = new HashMap<String, TableInfo.Column>(3);
        _columnsGiftTabs.put("tab_id", new TableInfo.Column("tab_id", "INTEGER", true, 1, null, 1));
        _columnsGiftTabs.put("tab_name", new TableInfo.Column("tab_name", "TEXT", true, 0, null, 1));
        _columnsGiftTabs.put("tab_type", new TableInfo.Column("tab_type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftTabs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftTabs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftTabs = new TableInfo("gift_tabs", _columnsGiftTabs, _foreignKeysGiftTabs, _indicesGiftTabs);
        final TableInfo _existingGiftTabs = TableInfo.read(db, "gift_tabs");
        if (! _infoGiftTabs.equals(_existingGiftTabs)) {
          return new RoomOpenHelper.ValidationResult(false, "gift_tabs(com.lorrebex.libs.db.GiftTabs).\n"
                  + " Expected:\n" + _infoGiftTabs + "\n"
                  + " Found:\n" + _existingGiftTabs);
        }
        // The 34 columns are the 31 users columns plus id, type and userShowJson.
        final HashMap<String, TableInfo.Column> _columnsRecommendUser = new HashMap<String, TableInfo.Column>(34);
        _columnsRecommendUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecommendUser.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("userShowJson", new TableInfo.Column("userShowJson", "TEXT", true, 0, null, 1));
        // The entries from user_id down to country repeat the users map entry for entry, except
        // that user_id has key position 0 here. A change to a users column must be copied to this
        // map and to the recommend_user CREATE statement, or this table keeps the old shape.
        _columnsRecommendUser.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("avatar_pendant", new TableInfo.Column("avatar_pendant", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("card_frame", new TableInfo.Column("card_frame", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("car_dress", new TableInfo.Column("car_dress", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("bubble_dress", new TableInfo.Column("bubble_dress", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("last_active_time", new TableInfo.Column("last_active_time", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("identity_code", new TableInfo.Column("identity_code", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("auth_state", new TableInfo.Column("auth_state", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("subscription_status", new TableInfo.Column("subscription_status", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("nickname_gold_identify", new TableInfo.Column("nickname_gold_identify", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("user_level", new TableInfo.Column("user_level", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("mood", new TableInfo.Column("mood", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("rel", new TableInfo.Column("rel", "REAL", true, 0, null, 1));
        _columnsRecommendUser.put("voice_call_open", new TableInfo.Column("voice_call_open", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("video_call_open", new TableInfo.Column("video_call_open", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("video_cover", new TableInfo.Column("video_cover", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("is_friend", new TableInfo.Column("is_friend", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("friend_time", new TableInfo.Column("friend_time", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("block_me", new TableInfo.Column("block_me", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("me_block", new TableInfo.Column("me_block", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("black_time", new TableInfo.Column("black_time", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("last_call_record", new TableInfo.Column("last_call_record", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("fraud_msg", new TableInfo.Column("fraud_msg", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("max_degree", new TableInfo.Column("max_degree", "REAL", true, 0, null, 1));
        _columnsRecommendUser.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendUser = new TableInfo("recommend_user", _columnsRecommendUser, _foreignKeysRecommendUser, _indicesRecommendUser);
        final TableInfo _existingRecommendUser = TableInfo.read(db, "recommend_user");
        if (! _infoRecommendUser.equals(_existingRecommendUser)) {
          return new RoomOpenHelper.ValidationResult(false, "recommend_user(com.lorrebex.qb.features.home.recommend.RecommendUser).\n"
                  + " Expected:\n" + _infoRecommendUser + "\n"
                  + " Found:\n" + _existingRecommendUser);
        }
        // ad is validated like the others even though no DAO for it is exposed here.
        final HashMap<String, TableInfo.Column> _columnsAd = new HashMap<String, TableInfo.Column>(10);
        // ad's id has key position 1 and, unlike most id keys here, no AUTOINCREMENT in the CREATE
        // statement.
        _columnsAd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAd.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAd.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
        _columnsAd.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsAd.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAd.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsAd.put("linkTitle", new TableInfo.Column("linkTitle", "TEXT", false, 0, null, 1));
        // Besides id, startTime, endTime and location are the only NOT NULL columns of ad, which
        // matches the CREATE statement.
        _columnsAd.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsAd.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsAd.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAd = new TableInfo("ad", _columnsAd, _foreignKeysAd, _indicesAd);
        final TableInfo _existingAd = TableInfo.read(db, "ad");
        if (! _infoAd.equals(_existingAd)) {
          return new RoomOpenHelper.ValidationResult(false, "ad(com.lorrebex.libs.net.AdsResponse).\n"
                  + " Expected:\n" + _infoAd + "\n"
                  + " Found:\n" + _existingAd);
        }
        // value_msg expects three NOT NULL columns keyed by target_uid.
        final HashMap<String, TableInfo.Column> _columnsValueMsg = new HashMap<String, TableInfo.Column>(3);
        _columnsValueMsg.put("target_uid", new TableInfo.Column("target_uid", "TEXT", true, 1, null, 1));
        _columnsValueMsg.put("value_word", new TableInfo.Column("value_word", "INTEGER", true, 0, null, 1));
        _columnsValueMsg.put("chat_card", new TableInfo.Column("chat_card", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValueMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValueMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValueMsg = new TableInfo("value_msg", _columnsValueMsg, _foreignKeysValueMsg, _indicesValueMsg);
        final TableInfo _existingValueMsg = TableInfo.read(db, "value_msg");
        if (! _infoValueMsg.equals(_existingValueMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "value_msg(com.lorrebex.qb.features.chat.ValueMsg).\n"
                  + " Expected:\n" + _infoValueMsg + "\n"
                  + " Found:\n" + _existingValueMsg);
        }
        // content and times are both NOT NULL, so every stored message text carries a count,
        // starting from whatever value the inserting code binds.
        final HashMap<String, TableInfo.Column> _columnsChatQuickMsg = new HashMap<String, TableInfo.Column>(3);
        _columnsChatQuickMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatQuickMsg.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsChatQuickMsg.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatQuickMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatQuickMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatQuickMsg = new TableInfo("chat_quick_msg", _columnsChatQuickMsg, _foreignKeysChatQuickMsg, _indicesChatQuickMsg);
        final TableInfo _existingChatQuickMsg = TableInfo.read(db, "chat_quick_msg");
        if (! _infoChatQuickMsg.equals(_existingChatQuickMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_quick_msg(com.lorrebex.libs.net.ChatQuickMsg).\n"
                  + " Expected:\n" + _infoChatQuickMsg + "\n"
                  + " Found:\n" + _existingChatQuickMsg);
        }
        // The key column id is last in the CREATE statement; the key position is still 1 because
        // it is the only key column.
        final HashMap<String, TableInfo.Column> _columnsVideoInvitedUsers = new HashMap<String, TableInfo.Column>(3);
        _columnsVideoInvitedUsers.put("userIds", new TableInfo.Column("userIds", "TEXT", true, 0, null, 1));
        _columnsVideoInvitedUsers.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsVideoInvitedUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoInvitedUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoInvitedUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoInvitedUsers = new TableInfo("video_invited_users", _columnsVideoInvitedUsers, _foreignKeysVideoInvitedUsers, _indicesVideoInvitedUsers);
        final TableInfo _existingVideoInvitedUsers = TableInfo.read(db, "video_invited_users");
        if (! _infoVideoInvitedUsers.equals(_existingVideoInvitedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "video_invited_users(com.lorrebex.qb.features.my.entity.VideoInvitedUsersCache).\n"
                  + " Expected:\n" + _infoVideoInvitedUsers + "\n"
                  + " Found:\n" + _existingVideoInvitedUsers);
        }
        // topic has thirteen columns: seven nullable TEXT columns from introduction through img4,
        // and six NOT NULL ones.
        final HashMap<String, TableInfo.Column> _columnsTopic = new HashMap<String, TableInfo.Column>(13);
        _columnsTopic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTopic.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0, null, 1));
        _columnsTopic.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTopic.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsTopic.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, 1));
        _columnsTopic.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsTopic.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsTopic.put("img1", new TableInfo.Column("img1", "TEXT", false, 0, null, 1));
        _columnsTopic.put("img2", new TableInfo.Column("img2", "TEXT", false, 0, null, 1));
        _columnsTopic.put("img3", new TableInfo.Column("img3", "TEXT", false, 0, null, 1));
        _columnsTopic.put("img4", new TableInfo.Column("img4", "TEXT", false, 0, null, 1));
        _columnsTopic.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTopic.put("lastPublishTime", new TableInfo.Column("lastPublishTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopic = new TableInfo("topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
        final TableInfo _existingTopic = TableInfo.read(db, "topic");
        if (! _infoTopic.equals(_existingTopic)) {
          return new RoomOpenHelper.ValidationResult(false, "topic(com.lorrebex.qb.features.moments.entity.TopicCache).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
        }
        // id is last in this map, as it is last in the CREATE statement, and still has key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsPostDraft = new HashMap<String, TableInfo.Column>(5);
        _columnsPostDraft.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsPostDraft.put("pics", new TableInfo.Column("pics", "TEXT", true, 0, null, 1));
        _columnsPostDraft.put("isPhotos", new TableInfo.Column("isPhotos", "INTEGER", true, 0, null, 1));
        _columnsPostDraft.put("topics", new TableInfo.Column("topics", "TEXT", true, 0, null, 1));
        _columnsPostDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostDraft = new TableInfo("post_draft", _columnsPostDraft, _foreignKeysPostDraft, _indicesPostDraft);
        final TableInfo _existingPostDraft = TableInfo.read(db, "post_draft");
        if (! _infoPostDraft.equals(_existingPostDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "post_draft(com.lorrebex.qb.features.moments.entity.PostDraftCache).\n"
                  + " Expected:\n" + _infoPostDraft + "\n"
                  + " Found:\n" + _existingPostDraft);
        }
        // from is a reserved SQL word. It works only because createAllTables() quotes every column name in
        // backticks.
        final HashMap<String, TableInfo.Column> _columnsReportRecord = new HashMap<String, TableInfo.Column>(6);
        // targetUserId and from are INTEGER, while type and reason are TEXT. All six columns are
        // NOT NULL, so a report row needs every field set.
        _columnsReportRecord.put("targetUserId", new TableInfo.Column("targetUserId", "INTEGER", true, 0, null, 1));
        // The quoting only matters in SQL text. Here from is just a map key and a Column name, so
        // it needs no backticks.
        _columnsReportRecord.put("from", new TableInfo.Column("from", "INTEGER", true, 0, null, 1));
        _columnsReportRecord.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsReportRecord.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, 1));
        _columnsReportRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsReportRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportRecord = new TableInfo("report_record", _columnsReportRecord, _foreignKeysReportRecord, _indicesReportRecord);
        final TableInfo _existingReportRecord = TableInfo.read(db, "report_record");
        if (! _infoReportRecord.equals(_existingReportRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "report_record(com.lorrebex.qb.features.report.ReportRecord).\n"
                  + " Expected:\n" + _infoReportRecord + "\n"
                  + " Found:\n" + _existingReportRecord);
        }
        // message_translate has four NOT NULL columns, with msg_id as the TEXT key at position 1.
        final HashMap<String, TableInfo.Column> _columnsMessageTranslate = new HashMap<String, TableInfo.Column>(4);
        _columnsMessageTranslate.put("msg_id", new TableInfo.Column("msg_id", "TEXT", true, 1, null, 1));
        _columnsMessageTranslate.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsMessageTranslate.put("translate", new TableInfo.Column("translate", "TEXT", true, 0, null, 1));
        _columnsMessageTranslate.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageTranslate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageTranslate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageTranslate = new TableInfo("message_translate", _columnsMessageTranslate, _foreignKeysMessageTranslate, _indicesMessageTranslate);
        final TableInfo _existingMessageTranslate = TableInfo.read(db, "message_translate");
        if (! _infoMessageTranslate.equals(_existingMessageTranslate)) {
          return new RoomOpenHelper.ValidationResult(false, "message_translate(com.lorrebex.qb.database.MsgTranslate).\n"
                  + " Expected:\n" + _infoMessageTranslate + "\n"
                  + " Found:\n" + _existingMessageTranslate);
        }
        // Two columns; userId is the key, so one row per userId.
        final HashMap<String, TableInfo.Column> _columnsLikeMeRecord = new HashMap<String, TableInfo.Column>(2);
        _columnsLikeMeRecord.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsLikeMeRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikeMeRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikeMeRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikeMeRecord = new TableInfo("like_me_record", _columnsLikeMeRecord, _foreignKeysLikeMeRecord, _indicesLikeMeRecord);
        final TableInfo _existingLikeMeRecord = TableInfo.read(db, "like_me_record");
        if (! _infoLikeMeRecord.equals(_existingLikeMeRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "like_me_record(com.lorrebex.libs.net.LikeMeRecord).\n"
                  + " Expected:\n" + _infoLikeMeRecord + "\n"
                  + " Found:\n" + _existingLikeMeRecord);
        }
        // Reached only when every table matched; the null message means there is no mismatch text.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a869a93d8a63d2163031b90c555521c0", "cb35e80db7eb5c426430cfcebda410b5");
    // The helper is built from the configuration's context and name plus the callback above, then created
    // through its open-helper factory. The caller owns the returned helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which SQLite implementation is used. The delegate's
    // callbacks run later, when a database is first requested from the returned helper, not during
    // create.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker over all fifteen tables, so observers registered on any of these table
   * names can be told when rows in them change.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views. The name list must include every table that the table
    // tracking should cover.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names are listed in the same order as the CREATE statements; a new table must be added
    // here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation","users","moment","gift","gift_tabs","recommend_user","ad","value_msg","chat_quick_msg","video_invited_users","topic","post_draft","report_record","message_translate","like_me_record");
  }

  /**
   * Deletes every row but keeps the tables. The schema and the room_master_table row stay as they
   * are, so no validation or migration is needed afterwards.
   */
  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, unless the configuration allows
    // main-thread queries.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if it is not open yet. That can run the create, migrate
    // and open callbacks above before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fifteen deletes share one transaction. If any DELETE throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back, so no partial clear is left behind.
      super.beginTransaction();
      for (String _table : new String[] {"conversation", "users", "moment", "gift", "gift_tabs", "recommend_user", "ad", "value_msg", "chat_quick_msg", "video_invited_users", "topic", "post_draft", "report_record", "message_translate", "like_me_record"}) {
        // A plain DELETE leaves each AUTOINCREMENT counter in sqlite_sequence untouched. After a
        // clear, a chat_quick_msg table that had reached id 7 gives its next row id 8, not 1.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed on every path. It commits
      // only when setTransactionSuccessful was reached.
      super.endTransaction();
    }
  }

  /**
   * Arrays.asList() with no arguments gives an empty fixed-size list, so a caller that tries to
   * add to it gets an UnsupportedOperationException.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are supplied, so the spec map passed in is not read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new set is returned on every call, so callers cannot change state through it.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set is empty, which matches getAutoMigrations: no automatic migrations are supplied that
    // could need a spec.
    return _autoMigrationSpecsSet;
  }

  /**
   * Holds thirteen entries, one for each DAO with a field here. Each value is the list that
   * implementation's static getRequiredConverters returns, and Room checks those converter classes
   * against the ones supplied when the database is built.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are DAO interfaces; values come from each implementation's getRequiredConverters. ad
    // has no entry because it has no DAO here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationDao.class, ConversationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GiftDao.class, GiftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MomentDao.class, MomentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TopicDao.class, TopicDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoInvitedUsersDao.class, VideoInvitedUsersDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReportRecordDao.class, ReportRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatQuickMsgDao.class, ChatQuickMsgDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LikeMeRecordDao.class, LikeMeRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecommendUserDao.class, RecommendUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PostDraftDao.class, PostDraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ValueMsgDao.class, ValueMsgDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageTranslateDao.class, MessageTranslateDaoImpl.getRequiredConverters());
    // A new map is built on each call. The order of the puts above has no meaning, because HashMap
    // does not keep insertion order.
    return _typeConvertersMap;
  }

  /**
   * Getter names do not follow the DAO types; this one returns the ConversationDao. Go by the
   * return type, not the name.
   */
  @Override
  public ConversationDao getLikeDao() {
    // Fast path without locking once the instance exists.
    if (conversationDao != null) {
      // Nothing in this class clears the field once it is set, so every later call ends here.
      return conversationDao;
    } else {
      // All getters lock on this same instance. Creating one DAO therefore briefly blocks the
      // first creation of any other, but never later calls that take the fast path.
      synchronized(this) {
        // Checked again under the lock so two racing threads still construct only one instance.
        if(conversationDao == null) {
          // The constructor runs while this lock is held. If it throws, the field stays null and
          // the next call tries to create the DAO again.
          conversationDao = new ConversationDaoImpl(this);
        }
        // Returning from inside the block gives the instance created either by this thread or by
        // whichever thread took the lock first.
        return conversationDao;
      }
    }
  }

  /**
   * Same double-checked creation as above. Each DAO is built once and receives this database.
   */
  @Override
  public UserDao getTagDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          // A UserDaoImpl is created at most once per database object here, and every caller
          // shares that one reference.
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Returns the MomentDao despite the name.
   */
  @Override
  public MomentDao getAccountDao() {
    if (momentDao != null) {
      return momentDao;
    } else {
      synchronized(this) {
        if(momentDao == null) {
          // momentDao is set once. Nothing in this class resets it, not even clearAllTables, which
          // removes rows but keeps the DAO objects.
          momentDao = new MomentDaoImpl(this);
        }
        return momentDao;
      }
    }
  }

  /**
   * Returns the GiftDao despite the name.
   */
  @Override
  public GiftDao getCacheDao() {
    if (giftDao != null) {
      return giftDao;
    } else {
      synchronized(this) {
        if(giftDao == null) {
          giftDao = new GiftDaoImpl(this);
        }
        return giftDao;
      }
    }
  }

  /**
   * Returns the RecommendUserDao despite the name.
   */
  @Override
  public RecommendUserDao getProfileDao() {
    if (recommendUserDao != null) {
      return recommendUserDao;
    } else {
      synchronized(this) {
        if(recommendUserDao == null) {
          // Like every getter, this one locks on the database object itself. Outside code that
          // synchronizes on the database also delays this first creation.
          recommendUserDao = new RecommendUserDaoImpl(this);
        }
        return recommendUserDao;
      }
    }
  }

  /**
   * Returns the ValueMsgDao, not the GiftDao; the name does not match.
   */
  @Override
  public ValueMsgDao getGiftDao() {
    if (valueMsgDao != null) {
      return valueMsgDao;
    } else {
      synchronized(this) {
        if(valueMsgDao == null) {
          valueMsgDao = new ValueMsgDaoImpl(this);
        }
        return valueMsgDao;
      }
    }
  }

  /**
   * Returns the ChatQuickMsgDao despite the name.
   */
  @Override
  public ChatQuickMsgDao getVisitDao() {
    if (chatQuickMsgDao != null) {
      return chatQuickMsgDao;
    } else {
      synchronized(this) {
        if(chatQuickMsgDao == null) {
          chatQuickMsgDao = new ChatQuickMsgDaoImpl(this);
        }
        return chatQuickMsgDao;
      }
    }
  }

  /**
   * Returns the VideoInvitedUsersDao despite the name.
   */
  @Override
  public VideoInvitedUsersDao getRecommendDao() {
    if (videoInvitedUsersDao != null) {
      return videoInvitedUsersDao;
    } else {
      synchronized(this) {
        if(videoInvitedUsersDao == null) {
          videoInvitedUsersDao = new VideoInvitedUsersDaoImpl(this);
        }
        return videoInvitedUsersDao;
      }
    }
  }

  /**
   * Returns the TopicDao despite the name.
   */
  @Override
  public TopicDao getMessageDao() {
    if (topicDao != null) {
      return topicDao;
    } else {
      synchronized(this) {
        if(topicDao == null) {
          // The TopicDaoImpl is handed this database when it is created, as every DAO
          // implementation here is.
          topicDao = new TopicDaoImpl(this);
        }
        return topicDao;
      }
    }
  }

  /**
   * Returns the PostDraftDao despite the name.
   */
  @Override
  public PostDraftDao getPostDraftDao() {
    if (postDraftDao != null) {
      return postDraftDao;
    } else {
      synchronized(this) {
        if(postDraftDao == null) {
          postDraftDao = new PostDraftDaoImpl(this);
        }
        return postDraftDao;
      }
    }
  }

  /**
   * Returns the ReportRecordDao despite the name.
   */
  @Override
  public ReportRecordDao getDraftDao() {
    if (reportRecordDao != null) {
      return reportRecordDao;
    } else {
      synchronized(this) {
        if(reportRecordDao == null) {
          reportRecordDao = new ReportRecordDaoImpl(this);
        }
        return reportRecordDao;
      }
    }
  }

  /**
   * Returns the MessageTranslateDao despite the name.
   */
  @Override
  public MessageTranslateDao getFriendDao() {
    if (messageTranslateDao != null) {
      return messageTranslateDao;
    } else {
      synchronized(this) {
        if(messageTranslateDao == null) {
          messageTranslateDao = new MessageTranslateDaoImpl(this);
        }
        return messageTranslateDao;
      }
    }
  }

  /**
   * Returns the LikeMeRecordDao despite the name.
   */
  @Override
  public LikeMeRecordDao getSettingDao() {
    if (likeMeRecordDao != null) {
      return likeMeRecordDao;
    } else {
      synchronized(this) {
        if(likeMeRecordDao == null) {
          // likeMeRecordDao is the last of the thirteen lazily built DAOs. Every getter in this
          // class follows the same order: check, lock, check again, create, return.
          likeMeRecordDao = new LikeMeRecordDaoImpl(this);
        }
        return likeMeRecordDao;
      }
    }
  }
}
