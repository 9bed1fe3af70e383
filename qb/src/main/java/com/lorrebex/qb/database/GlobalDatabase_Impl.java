/*
 * Implements the Room database behind GlobalDatabase with three tables: gift_broadcast,
 * sensitive_word and swindle_word. createOpenHelper builds a RoomOpenHelper delegate that creates,
 * drops, validates and opens the schema at version 1, then hands it to the factory from the
 * configuration. When the database opens, the delegate stores it in mDatabase and starts the
 * invalidation tracker, which createInvalidationTracker builds over the same three table names.
 * Each DAO getter builds its implementation on first use and passes this instance to it, so all
 * DAOs work through this one database object and its helper.
 */
package com.lorrebex.qb.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;

import dao.GiftBroadcastDao;
import dao.GiftBroadcastDao_Impl;
import dao.SensitiveWordDao;
import dao.SensitiveWordDao_Impl;
import dao.SwindleWordDao;
import dao.SwindleWordDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class GlobalDatabase_Impl extends GlobalDatabase {
  /**
   * Cached DAO instances, volatile so that the unlocked first read in each getter sees an object
   * that another thread has fully constructed and published.
   */
  public volatile GiftBroadcastDao giftBroadcastDao;

  public volatile SensitiveWordDao sensitiveWordDao;

  public volatile SwindleWordDao swindleWordDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version. The first string passed after the delegate is the same identity
    // hash that createAllTables writes into room_master_table, so the two literals must stay
    // identical.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already holds the table. Column names, types
        // and NOT NULL flags here must agree with the TableInfo built in onValidateSchema, or an
        // existing file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gift_broadcast` (`type` INTEGER NOT NULL, `send_id` INTEGER NOT NULL, `send_name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `send_gender` INTEGER NOT NULL, `receiver_id` INTEGER NOT NULL, `receiver_name` TEXT NOT NULL, `receiver_gender` INTEGER NOT NULL, `gift_id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `time` INTEGER NOT NULL, `push_time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sensitive_word` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `level` INTEGER NOT NULL, `scene` TEXT, `key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `swindle_word` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Row 42 holds the schema hash; INSERT OR REPLACE overwrites any earlier value instead of
        // failing on the existing primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be65d0a8fe05b6009d5a62e1689d3ed6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; room_master_table is not touched here.
        db.execSQL("DROP TABLE IF EXISTS `gift_broadcast`");
        db.execSQL("DROP TABLE IF EXISTS `sensitive_word`");
        db.execSQL("DROP TABLE IF EXISTS `swindle_word`");
        // Callbacks are notified after the drops, in list order, so each one sees the schema
        // already emptied.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised on the same connection.
        // User callbacks run last, so they see a database that is already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // After any migration, FTS sync triggers found in the file are removed, even though none
        // of these tables is declared as FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected schema of each table with the one found on disk.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, type, notNull, primary key position (0 means not in the key,
        // 1 means the first key column), default value and origin. The 13 entries mirror the
        // CREATE TABLE for gift_broadcast, with id as the only key column.
        final HashMap<String, Column> _columnsGiftBroadcast = new HashMap<String, Column>(13);
        _columnsGiftBroadcast.put("type", new Column("type", "INTEGER", true, 0, null, 1));
        _columnsGiftBroadcast.put("send_id", new Column("send_id", "INTEGER", true, 0, null, 1));
        _columnsGiftBroadcast.put("send_name", new Column("send_name", "TEXT", true, 0, null, 1));
        _columnsGiftBroadcast.put("avatar", new Column("avatar", "TEXT", true, 0, null, 1));
        _columnsGiftBroadcast.put("send_gender", new Column("send_gender", "INTEGER", true, 0, null, 1));
        _columnsGiftBroadcast.put("receiver_id", new Column("receiver_id", "INTEGER", true, 0, null, 1));
        _columnsGiftBroadcast.put("receiver_name", new Column("receiver_name", "TEXT", true, 0, null, 1));
        _columnsGiftBroadcast.put("receiver_gender", new Column("receiver_gender", "INTEGER", true, 0, null, 1));
        _columnsGiftBroadcast.put("gift_id", new Column("gift_id", "INTEGER", true, 0, null, 1));
        _columnsGiftBroadcast.put("count", new Column("count", "INTEGER", true, 0, null, 1));
        _columnsGiftBroadcast.put("time", new Column("time", "INTEGER", true, 0, null, 1));
        _columnsGiftBroadcast.put("push_time", new Column("push_time", "INTEGER", true, 0, null, 1));
        _columnsGiftBroadcast.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        // Empty sets describe a table with no foreign keys or indices, as the CREATE TABLE
        // declares.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftBroadcast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftBroadcast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftBroadcast = new TableInfo("gift_broadcast", _columnsGiftBroadcast, _foreignKeysGiftBroadcast, _indicesGiftBroadcast);
        // TableInfo.read loads the table as it exists on disk. The first table that differs ends
        // validation with both forms in the message, and the tables after it are not checked.
        final TableInfo _existingGiftBroadcast = TableInfo.read(db, "gift_broadcast");
        if (!_infoGiftBroadcast.equals(_existingGiftBroadcast)) {
          return new RoomOpenHelper.ValidationResult(false, "gift_broadcast(com.lorrebex.libs.net.GiftBroadcast).\n"
                  + " Expected:\n" + _infoGiftBroadcast + "\n"
                  + " Found:\n" + _existingGiftBroadcast);
        }
        final HashMap<String, Column> _columnsSensitiveWord = new HashMap<String, Column>(5);
        _columnsSensitiveWord.put("id", new Column("id", "INTEGER", true, 0, null, 1));
        _columnsSensitiveWord.put("content", new Column("content", "TEXT", true, 0, null, 1));
        _columnsSensitiveWord.put("level", new Column("level", "INTEGER", true, 0, null, 1));
        // scene is the only nullable column in the whole schema, matching its TEXT declaration
        // without NOT NULL.
        _columnsSensitiveWord.put("scene", new Column("scene", "TEXT", false, 0, null, 1));
        // In this table key, not id, is the primary key at position 1; id is an ordinary non-null
        // integer and can repeat.
        _columnsSensitiveWord.put("key", new Column("key", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensitiveWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSensitiveWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSensitiveWord = new TableInfo("sensitive_word", _columnsSensitiveWord, _foreignKeysSensitiveWord, _indicesSensitiveWord);
        final TableInfo _existingSensitiveWord = TableInfo.read(db, "sensitive_word");
        if (!_infoSensitiveWord.equals(_existingSensitiveWord)) {
          return new RoomOpenHelper.ValidationResult(false, "sensitive_word(com.lorrebex.libs.net.SensitiveWord).\n"
                  + " Expected:\n" + _infoSensitiveWord + "\n"
                  + " Found:\n" + _existingSensitiveWord);
        }
        final HashMap<String, Column> _columnsSwindleWord = new HashMap<String, Column>(3);
        _columnsSwindleWord.put("id", new Column("id", "INTEGER", true, 0, null, 1));
        _columnsSwindleWord.put("content", new Column("content", "TEXT", true, 0, null, 1));
        // As in sensitive_word, key is the autoincrement primary key and id is a plain column.
        _columnsSwindleWord.put("key", new Column("key", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSwindleWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSwindleWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSwindleWord = new TableInfo("swindle_word", _columnsSwindleWord, _foreignKeysSwindleWord, _indicesSwindleWord);
        final TableInfo _existingSwindleWord = TableInfo.read(db, "swindle_word");
        if (!_infoSwindleWord.equals(_existingSwindleWord)) {
          return new RoomOpenHelper.ValidationResult(false, "swindle_word(com.lorrebex.libs.net.SwindleWordResponse).\n"
                  + " Expected:\n" + _infoSwindleWord + "\n"
                  + " Found:\n" + _existingSwindleWord);
        }
        // Reached only when all three tables match what is on disk.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be65d0a8fe05b6009d5a62e1689d3ed6", "fc3babc29f8c35f45e938c7538eb2633");
    // The file name from the configuration and the callback above go to the configured factory,
    // which builds the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps are empty, and the tracker watches exactly
    // the three entity tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gift_broadcast","sensitive_word","swindle_word");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread makes this fail on the main thread. All three deletes share one
    // transaction: if an execSQL throws, endTransaction runs without setTransactionSuccessful and
    // the deletes are rolled back together.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `gift_broadcast`");
      _db.execSQL("DELETE FROM `sensitive_word`");
      _db.execSQL("DELETE FROM `swindle_word`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes that its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GiftBroadcastDao.class, GiftBroadcastDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SensitiveWordDao.class, SensitiveWordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SwindleWordDao.class, SwindleWordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs or auto-migrations are declared, so this method and the next one
   * return empty collections.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Each DAO is created lazily once, guarded by double-checked locking.
  @Override
  public GiftBroadcastDao getAdDao() {
    // Once the DAO exists, this path returns it without taking the lock.
    if (giftBroadcastDao != null) {
      return giftBroadcastDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create only one
        // instance.
        if(giftBroadcastDao == null) {
          giftBroadcastDao = new GiftBroadcastDao_Impl(this);
        }
        return giftBroadcastDao;
      }
    }
  }

  /**
   * Same locking as getAdDao, on the same monitor (this), for the sensitive word DAO.
   */
  @Override
  public SensitiveWordDao getConfigDao() {
    if (sensitiveWordDao != null) {
      return sensitiveWordDao;
    } else {
      synchronized(this) {
        if(sensitiveWordDao == null) {
          sensitiveWordDao = new SensitiveWordDao_Impl(this);
        }
        return sensitiveWordDao;
      }
    }
  }

  /**
   * Same pattern again for the swindle word DAO, which is stored in swindleWordDao.
   */
  @Override
  public SwindleWordDao getStatDao() {
    if (swindleWordDao != null) {
      return swindleWordDao;
    } else {
      synchronized(this) {
        if(swindleWordDao == null) {
          swindleWordDao = new SwindleWordDao_Impl(this);
        }
        return swindleWordDao;
      }
    }
  }
}
