package com.lorrebex.qb.database;

import androidx.annotation.NonNull;
import androidx.room.y_2;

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

  public volatile UserDao userDao;

  public volatile MomentDao momentDao;

  public volatile GiftDao giftDao;

  public volatile RecommendUserDao recommendUserDao;

  public volatile ValueMsgDao valueMsgDao;

  public volatile ChatQuickMsgDao chatQuickMsgDao;

  public volatile VideoInvitedUsersDao videoInvitedUsersDao;

  public volatile TopicDao topicDao;

  public volatile PostDraftDao postDraftDao;

  public volatile ReportRecordDao reportRecordDao;

  public volatile MessageTranslateDao messageTranslateDao;

  public volatile LikeMeRecordDao likeMeRecordDao;

  @Override
  public v1.h_2 h(androidx.room.h_2 config) {
    // The string written to room_master_table in a() must stay equal to the first string passed
    // after this callback, because both describe the same schema.
    final y_2 _openCallback = new y_2(config, new y_2.b_2(4) {
      @Override
      public void a(final v1.g_2 db) {
        // IF NOT EXISTS keeps this statement harmless if the table is already present. The column
        // types and NOT NULL flags here must match the entries built for the same table in g().
        db.s("CREATE TABLE IF NOT EXISTS `conversation` (`cid` TEXT NOT NULL, `uid` TEXT NOT NULL, `show_name` TEXT NOT NULL, `face_url` TEXT NOT NULL, `unread_count` INTEGER NOT NULL, `last_time` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        db.s("CREATE TABLE IF NOT EXISTS `users` (`user_id` TEXT NOT NULL, `nickname` TEXT NOT NULL, `age` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `gender` INTEGER NOT NULL, `avatar_pendant` TEXT NOT NULL, `card_frame` TEXT NOT NULL, `car_dress` TEXT NOT NULL, `bubble_dress` TEXT NOT NULL, `last_active_time` INTEGER NOT NULL, `identity_code` TEXT NOT NULL, `auth_state` INTEGER NOT NULL, `subscription_status` INTEGER NOT NULL, `nickname_gold_identify` INTEGER NOT NULL, `user_level` INTEGER NOT NULL, `mood` TEXT NOT NULL, `rel` REAL NOT NULL, `voice_call_open` INTEGER NOT NULL, `video_call_open` INTEGER NOT NULL, `video_cover` TEXT NOT NULL, `is_friend` INTEGER NOT NULL, `friend_time` INTEGER NOT NULL, `online` INTEGER NOT NULL, `block_me` INTEGER NOT NULL, `me_block` INTEGER NOT NULL, `black_time` INTEGER NOT NULL, `top` INTEGER NOT NULL, `last_call_record` TEXT NOT NULL, `fraud_msg` TEXT NOT NULL, `max_degree` REAL NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
        // The moment table is keyed by its own autoincrement id, not by momentId, so the same
        // momentId can be stored in more than one row.
        db.s("CREATE TABLE IF NOT EXISTS `moment` (`type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `momentId` INTEGER NOT NULL, `content` TEXT NOT NULL, `images` TEXT, `video` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `gender` INTEGER NOT NULL, `age` INTEGER NOT NULL, `authState` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `level` INTEGER NOT NULL, `pendant` TEXT, `goodsType` INTEGER NOT NULL, `goldIdentifyFromNet` INTEGER, `topicIds` TEXT NOT NULL, `officialUserId` INTEGER NOT NULL, `isHot` INTEGER NOT NULL, `isListPlay` INTEGER NOT NULL, `is_show_translate` INTEGER NOT NULL, `translate_content` TEXT, `translate_code` TEXT, `translatedComments` TEXT, `draftType` INTEGER, `vipType` INTEGER NOT NULL, `goldIdentify` INTEGER NOT NULL)");
        db.s("CREATE TABLE IF NOT EXISTS `gift` (`id` INTEGER NOT NULL, `tab_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `tab_name` TEXT NOT NULL, `tab_type` INTEGER NOT NULL, `preview_image` TEXT NOT NULL, `hd_image` TEXT NOT NULL, `dynamic_image` TEXT, `dynamic_type` INTEGER, `price` REAL NOT NULL, `earn` REAL NOT NULL, `discount_info` TEXT, `degree` REAL NOT NULL, `tag` INTEGER, `align` INTEGER, `pay_type` INTEGER NOT NULL, `show_types` TEXT NOT NULL, `sort` INTEGER, `enable` INTEGER NOT NULL, `disable_in_apps` TEXT NOT NULL, `rec_start` INTEGER, `rec_end` INTEGER, `rec_content` TEXT, PRIMARY KEY(`id`))");
        db.s("CREATE TABLE IF NOT EXISTS `gift_tabs` (`tab_id` INTEGER NOT NULL, `tab_name` TEXT NOT NULL, `tab_type` INTEGER NOT NULL, PRIMARY KEY(`tab_id`))");
        // recommend_user repeats every users column and adds id, type and userShowJson. Its key is
        // the autoincrement id, so user_id is not unique in this table.
        db.s("CREATE TABLE IF NOT EXISTS `recommend_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `userShowJson` TEXT NOT NULL, `user_id` TEXT NOT NULL, `nickname` TEXT NOT NULL, `age` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `gender` INTEGER NOT NULL, `avatar_pendant` TEXT NOT NULL, `card_frame` TEXT NOT NULL, `car_dress` TEXT NOT NULL, `bubble_dress` TEXT NOT NULL, `last_active_time` INTEGER NOT NULL, `identity_code` TEXT NOT NULL, `auth_state` INTEGER NOT NULL, `subscription_status` INTEGER NOT NULL, `nickname_gold_identify` INTEGER NOT NULL, `user_level` INTEGER NOT NULL, `mood` TEXT NOT NULL, `rel` REAL NOT NULL, `voice_call_open` INTEGER NOT NULL, `video_call_open` INTEGER NOT NULL, `video_cover` TEXT NOT NULL, `is_friend` INTEGER NOT NULL, `friend_time` INTEGER NOT NULL, `online` INTEGER NOT NULL, `block_me` INTEGER NOT NULL, `me_block` INTEGER NOT NULL, `black_time` INTEGER NOT NULL, `top` INTEGER NOT NULL, `last_call_record` TEXT NOT NULL, `fraud_msg` TEXT NOT NULL, `max_degree` REAL NOT NULL, `country` TEXT NOT NULL)");
        db.s("CREATE TABLE IF NOT EXISTS `ad` (`id` INTEGER NOT NULL, `title` TEXT, `buttonText` TEXT, `image` TEXT, `description` TEXT, `link` TEXT, `linkTitle` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `location` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.s("CREATE TABLE IF NOT EXISTS `value_msg` (`target_uid` TEXT NOT NULL, `value_word` INTEGER NOT NULL, `chat_card` INTEGER NOT NULL, PRIMARY KEY(`target_uid`))");
        db.s("CREATE TABLE IF NOT EXISTS `chat_quick_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `times` INTEGER NOT NULL)");
        db.s("CREATE TABLE IF NOT EXISTS `video_invited_users` (`userIds` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.s("CREATE TABLE IF NOT EXISTS `topic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` INTEGER NOT NULL, `name` TEXT NOT NULL, `state` INTEGER NOT NULL, `introduction` TEXT, `avatar` TEXT, `background` TEXT, `img1` TEXT, `img2` TEXT, `img3` TEXT, `img4` TEXT, `type` INTEGER NOT NULL, `lastPublishTime` INTEGER NOT NULL)");
        db.s("CREATE TABLE IF NOT EXISTS `post_draft` (`content` TEXT NOT NULL, `pics` TEXT NOT NULL, `isPhotos` INTEGER NOT NULL, `topics` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.s("CREATE TABLE IF NOT EXISTS `report_record` (`targetUserId` INTEGER NOT NULL, `from` INTEGER NOT NULL, `type` TEXT NOT NULL, `reason` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.s("CREATE TABLE IF NOT EXISTS `message_translate` (`msg_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `translate` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))");
        // userId is both the key and autoincrement here. Inserting the same userId again collides
        // with the existing row.
        db.s("CREATE TABLE IF NOT EXISTS `like_me_record` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL)");
        // This table holds one row with id 42. INSERT OR REPLACE on that fixed id overwrites the
        // stored identity string instead of adding a second row.
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a869a93d8a63d2163031b90c555521c0')");
      }

      @Override
      public void b(final v1.g_2 db) {
        // All fifteen tables created in a() are dropped here, including ad, which has no DAO field
        // in this class. A table added to a() needs a matching drop here.
        db.s("DROP TABLE IF EXISTS `conversation`");
        db.s("DROP TABLE IF EXISTS `users`");
        db.s("DROP TABLE IF EXISTS `moment`");
        db.s("DROP TABLE IF EXISTS `gift`");
        db.s("DROP TABLE IF EXISTS `gift_tabs`");
        db.s("DROP TABLE IF EXISTS `recommend_user`");
        db.s("DROP TABLE IF EXISTS `ad`");
        db.s("DROP TABLE IF EXISTS `value_msg`");
        db.s("DROP TABLE IF EXISTS `chat_quick_msg`");
        db.s("DROP TABLE IF EXISTS `video_invited_users`");
        db.s("DROP TABLE IF EXISTS `topic`");
        db.s("DROP TABLE IF EXISTS `post_draft`");
        db.s("DROP TABLE IF EXISTS `report_record`");
        db.s("DROP TABLE IF EXISTS `message_translate`");
        db.s("DROP TABLE IF EXISTS `like_me_record`");
        // The list in h may be null. When present, each entry's b is called in list order, after
        // every table is gone.
        if (UserDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = UserDatabase_Impl.this.h.size(); _i < _size; _i++) {
            UserDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final v1.g_2 db) {
        // Only the callbacks run here; no SQL is executed by this method itself.
        if (UserDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = UserDatabase_Impl.this.h.size(); _i < _size; _i++) {
            UserDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final v1.g_2 db) {
        // The database is stored in a before w and before the callbacks run, so both can reach it
        // through this instance.
        UserDatabase_Impl.this.a = db;
        UserDatabase_Impl.this.w(db);
        if (UserDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = UserDatabase_Impl.this.h.size(); _i < _size; _i++) {
            UserDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      // Intentionally empty; nothing runs at this step.
      @Override
      public void e(final v1.g_2 db) {
      }

      @Override
      public void f(final v1.g_2 db) {
        // All work for this step is handed to t1.b_2.b on the same database.
        t1.b_2.b(db);
      }

      @Override
      public y_2.c_2 g(final v1.g_2 db) {
        // The map capacity equals the column count, 6 here, and the same holds for each table
        // below. Each entry gives the name, type, NOT NULL flag and key position. Position 0 means
        // the column is not part of the key, and 1 means it is the first key column.
        final HashMap<String, t1.e_2.a_2> _columnsConversation = new HashMap<String, t1.e_2.a_2>(6);
        _columnsConversation.put("cid", new t1.e_2.a_2("cid", "TEXT", true, 1, null, 1));
        _columnsConversation.put("uid", new t1.e_2.a_2("uid", "TEXT", true, 0, null, 1));
        _columnsConversation.put("show_name", new t1.e_2.a_2("show_name", "TEXT", true, 0, null, 1));
        _columnsConversation.put("face_url", new t1.e_2.a_2("face_url", "TEXT", true, 0, null, 1));
        _columnsConversation.put("unread_count", new t1.e_2.a_2("unread_count", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("last_time", new t1.e_2.a_2("last_time", "INTEGER", true, 0, null, 1));
        // Empty sets mean no foreign keys or indices are expected. An index or foreign key added
        // to the table itself would make equals fail.
        final HashSet<t1.e_2.c_2> _foreignKeysConversation = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesConversation = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoConversation = new t1.e_2("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final t1.e_2 _existingConversation = t1.e_2.a(db, "conversation");
        // Tables are checked in a fixed order and the first mismatch returns at once. Later tables
        // are not compared, and the message names only that table, its entity class, and the
        // expected and found descriptions.
        if (! _infoConversation.equals(_existingConversation)) {
          return new y_2.c_2(false, "conversation(com.lorrebex.rtm.conversation.RtmConversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // users carries 31 columns, matching the CREATE statement; user_id is the only key column.
        final HashMap<String, t1.e_2.a_2> _columnsUsers = new HashMap<String, t1.e_2.a_2>(31);
        _columnsUsers.put("user_id", new t1.e_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsUsers.put("nickname", new t1.e_2.a_2("nickname", "TEXT", true, 0, null, 1));
        _columnsUsers.put("age", new t1.e_2.a_2("age", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("avatar", new t1.e_2.a_2("avatar", "TEXT", true, 0, null, 1));
        _columnsUsers.put("gender", new t1.e_2.a_2("gender", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("avatar_pendant", new t1.e_2.a_2("avatar_pendant", "TEXT", true, 0, null, 1));
        _columnsUsers.put("card_frame", new t1.e_2.a_2("card_frame", "TEXT", true, 0, null, 1));
        _columnsUsers.put("car_dress", new t1.e_2.a_2("car_dress", "TEXT", true, 0, null, 1));
        _columnsUsers.put("bubble_dress", new t1.e_2.a_2("bubble_dress", "TEXT", true, 0, null, 1));
        _columnsUsers.put("last_active_time", new t1.e_2.a_2("last_active_time", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("identity_code", new t1.e_2.a_2("identity_code", "TEXT", true, 0, null, 1));
        _columnsUsers.put("auth_state", new t1.e_2.a_2("auth_state", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("subscription_status", new t1.e_2.a_2("subscription_status", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("nickname_gold_identify", new t1.e_2.a_2("nickname_gold_identify", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("user_level", new t1.e_2.a_2("user_level", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("mood", new t1.e_2.a_2("mood", "TEXT", true, 0, null, 1));
        _columnsUsers.put("rel", new t1.e_2.a_2("rel", "REAL", true, 0, null, 1));
        _columnsUsers.put("voice_call_open", new t1.e_2.a_2("voice_call_open", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("video_call_open", new t1.e_2.a_2("video_call_open", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("video_cover", new t1.e_2.a_2("video_cover", "TEXT", true, 0, null, 1));
        _columnsUsers.put("is_friend", new t1.e_2.a_2("is_friend", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("friend_time", new t1.e_2.a_2("friend_time", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("online", new t1.e_2.a_2("online", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("block_me", new t1.e_2.a_2("block_me", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("me_block", new t1.e_2.a_2("me_block", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("black_time", new t1.e_2.a_2("black_time", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("top", new t1.e_2.a_2("top", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("last_call_record", new t1.e_2.a_2("last_call_record", "TEXT", true, 0, null, 1));
        _columnsUsers.put("fraud_msg", new t1.e_2.a_2("fraud_msg", "TEXT", true, 0, null, 1));
        _columnsUsers.put("max_degree", new t1.e_2.a_2("max_degree", "REAL", true, 0, null, 1));
        _columnsUsers.put("country", new t1.e_2.a_2("country", "TEXT", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysUsers = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesUsers = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoUsers = new t1.e_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final t1.e_2 _existingUsers = t1.e_2.a(db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new y_2.c_2(false, "users(com.lorrebex.libs.data.UserInfo).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // The capacity of 32 matches the 32 columns of moment. Columns created without NOT NULL
        // are passed false, for example images and video.
        final HashMap<String, t1.e_2.a_2> _columnsMoment = new HashMap<String, t1.e_2.a_2>(32);
        _columnsMoment.put("type", new t1.e_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMoment.put("momentId", new t1.e_2.a_2("momentId", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("content", new t1.e_2.a_2("content", "TEXT", true, 0, null, 1));
        // A false flag here must match a column declared without NOT NULL in a(); changing either
        // side alone breaks validation.
        _columnsMoment.put("images", new t1.e_2.a_2("images", "TEXT", false, 0, null, 1));
        _columnsMoment.put("video", new t1.e_2.a_2("video", "TEXT", false, 0, null, 1));
        _columnsMoment.put("userId", new t1.e_2.a_2("userId", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("avatar", new t1.e_2.a_2("avatar", "TEXT", false, 0, null, 1));
        _columnsMoment.put("nickname", new t1.e_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsMoment.put("gender", new t1.e_2.a_2("gender", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("age", new t1.e_2.a_2("age", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("authState", new t1.e_2.a_2("authState", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("isVip", new t1.e_2.a_2("isVip", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("commentCount", new t1.e_2.a_2("commentCount", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("likeCount", new t1.e_2.a_2("likeCount", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("liked", new t1.e_2.a_2("liked", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("createTime", new t1.e_2.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("level", new t1.e_2.a_2("level", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("pendant", new t1.e_2.a_2("pendant", "TEXT", false, 0, null, 1));
        _columnsMoment.put("goodsType", new t1.e_2.a_2("goodsType", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("goldIdentifyFromNet", new t1.e_2.a_2("goldIdentifyFromNet", "INTEGER", false, 0, null, 1));
        _columnsMoment.put("topicIds", new t1.e_2.a_2("topicIds", "TEXT", true, 0, null, 1));
        _columnsMoment.put("officialUserId", new t1.e_2.a_2("officialUserId", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("isHot", new t1.e_2.a_2("isHot", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("isListPlay", new t1.e_2.a_2("isListPlay", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("is_show_translate", new t1.e_2.a_2("is_show_translate", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("translate_content", new t1.e_2.a_2("translate_content", "TEXT", false, 0, null, 1));
        _columnsMoment.put("translate_code", new t1.e_2.a_2("translate_code", "TEXT", false, 0, null, 1));
        _columnsMoment.put("translatedComments", new t1.e_2.a_2("translatedComments", "TEXT", false, 0, null, 1));
        _columnsMoment.put("draftType", new t1.e_2.a_2("draftType", "INTEGER", false, 0, null, 1));
        _columnsMoment.put("vipType", new t1.e_2.a_2("vipType", "INTEGER", true, 0, null, 1));
        _columnsMoment.put("goldIdentify", new t1.e_2.a_2("goldIdentify", "INTEGER", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysMoment = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesMoment = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoMoment = new t1.e_2("moment", _columnsMoment, _foreignKeysMoment, _indicesMoment);
        final t1.e_2 _existingMoment = t1.e_2.a(db, "moment");
        if (! _infoMoment.equals(_existingMoment)) {
          return new y_2.c_2(false, "moment(com.lorrebex.qb.features.moments.entity.MomentCache).\n"
                  + " Expected:\n" + _infoMoment + "\n"
                  + " Found:\n" + _existingMoment);
        }
        // gift has 23 columns keyed by id, which is the value stored, not autoincrement.
        final HashMap<String, t1.e_2.a_2> _columnsGift = new HashMap<String, t1.e_2.a_2>(23);
        _columnsGift.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsGift.put("tab_id", new t1.e_2.a_2("tab_id", "INTEGER", true, 0, null, 1));
        _columnsGift.put("name", new t1.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsGift.put("tab_name", new t1.e_2.a_2("tab_name", "TEXT", true, 0, null, 1));
        _columnsGift.put("tab_type", new t1.e_2.a_2("tab_type", "INTEGER", true, 0, null, 1));
        _columnsGift.put("preview_image", new t1.e_2.a_2("preview_image", "TEXT", true, 0, null, 1));
        _columnsGift.put("hd_image", new t1.e_2.a_2("hd_image", "TEXT", true, 0, null, 1));
        _columnsGift.put("dynamic_image", new t1.e_2.a_2("dynamic_image", "TEXT", false, 0, null, 1));
        _columnsGift.put("dynamic_type", new t1.e_2.a_2("dynamic_type", "INTEGER", false, 0, null, 1));
        _columnsGift.put("price", new t1.e_2.a_2("price", "REAL", true, 0, null, 1));
        _columnsGift.put("earn", new t1.e_2.a_2("earn", "REAL", true, 0, null, 1));
        _columnsGift.put("discount_info", new t1.e_2.a_2("discount_info", "TEXT", false, 0, null, 1));
        _columnsGift.put("degree", new t1.e_2.a_2("degree", "REAL", true, 0, null, 1));
        _columnsGift.put("tag", new t1.e_2.a_2("tag", "INTEGER", false, 0, null, 1));
        _columnsGift.put("align", new t1.e_2.a_2("align", "INTEGER", false, 0, null, 1));
        _columnsGift.put("pay_type", new t1.e_2.a_2("pay_type", "INTEGER", true, 0, null, 1));
        _columnsGift.put("show_types", new t1.e_2.a_2("show_types", "TEXT", true, 0, null, 1));
        _columnsGift.put("sort", new t1.e_2.a_2("sort", "INTEGER", false, 0, null, 1));
        _columnsGift.put("enable", new t1.e_2.a_2("enable", "INTEGER", true, 0, null, 1));
        _columnsGift.put("disable_in_apps", new t1.e_2.a_2("disable_in_apps", "TEXT", true, 0, null, 1));
        _columnsGift.put("rec_start", new t1.e_2.a_2("rec_start", "INTEGER", false, 0, null, 1));
        _columnsGift.put("rec_end", new t1.e_2.a_2("rec_end", "INTEGER", false, 0, null, 1));
        _columnsGift.put("rec_content", new t1.e_2.a_2("rec_content", "TEXT", false, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysGift = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesGift = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoGift = new t1.e_2("gift", _columnsGift, _foreignKeysGift, _indicesGift);
        final t1.e_2 _existingGift = t1.e_2.a(db, "gift");
        if (! _infoGift.equals(_existingGift)) {
          return new y_2.c_2(false, "gift(com.lorrebex.libs.db.GiftDetail).\n"
                  + " Expected:\n" + _infoGift + "\n"
                  + " Found:\n" + _existingGift);
        }
        final HashMap<String, t1.e_2.a_2> _columnsGiftTabs = new HashMap<String, t1.e_2.a_2>(3);
        _columnsGiftTabs.put("tab_id", new t1.e_2.a_2("tab_id", "INTEGER", true, 1, null, 1));
        _columnsGiftTabs.put("tab_name", new t1.e_2.a_2("tab_name", "TEXT", true, 0, null, 1));
        _columnsGiftTabs.put("tab_type", new t1.e_2.a_2("tab_type", "INTEGER", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysGiftTabs = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesGiftTabs = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoGiftTabs = new t1.e_2("gift_tabs", _columnsGiftTabs, _foreignKeysGiftTabs, _indicesGiftTabs);
        final t1.e_2 _existingGiftTabs = t1.e_2.a(db, "gift_tabs");
        if (! _infoGiftTabs.equals(_existingGiftTabs)) {
          return new y_2.c_2(false, "gift_tabs(com.lorrebex.libs.db.GiftTabs).\n"
                  + " Expected:\n" + _infoGiftTabs + "\n"
                  + " Found:\n" + _existingGiftTabs);
        }
        // The 34 columns are the 31 users columns plus id, type and userShowJson.
        final HashMap<String, t1.e_2.a_2> _columnsRecommendUser = new HashMap<String, t1.e_2.a_2>(34);
        _columnsRecommendUser.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecommendUser.put("type", new t1.e_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("userShowJson", new t1.e_2.a_2("userShowJson", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("user_id", new t1.e_2.a_2("user_id", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("nickname", new t1.e_2.a_2("nickname", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("age", new t1.e_2.a_2("age", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("avatar", new t1.e_2.a_2("avatar", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("gender", new t1.e_2.a_2("gender", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("avatar_pendant", new t1.e_2.a_2("avatar_pendant", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("card_frame", new t1.e_2.a_2("card_frame", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("car_dress", new t1.e_2.a_2("car_dress", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("bubble_dress", new t1.e_2.a_2("bubble_dress", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("last_active_time", new t1.e_2.a_2("last_active_time", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("identity_code", new t1.e_2.a_2("identity_code", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("auth_state", new t1.e_2.a_2("auth_state", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("subscription_status", new t1.e_2.a_2("subscription_status", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("nickname_gold_identify", new t1.e_2.a_2("nickname_gold_identify", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("user_level", new t1.e_2.a_2("user_level", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("mood", new t1.e_2.a_2("mood", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("rel", new t1.e_2.a_2("rel", "REAL", true, 0, null, 1));
        _columnsRecommendUser.put("voice_call_open", new t1.e_2.a_2("voice_call_open", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("video_call_open", new t1.e_2.a_2("video_call_open", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("video_cover", new t1.e_2.a_2("video_cover", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("is_friend", new t1.e_2.a_2("is_friend", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("friend_time", new t1.e_2.a_2("friend_time", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("online", new t1.e_2.a_2("online", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("block_me", new t1.e_2.a_2("block_me", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("me_block", new t1.e_2.a_2("me_block", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("black_time", new t1.e_2.a_2("black_time", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("top", new t1.e_2.a_2("top", "INTEGER", true, 0, null, 1));
        _columnsRecommendUser.put("last_call_record", new t1.e_2.a_2("last_call_record", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("fraud_msg", new t1.e_2.a_2("fraud_msg", "TEXT", true, 0, null, 1));
        _columnsRecommendUser.put("max_degree", new t1.e_2.a_2("max_degree", "REAL", true, 0, null, 1));
        _columnsRecommendUser.put("country", new t1.e_2.a_2("country", "TEXT", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysRecommendUser = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesRecommendUser = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoRecommendUser = new t1.e_2("recommend_user", _columnsRecommendUser, _foreignKeysRecommendUser, _indicesRecommendUser);
        final t1.e_2 _existingRecommendUser = t1.e_2.a(db, "recommend_user");
        if (! _infoRecommendUser.equals(_existingRecommendUser)) {
          return new y_2.c_2(false, "recommend_user(com.lorrebex.qb.features.home.recommend.RecommendUser).\n"
                  + " Expected:\n" + _infoRecommendUser + "\n"
                  + " Found:\n" + _existingRecommendUser);
        }
        // ad is validated like the others even though no DAO for it is exposed here.
        final HashMap<String, t1.e_2.a_2> _columnsAd = new HashMap<String, t1.e_2.a_2>(10);
        _columnsAd.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAd.put("title", new t1.e_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsAd.put("buttonText", new t1.e_2.a_2("buttonText", "TEXT", false, 0, null, 1));
        _columnsAd.put("image", new t1.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsAd.put("description", new t1.e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsAd.put("link", new t1.e_2.a_2("link", "TEXT", false, 0, null, 1));
        _columnsAd.put("linkTitle", new t1.e_2.a_2("linkTitle", "TEXT", false, 0, null, 1));
        _columnsAd.put("startTime", new t1.e_2.a_2("startTime", "INTEGER", true, 0, null, 1));
        _columnsAd.put("endTime", new t1.e_2.a_2("endTime", "INTEGER", true, 0, null, 1));
        _columnsAd.put("location", new t1.e_2.a_2("location", "INTEGER", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysAd = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesAd = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoAd = new t1.e_2("ad", _columnsAd, _foreignKeysAd, _indicesAd);
        final t1.e_2 _existingAd = t1.e_2.a(db, "ad");
        if (! _infoAd.equals(_existingAd)) {
          return new y_2.c_2(false, "ad(com.lorrebex.libs.net.AdsResponse).\n"
                  + " Expected:\n" + _infoAd + "\n"
                  + " Found:\n" + _existingAd);
        }
        final HashMap<String, t1.e_2.a_2> _columnsValueMsg = new HashMap<String, t1.e_2.a_2>(3);
        _columnsValueMsg.put("target_uid", new t1.e_2.a_2("target_uid", "TEXT", true, 1, null, 1));
        _columnsValueMsg.put("value_word", new t1.e_2.a_2("value_word", "INTEGER", true, 0, null, 1));
        _columnsValueMsg.put("chat_card", new t1.e_2.a_2("chat_card", "INTEGER", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysValueMsg = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesValueMsg = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoValueMsg = new t1.e_2("value_msg", _columnsValueMsg, _foreignKeysValueMsg, _indicesValueMsg);
        final t1.e_2 _existingValueMsg = t1.e_2.a(db, "value_msg");
        if (! _infoValueMsg.equals(_existingValueMsg)) {
          return new y_2.c_2(false, "value_msg(com.lorrebex.qb.features.chat.ValueMsg).\n"
                  + " Expected:\n" + _infoValueMsg + "\n"
                  + " Found:\n" + _existingValueMsg);
        }
        final HashMap<String, t1.e_2.a_2> _columnsChatQuickMsg = new HashMap<String, t1.e_2.a_2>(3);
        _columnsChatQuickMsg.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChatQuickMsg.put("content", new t1.e_2.a_2("content", "TEXT", true, 0, null, 1));
        _columnsChatQuickMsg.put("times", new t1.e_2.a_2("times", "INTEGER", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysChatQuickMsg = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesChatQuickMsg = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoChatQuickMsg = new t1.e_2("chat_quick_msg", _columnsChatQuickMsg, _foreignKeysChatQuickMsg, _indicesChatQuickMsg);
        final t1.e_2 _existingChatQuickMsg = t1.e_2.a(db, "chat_quick_msg");
        if (! _infoChatQuickMsg.equals(_existingChatQuickMsg)) {
          return new y_2.c_2(false, "chat_quick_msg(com.lorrebex.libs.net.ChatQuickMsg).\n"
                  + " Expected:\n" + _infoChatQuickMsg + "\n"
                  + " Found:\n" + _existingChatQuickMsg);
        }
        // The key column id is last in the CREATE statement; the key position is still 1 because
        // it is the only key column.
        final HashMap<String, t1.e_2.a_2> _columnsVideoInvitedUsers = new HashMap<String, t1.e_2.a_2>(3);
        _columnsVideoInvitedUsers.put("userIds", new t1.e_2.a_2("userIds", "TEXT", true, 0, null, 1));
        _columnsVideoInvitedUsers.put("time", new t1.e_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsVideoInvitedUsers.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysVideoInvitedUsers = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesVideoInvitedUsers = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoVideoInvitedUsers = new t1.e_2("video_invited_users", _columnsVideoInvitedUsers, _foreignKeysVideoInvitedUsers, _indicesVideoInvitedUsers);
        final t1.e_2 _existingVideoInvitedUsers = t1.e_2.a(db, "video_invited_users");
        if (! _infoVideoInvitedUsers.equals(_existingVideoInvitedUsers)) {
          return new y_2.c_2(false, "video_invited_users(com.lorrebex.qb.features.my.entity.VideoInvitedUsersCache).\n"
                  + " Expected:\n" + _infoVideoInvitedUsers + "\n"
                  + " Found:\n" + _existingVideoInvitedUsers);
        }
        final HashMap<String, t1.e_2.a_2> _columnsTopic = new HashMap<String, t1.e_2.a_2>(13);
        _columnsTopic.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTopic.put("topicId", new t1.e_2.a_2("topicId", "INTEGER", true, 0, null, 1));
        _columnsTopic.put("name", new t1.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsTopic.put("state", new t1.e_2.a_2("state", "INTEGER", true, 0, null, 1));
        _columnsTopic.put("introduction", new t1.e_2.a_2("introduction", "TEXT", false, 0, null, 1));
        _columnsTopic.put("avatar", new t1.e_2.a_2("avatar", "TEXT", false, 0, null, 1));
        _columnsTopic.put("background", new t1.e_2.a_2("background", "TEXT", false, 0, null, 1));
        _columnsTopic.put("img1", new t1.e_2.a_2("img1", "TEXT", false, 0, null, 1));
        _columnsTopic.put("img2", new t1.e_2.a_2("img2", "TEXT", false, 0, null, 1));
        _columnsTopic.put("img3", new t1.e_2.a_2("img3", "TEXT", false, 0, null, 1));
        _columnsTopic.put("img4", new t1.e_2.a_2("img4", "TEXT", false, 0, null, 1));
        _columnsTopic.put("type", new t1.e_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsTopic.put("lastPublishTime", new t1.e_2.a_2("lastPublishTime", "INTEGER", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysTopic = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesTopic = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoTopic = new t1.e_2("topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
        final t1.e_2 _existingTopic = t1.e_2.a(db, "topic");
        if (! _infoTopic.equals(_existingTopic)) {
          return new y_2.c_2(false, "topic(com.lorrebex.qb.features.moments.entity.TopicCache).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
        }
        final HashMap<String, t1.e_2.a_2> _columnsPostDraft = new HashMap<String, t1.e_2.a_2>(5);
        _columnsPostDraft.put("content", new t1.e_2.a_2("content", "TEXT", true, 0, null, 1));
        _columnsPostDraft.put("pics", new t1.e_2.a_2("pics", "TEXT", true, 0, null, 1));
        _columnsPostDraft.put("isPhotos", new t1.e_2.a_2("isPhotos", "INTEGER", true, 0, null, 1));
        _columnsPostDraft.put("topics", new t1.e_2.a_2("topics", "TEXT", true, 0, null, 1));
        _columnsPostDraft.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysPostDraft = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesPostDraft = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoPostDraft = new t1.e_2("post_draft", _columnsPostDraft, _foreignKeysPostDraft, _indicesPostDraft);
        final t1.e_2 _existingPostDraft = t1.e_2.a(db, "post_draft");
        if (! _infoPostDraft.equals(_existingPostDraft)) {
          return new y_2.c_2(false, "post_draft(com.lorrebex.qb.features.moments.entity.PostDraftCache).\n"
                  + " Expected:\n" + _infoPostDraft + "\n"
                  + " Found:\n" + _existingPostDraft);
        }
        // from is a reserved SQL word. It works only because a() quotes every column name in
        // backticks.
        final HashMap<String, t1.e_2.a_2> _columnsReportRecord = new HashMap<String, t1.e_2.a_2>(6);
        _columnsReportRecord.put("targetUserId", new t1.e_2.a_2("targetUserId", "INTEGER", true, 0, null, 1));
        _columnsReportRecord.put("from", new t1.e_2.a_2("from", "INTEGER", true, 0, null, 1));
        _columnsReportRecord.put("type", new t1.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsReportRecord.put("reason", new t1.e_2.a_2("reason", "TEXT", true, 0, null, 1));
        _columnsReportRecord.put("timestamp", new t1.e_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsReportRecord.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysReportRecord = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesReportRecord = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoReportRecord = new t1.e_2("report_record", _columnsReportRecord, _foreignKeysReportRecord, _indicesReportRecord);
        final t1.e_2 _existingReportRecord = t1.e_2.a(db, "report_record");
        if (! _infoReportRecord.equals(_existingReportRecord)) {
          return new y_2.c_2(false, "report_record(com.lorrebex.qb.features.report.ReportRecord).\n"
                  + " Expected:\n" + _infoReportRecord + "\n"
                  + " Found:\n" + _existingReportRecord);
        }
        final HashMap<String, t1.e_2.a_2> _columnsMessageTranslate = new HashMap<String, t1.e_2.a_2>(4);
        _columnsMessageTranslate.put("msg_id", new t1.e_2.a_2("msg_id", "TEXT", true, 1, null, 1));
        _columnsMessageTranslate.put("user_id", new t1.e_2.a_2("user_id", "TEXT", true, 0, null, 1));
        _columnsMessageTranslate.put("translate", new t1.e_2.a_2("translate", "TEXT", true, 0, null, 1));
        _columnsMessageTranslate.put("timestamp", new t1.e_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysMessageTranslate = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesMessageTranslate = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoMessageTranslate = new t1.e_2("message_translate", _columnsMessageTranslate, _foreignKeysMessageTranslate, _indicesMessageTranslate);
        final t1.e_2 _existingMessageTranslate = t1.e_2.a(db, "message_translate");
        if (! _infoMessageTranslate.equals(_existingMessageTranslate)) {
          return new y_2.c_2(false, "message_translate(com.lorrebex.qb.database.MsgTranslate).\n"
                  + " Expected:\n" + _infoMessageTranslate + "\n"
                  + " Found:\n" + _existingMessageTranslate);
        }
        // Two columns; userId is the key, so one row per userId.
        final HashMap<String, t1.e_2.a_2> _columnsLikeMeRecord = new HashMap<String, t1.e_2.a_2>(2);
        _columnsLikeMeRecord.put("userId", new t1.e_2.a_2("userId", "INTEGER", true, 1, null, 1));
        _columnsLikeMeRecord.put("time", new t1.e_2.a_2("time", "INTEGER", true, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeysLikeMeRecord = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicesLikeMeRecord = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoLikeMeRecord = new t1.e_2("like_me_record", _columnsLikeMeRecord, _foreignKeysLikeMeRecord, _indicesLikeMeRecord);
        final t1.e_2 _existingLikeMeRecord = t1.e_2.a(db, "like_me_record");
        if (! _infoLikeMeRecord.equals(_existingLikeMeRecord)) {
          return new y_2.c_2(false, "like_me_record(com.lorrebex.libs.net.LikeMeRecord).\n"
                  + " Expected:\n" + _infoLikeMeRecord + "\n"
                  + " Found:\n" + _existingLikeMeRecord);
        }
        // Reached only when every table matched; the null message means there is no mismatch text.
        return new y_2.c_2(true, null);
      }
    }, "a869a93d8a63d2163031b90c555521c0", "cb35e80db7eb5c426430cfcebda410b5");
    // The helper is built from config.a and config.b plus the callback above, then created through
    // config.c. The caller owns the returned helper.
    final v1.h_2.b_2 _sqliteConfig = v1.h_2.ViewBindings.findChildViewById(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    final v1.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public androidx.room.q_2 g() {
    // There are no shadow tables or views. The name list must include every table that the table
    // tracking should cover.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names are listed in the same order as the CREATE statements; a new table must be added
    // here too.
    return new androidx.room.q_2(this, _shadowTablesMap, _viewTables, "conversation","users","moment","gift","gift_tabs","recommend_user","ad","value_msg","chat_quick_msg","video_invited_users","topic","post_draft","report_record","message_translate","like_me_record");
  }

  @Override
  public List<s1.a_2> j(
      @NonNull final Map<Class<Object>, Object> autoMigrationSpecs) {
    // No automatic migrations are supplied, so the spec map passed in is not read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> p() {
    // A new set is returned on every call, so callers cannot change state through it.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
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
      return conversationDao;
    } else {
      // All getters lock on this same instance. Creating one DAO therefore briefly blocks the
      // first creation of any other, but never later calls that take the fast path.
      synchronized(this) {
        // Checked again under the lock so two racing threads still construct only one instance.
        if(conversationDao == null) {
          conversationDao = new ConversationDaoImpl(this);
        }
        return conversationDao;
      }
    }
  }

  /**
   * Same double-checked creation as above. Each DAO is built once and receives this database.
   */
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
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
  public PostDraftDao getTagDao() {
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
          likeMeRecordDao = new LikeMeRecordDaoImpl(this);
        }
        return likeMeRecordDao;
      }
    }
  }
}
