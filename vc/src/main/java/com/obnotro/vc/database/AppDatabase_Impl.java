/*
 * Defines the Room database over seven tables and hands out one data-access object per table.
 * createOpenHelper wraps a delegate that creates, drops and checks those tables. Room calls the
 * delegate while opening the file, and onOpen then starts change tracking on the open handle. The
 * same seven table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added or renamed in one place must
 * change in all of them. Each getter builds its object on first use and returns that same instance
 * afterwards.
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

import app.data.dao.VipInfoDao;
import app.data.dao.VipInfoDaoImpl;
import app.data.dao.UserInterestDao;
import app.data.dao.UserInterestDaoImpl;
import app.data.dao.Network304Dao;
import app.data.dao.Network304DaoImpl;
import app.data.dao.NotificationDao;
import app.data.dao.NotificationDaoImpl;
import app.data.dao.OssDao;
import app.data.dao.OssDaoImpl;
import app.data.dao.SubsPurchaseDao;
import app.data.dao.SubsPurchaseDaoImpl;
import app.data.dao.TranslateDao;
import app.data.dao.TranslateDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one lazily built instance per DAO interface, each given this database so its queries run
 * through the same open helper and transactions.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until getOssDao first runs. It is volatile so that a thread taking the unlocked fast path
   * in the getter sees a fully built instance.
   */
  public volatile OssDao ossDao;

  public volatile NotificationDao notificationDao;

  public volatile SubsPurchaseDao subsPurchaseDao;

  public volatile VipInfoDao vipInfoDao;

  public volatile Network304Dao network304Dao;

  public volatile UserInterestDao userInterestDao;

  public volatile TranslateDao translateDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 5 and two hash strings. Room compares the first
    // string with the value stored in room_master_table to decide whether the file on disk matches
    // this schema, so it must equal the string inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has some of the tables. Each
        // table has a single-column primary key, and every column is NOT NULL except
        // UserInterest.interests.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OSS` (`accessKeyId` TEXT NOT NULL, `token` TEXT NOT NULL, `accessKeySecret` TEXT NOT NULL, `expiration` INTEGER NOT NULL, `cdn` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `bucket` TEXT NOT NULL, PRIMARY KEY(`accessKeyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationInner` (`id` INTEGER NOT NULL, `biz` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `message` TEXT NOT NULL, `result` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubsPurchaseInfo` (`orderId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `token` TEXT NOT NULL, `productId` TEXT NOT NULL, `type` TEXT NOT NULL, `what` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VipInfo` (`id` TEXT NOT NULL, `privilege` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_304` (`key304` TEXT NOT NULL, `eTag` TEXT NOT NULL, `data` TEXT NOT NULL, `ext` TEXT NOT NULL, PRIMARY KEY(`key304`))");
        // interests is the only nullable column here, which is why its validation entry below
        // passes notNull as false. Changing one without the other makes validation fail on every
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInterest` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `interests` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Translate` (`md5` TEXT NOT NULL, `result` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`md5`))");
        // room_master_table stores the identity hash that Room reads back on later opens. INSERT
        // OR REPLACE on a fixed id keeps it to one row, even if createAllTables runs twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e119c8c30b156f8b5b3a7fca80c822a7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this on a destructive migration. It removes the seven data tables but leaves
        // room_master_table, which createAllTables then rewrites, and it notifies any registered
        // callbacks afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `OSS`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationInner`");
        _db.execSQL("DROP TABLE IF EXISTS `SubsPurchaseInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `VipInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `network_304`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInterest`");
        _db.execSQL("DROP TABLE IF EXISTS `Translate`");
        // mCallbacks can be null when no callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist on a brand-new file and only forwards the event to
        // registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both see
        // an open handle.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection so that later writes to the tracked
        // tables notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run, so a migration does not collide
        // with them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No extra work is needed after a migration finishes.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file with
      // TableInfo.read, and compares them with equals. Tables are checked in a fixed order, and
      // the first mismatch returns an invalid result whose message prints both descriptions, so
      // later tables go unchecked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, an SQLite type, a not-null flag and a primary key position (1
        // for the first key column, 0 for no key), followed by a null default value. The map's
        // initial capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsOSS = new HashMap<String, TableInfo.Column>(7);
        _columnsOSS.put("accessKeyId", new TableInfo.Column("accessKeyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOSS.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOSS.put("accessKeySecret", new TableInfo.Column("accessKeySecret", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOSS.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOSS.put("cdn", new TableInfo.Column("cdn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOSS.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOSS.put("bucket", new TableInfo.Column("bucket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These tables declare no foreign keys or indices, so the sets are empty. An index or key
        // found in the file would therefore fail equals.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOSS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOSS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOSS = new TableInfo("OSS", _columnsOSS, _foreignKeysOSS, _indicesOSS);
        final TableInfo _existingOSS = TableInfo.read(_db, "OSS");
        // For example, if a file held OSS.cdn as nullable, the expected Column with notNull true
        // would differ, equals would fail, and opening would stop here with the Expected and Found
        // dump.
        if (! _infoOSS.equals(_existingOSS)) {
          return new RoomOpenHelper.ValidationResult(false, "OSS(com.obnotro.vc.bean.OSS).\n"
                  + " Expected:\n" + _infoOSS + "\n"
                  + " Found:\n" + _existingOSS);
        }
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
        final TableInfo _existingNotificationInner = TableInfo.read(_db, "NotificationInner");
        if (! _infoNotificationInner.equals(_existingNotificationInner)) {
          // The text in parentheses names the entity class this table maps to, which helps locate
          // the matching bean when the schema differs.
          return new RoomOpenHelper.ValidationResult(false, "NotificationInner(com.obnotro.vc.bean.NotificationInner).\n"
                  + " Expected:\n" + _infoNotificationInner + "\n"
                  + " Found:\n" + _existingNotificationInner);
        }
        final HashMap<String, TableInfo.Column> _columnsSubsPurchaseInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsSubsPurchaseInfo.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubsPurchaseInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubsPurchaseInfo.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubsPurchaseInfo.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubsPurchaseInfo.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubsPurchaseInfo.put("what", new TableInfo.Column("what", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubsPurchaseInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubsPurchaseInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubsPurchaseInfo = new TableInfo("SubsPurchaseInfo", _columnsSubsPurchaseInfo, _foreignKeysSubsPurchaseInfo, _indicesSubsPurchaseInfo);
        final TableInfo _existingSubsPurchaseInfo = TableInfo.read(_db, "SubsPurchaseInfo");
        if (! _infoSubsPurchaseInfo.equals(_existingSubsPurchaseInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SubsPurchaseInfo(com.obnotro.vc.bean.SubsPurchaseInfo).\n"
                  + " Expected:\n" + _infoSubsPurchaseInfo + "\n"
                  + " Found:\n" + _existingSubsPurchaseInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsVipInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsVipInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVipInfo.put("privilege", new TableInfo.Column("privilege", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVipInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVipInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVipInfo = new TableInfo("VipInfo", _columnsVipInfo, _foreignKeysVipInfo, _indicesVipInfo);
        final TableInfo _existingVipInfo = TableInfo.read(_db, "VipInfo");
        if (! _infoVipInfo.equals(_existingVipInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "VipInfo(com.obnotro.vc.bean.VipInfo).\n"
                  + " Expected:\n" + _infoVipInfo + "\n"
                  + " Found:\n" + _existingVipInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsNetwork304 = new HashMap<String, TableInfo.Column>(4);
        _columnsNetwork304.put("key304", new TableInfo.Column("key304", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork304.put("eTag", new TableInfo.Column("eTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork304.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork304.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetwork304 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetwork304 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetwork304 = new TableInfo("network_304", _columnsNetwork304, _foreignKeysNetwork304, _indicesNetwork304);
        final TableInfo _existingNetwork304 = TableInfo.read(_db, "network_304");
        if (! _infoNetwork304.equals(_existingNetwork304)) {
          return new RoomOpenHelper.ValidationResult(false, "network_304(com.obnotro.vc.bean.Network304).\n"
                  + " Expected:\n" + _infoNetwork304 + "\n"
                  + " Found:\n" + _existingNetwork304);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInterest = new HashMap<String, TableInfo.Column>(4);
        _columnsUserInterest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInterest.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInterest.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the nullable interests column in CREATE TABLE. Every other column
        // here passes true.
        _columnsUserInterest.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInterest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInterest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInterest = new TableInfo("UserInterest", _columnsUserInterest, _foreignKeysUserInterest, _indicesUserInterest);
        final TableInfo _existingUserInterest = TableInfo.read(_db, "UserInterest");
        if (! _infoUserInterest.equals(_existingUserInterest)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInterest(com.obnotro.vc.bean.UserInterest).\n"
                  + " Expected:\n" + _infoUserInterest + "\n"
                  + " Found:\n" + _existingUserInterest);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslate = new HashMap<String, TableInfo.Column>(3);
        _columnsTranslate.put("md5", new TableInfo.Column("md5", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslate = new TableInfo("Translate", _columnsTranslate, _foreignKeysTranslate, _indicesTranslate);
        final TableInfo _existingTranslate = TableInfo.read(_db, "Translate");
        if (! _infoTranslate.equals(_existingTranslate)) {
          return new RoomOpenHelper.ValidationResult(false, "Translate(com.obnotro.vc.bean.Translate).\n"
                  + " Expected:\n" + _infoTranslate + "\n"
                  + " Found:\n" + _existingTranslate);
        }
        // Reached only when all seven tables matched, and the null message means there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e119c8c30b156f8b5b3a7fca80c822a7", "919c036261e0f16dccb91a5280d5580b");
    // The SQLite configuration takes the context and file name from Room's configuration and
    // routes open events to the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the configured factory, so the SQLite backend is whatever that factory
    // supplies, and the file is opened later on first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // only the seven table names listed. A table left off this list would not trigger observers
    // when written.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OSS","NotificationInner","SubsPurchaseInfo","VipInfo","network_304","UserInterest","Translate");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this on the main thread unless its configuration allows main-thread queries,
    // because the deletes and the vacuum can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so a failure partway through rolls back every
      // delete and no table is left half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OSS`");
      _db.execSQL("DELETE FROM `NotificationInner`");
      _db.execSQL("DELETE FROM `SubsPurchaseInfo`");
      _db.execSQL("DELETE FROM `VipInfo`");
      _db.execSQL("DELETE FROM `network_304`");
      _db.execSQL("DELETE FROM `UserInterest`");
      _db.execSQL("DELETE FROM `Translate`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends in finally even when a delete throws, and without
      // setTransactionSuccessful the deletes roll back.
      super.endTransaction();
      // A full checkpoint moves pages from the write-ahead log into the main file. The returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller was already inside an outer
      // transaction, endTransaction leaves it open, so the vacuum is skipped and the file is not
      // shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OssDao getOssDao() {
    // Double-checked locking. The unlocked read avoids taking the monitor once the instance
    // exists, and the second null check inside synchronized stops two threads that both saw null
    // from each building an instance. All seven getters lock on this.
    if (ossDao != null) {
      return ossDao;
    } else {
      synchronized(this) {
        if(ossDao == null) {
          ossDao = new OssDaoImpl(this);
        }
        return ossDao;
      }
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    // Same lazy pattern as getOssDao. The first caller builds the instance under the lock, and
    // every later caller gets that same object.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  @Override
  public SubsPurchaseDao getSubsPurchaseDao() {
    // Same lazy pattern. The volatile field makes the instance built under the lock visible to
    // threads that never enter it.
    if (subsPurchaseDao != null) {
      return subsPurchaseDao;
    } else {
      synchronized(this) {
        if(subsPurchaseDao == null) {
          subsPurchaseDao = new SubsPurchaseDaoImpl(this);
        }
        return subsPurchaseDao;
      }
    }
  }

  @Override
  public VipInfoDao getVipInfoDao() {
    // Same lazy pattern, tied to the VipInfo table through its implementation class.
    if (vipInfoDao != null) {
      return vipInfoDao;
    } else {
      synchronized(this) {
        if(vipInfoDao == null) {
          vipInfoDao = new VipInfoDaoImpl(this);
        }
        return vipInfoDao;
      }
    }
  }

  @Override
  public Network304Dao getNetwork304Dao() {
    // Same lazy pattern, for the object over the network_304 table.
    if (network304Dao != null) {
      return network304Dao;
    } else {
      synchronized(this) {
        if(network304Dao == null) {
          network304Dao = new Network304DaoImpl(this);
        }
        return network304Dao;
      }
    }
  }

  @Override
  public UserInterestDao getUserInterestDao() {
    // Same lazy pattern, for the object over UserInterest, whose interests column may hold null.
    if (userInterestDao != null) {
      return userInterestDao;
    } else {
      synchronized(this) {
        if(userInterestDao == null) {
          userInterestDao = new UserInterestDaoImpl(this);
        }
        return userInterestDao;
      }
    }
  }

  @Override
  public TranslateDao getTranslateDao() {
    // Same lazy pattern, for the object over the Translate table.
    if (translateDao != null) {
      return translateDao;
    } else {
      synchronized(this) {
        if(translateDao == null) {
          translateDao = new TranslateDaoImpl(this);
        }
        return translateDao;
      }
    }
  }

  /**
   * No automatic migrations are declared, so the spec map is ignored and the returned list is
   * empty. Moving off version 5 would then need manual migrations or a destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * The set is empty, so Room checks no AutoMigrationSpec instances when the database is built.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Each of the seven DAO interfaces maps to an empty list, meaning none needs a type converter
   * supplied when the database is built. The map keeps one entry per DAO getter.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OssDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SubsPurchaseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VipInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(Network304Dao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserInterestDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TranslateDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
