/*
 * Defines the Room database behind six statistics tables and hands out one lazily built DAO for
 * each table family. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops,
 * validates and opens schema version 4, and returns the SQLite helper that the base class uses for
 * every later read and write. The delegate does its own work on create, open and destructive
 * migration, then forwards each event to the callbacks in mCallbacks. createInvalidationTracker
 * watches the same six table names, and clearAllTables empties all of them in one transaction. The
 * daoNN getters cache their DAOs in volatile fields and use this instance as their lock.
 */
package com.obnotro.libs.statistics.db;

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

import app.statistics.dao.EmptyStatisticDao;
import app.statistics.dao.Statistic101Dao;
import app.statistics.dao.Statistic104Dao;
import app.statistics.dao.Statistic105Dao;
import app.statistics.dao.Statistic19Dao;
import app.statistics.dao.Statistic59Dao;
import app.statistics.dao.StatisticBean101Dao;
import app.statistics.dao.StatisticBean104Dao;
import app.statistics.dao.StatisticBean105DaoImpl;
import app.statistics.dao.StatisticBean19DaoImpl;
import app.statistics.dao.StatisticBeanDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsDatabase_Impl extends StatisticsDatabase {
  // Holds the DAO returned by dao19 once it has been built, and is null until then. It is volatile
  // so that a thread reading it outside the lock sees a fully constructed object rather than a
  // half-published one.
  public volatile Statistic19Dao statisticBean101Dao;

  // Cache for the DAO returned by dao104. It is set once under the instance lock and read without
  // the lock afterwards.
  public volatile Statistic104Dao statisticBean45Dao;

  // Cache for the DAO returned by dao105. It follows the same build-once rule as the other cache
  // fields.
  public volatile Statistic105Dao statisticBean59Dao;

  // Cache for the DAO returned by dao59. It is filled lazily by that getter.
  public volatile Statistic59Dao statisticBean105Dao;

  // Cache for the DAO returned by dao101. It is filled lazily by that getter.
  public volatile Statistic101Dao statisticBean19Dao;

  // Only builds the helper here and opens nothing. The database file is opened later, when the
  // base class first asks for a readable or writable database, and at that point the delegate
  // methods below run in Room's order: create or migrate, then validate, then open.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version. An on-disk database at another version
    // goes through the configured migrations, or through dropAllTables followed by createAllTables
    // when Room falls back to a destructive migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // createAllTables runs on a new file and again after dropAllTables. Every table uses IF
        // NOT EXISTS, so an existing table with that name is left as it is. In all six tables, id
        // is an AUTOINCREMENT key, every INTEGER column is NOT NULL and every TEXT column allows
        // null. onValidateSchema expects exactly these definitions, so any edit to a CREATE
        // statement must be mirrored there, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean19` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `os` TEXT, `rm` TEXT, `md` TEXT, `mp` INTEGER NOT NULL, `sm` TEXT, `la` TEXT, `vc` TEXT, `vn` TEXT, `uo` INTEGER NOT NULL, `ch` INTEGER NOT NULL, `re` TEXT, `se` TEXT, `te` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean45` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `af` TEXT, `aa` TEXT, `ga` TEXT, `re` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean59` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `op` TEXT, `oj` TEXT, `ac` TEXT, `et` TEXT, `sr` TEXT, `tb` TEXT, `mk` TEXT, `ob` TEXT, `od` TEXT, `mk1` TEXT, `mk2` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean101` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `op` TEXT, `oj` TEXT, `ac` TEXT, `et` TEXT, `sr` TEXT, `tb` TEXT, `mk` TEXT, `ob` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean104` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `op` TEXT, `oj` TEXT, `ac` TEXT, `et` TEXT, `sr` TEXT, `tb` TEXT, `mk` TEXT, `ob` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticBean105` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn` INTEGER NOT NULL, `ct` TEXT, `pi` TEXT, `ui` TEXT, `ai` TEXT, `at` TEXT, `sm` TEXT, `vc` TEXT, `vn` TEXT, `ch` INTEGER NOT NULL, `ap` TEXT, `ad` TEXT, `ac` TEXT, `se` TEXT, `sr` TEXT, `sa` INTEGER NOT NULL, `pt` TEXT)");
        // room_master_table keeps the schema identity string that RoomOpenHelper checks on later
        // opens. INSERT OR REPLACE keeps a single row under key 42, so running createAllTables
        // again overwrites that row instead of adding one. The string written here is the same
        // literal passed to the RoomOpenHelper constructor at the end of this delegate, and the
        // two must stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc2443a80fc8ebeb2bc22c6564f7bccc')");
      }

      // Used on destructive migration. It removes the six entity tables but leaves
      // room_master_table, whose row is rewritten when createAllTables runs next.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `StatisticBean19`");
        _db.execSQL("DROP TABLE IF EXISTS `StatisticBean45`");
        _db.execSQL("DROP TABLE IF EXISTS `StatisticBean59`");
        _db.execSQL("DROP TABLE IF EXISTS `StatisticBean101`");
        _db.execSQL("DROP TABLE IF EXISTS `StatisticBean104`");
        _db.execSQL("DROP TABLE IF EXISTS `StatisticBean105`");
        // mCallbacks is null when no callbacks were registered. The callbacks are told only after
        // all drops have run, so each of them sees the emptied schema. The size is read once,
        // before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database. Its only job is to forward the event to
      // registered callbacks, in registration order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before any user callback
        // runs. A callback that queries or writes during onOpen therefore goes through an open
        // database whose change tracking is already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops Room's FTS content-sync triggers before migrations touch the tables.
      // createInvalidationTracker declares no shadow tables for these six tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no views or FTS triggers are declared, so there is nothing to rebuild after a
      // migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Runs after creation or migration to check that each table on disk matches what this class
      // expects. The tables are checked in a fixed order and the method returns at the first
      // mismatch, so the message names only that table even if later ones differ too. A false
      // result makes RoomOpenHelper refuse to open the database and report the message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, NOT NULL flag, primary-key position (1 for
        // id, 0 for every other column), no default value, and the entity as its source. The map
        // is sized to the column count, 20 for this table. This table is the only one with os, rm,
        // md, mp, la, uo and te, and mp and uo are its extra NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsStatisticBean19 = new HashMap<String, TableInfo.Column>(20);
        _columnsStatisticBean19.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("rm", new TableInfo.Column("rm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("md", new TableInfo.Column("md", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("mp", new TableInfo.Column("mp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("la", new TableInfo.Column("la", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("uo", new TableInfo.Column("uo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("re", new TableInfo.Column("re", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("se", new TableInfo.Column("se", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean19.put("te", new TableInfo.Column("te", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected description has no foreign keys and no indices for
        // this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticBean19 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticBean19 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticBean19 = new TableInfo("StatisticBean19", _columnsStatisticBean19, _foreignKeysStatisticBean19, _indicesStatisticBean19);
        // TableInfo.read describes the live table as SQLite reports it. A missing table reads back
        // with no columns, so it never equals the expected description.
        final TableInfo _existingStatisticBean19 = TableInfo.read(_db, "StatisticBean19");
        if (!_infoStatisticBean19.equals(_existingStatisticBean19)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions one after the other, so a log shows the two side by side.
          return new RoomOpenHelper.ValidationResult(false, "StatisticBean19(com.obnotro.libs.statistics.bean.StatisticBean19).\n"
                  + " Expected:\n" + _infoStatisticBean19 + "\n"
                  + " Found:\n" + _existingStatisticBean19);
        }
        // StatisticBean45 has 14 columns. Besides id, only pn and ch are NOT NULL integers, and
        // af, aa and ga appear in no other table.
        final HashMap<String, TableInfo.Column> _columnsStatisticBean45 = new HashMap<String, TableInfo.Column>(14);
        _columnsStatisticBean45.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("af", new TableInfo.Column("af", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("aa", new TableInfo.Column("aa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("ga", new TableInfo.Column("ga", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean45.put("re", new TableInfo.Column("re", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As with the first table, no foreign keys or indices are expected here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticBean45 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticBean45 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticBean45 = new TableInfo("StatisticBean45", _columnsStatisticBean45, _foreignKeysStatisticBean45, _indicesStatisticBean45);
        final TableInfo _existingStatisticBean45 = TableInfo.read(_db, "StatisticBean45");
        if (!_infoStatisticBean45.equals(_existingStatisticBean45)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticBean45(com.obnotro.libs.statistics.bean.StatisticBean45).\n"
                  + " Expected:\n" + _infoStatisticBean45 + "\n"
                  + " Found:\n" + _existingStatisticBean45);
        }
        // StatisticBean59 has 22 columns: the 19 columns of StatisticBean101 plus od, mk1 and mk2.
        // Dropping any of the extra three from createAllTables would make this check fail.
        final HashMap<String, TableInfo.Column> _columnsStatisticBean59 = new HashMap<String, TableInfo.Column>(22);
        _columnsStatisticBean59.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("op", new TableInfo.Column("op", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("oj", new TableInfo.Column("oj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("et", new TableInfo.Column("et", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("sr", new TableInfo.Column("sr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("tb", new TableInfo.Column("tb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("mk", new TableInfo.Column("mk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("ob", new TableInfo.Column("ob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("od", new TableInfo.Column("od", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("mk1", new TableInfo.Column("mk1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean59.put("mk2", new TableInfo.Column("mk2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticBean59 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticBean59 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticBean59 = new TableInfo("StatisticBean59", _columnsStatisticBean59, _foreignKeysStatisticBean59, _indicesStatisticBean59);
        final TableInfo _existingStatisticBean59 = TableInfo.read(_db, "StatisticBean59");
        if (!_infoStatisticBean59.equals(_existingStatisticBean59)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticBean59(com.obnotro.libs.statistics.bean.StatisticBean59).\n"
                  + " Expected:\n" + _infoStatisticBean59 + "\n"
                  + " Found:\n" + _existingStatisticBean59);
        }
        // StatisticBean101 has 19 columns, with pn and ch as its only NOT NULL integers besides
        // id.
        final HashMap<String, TableInfo.Column> _columnsStatisticBean101 = new HashMap<String, TableInfo.Column>(19);
        _columnsStatisticBean101.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("op", new TableInfo.Column("op", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("oj", new TableInfo.Column("oj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("et", new TableInfo.Column("et", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("sr", new TableInfo.Column("sr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("tb", new TableInfo.Column("tb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("mk", new TableInfo.Column("mk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean101.put("ob", new TableInfo.Column("ob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticBean101 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticBean101 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticBean101 = new TableInfo("StatisticBean101", _columnsStatisticBean101, _foreignKeysStatisticBean101, _indicesStatisticBean101);
        final TableInfo _existingStatisticBean101 = TableInfo.read(_db, "StatisticBean101");
        if (!_infoStatisticBean101.equals(_existingStatisticBean101)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticBean101(com.obnotro.libs.statistics.bean.StatisticBean101).\n"
                  + " Expected:\n" + _infoStatisticBean101 + "\n"
                  + " Found:\n" + _existingStatisticBean101);
        }
        // StatisticBean104 declares the same 19 columns as StatisticBean101, but it is a separate
        // table, so its live definition is read and compared on its own.
        final HashMap<String, TableInfo.Column> _columnsStatisticBean104 = new HashMap<String, TableInfo.Column>(19);
        _columnsStatisticBean104.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("op", new TableInfo.Column("op", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("oj", new TableInfo.Column("oj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("et", new TableInfo.Column("et", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("sr", new TableInfo.Column("sr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("tb", new TableInfo.Column("tb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("mk", new TableInfo.Column("mk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean104.put("ob", new TableInfo.Column("ob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticBean104 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticBean104 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticBean104 = new TableInfo("StatisticBean104", _columnsStatisticBean104, _foreignKeysStatisticBean104, _indicesStatisticBean104);
        final TableInfo _existingStatisticBean104 = TableInfo.read(_db, "StatisticBean104");
        if (!_infoStatisticBean104.equals(_existingStatisticBean104)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticBean104(com.obnotro.libs.statistics.bean.StatisticBean104).\n"
                  + " Expected:\n" + _infoStatisticBean104 + "\n"
                  + " Found:\n" + _existingStatisticBean104);
        }
        // StatisticBean105 has 18 columns. sa is its one NOT NULL integer beyond pn and ch, and
        // ap, ad and pt appear only here.
        final HashMap<String, TableInfo.Column> _columnsStatisticBean105 = new HashMap<String, TableInfo.Column>(18);
        _columnsStatisticBean105.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("pn", new TableInfo.Column("pn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("pi", new TableInfo.Column("pi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("ui", new TableInfo.Column("ui", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("ai", new TableInfo.Column("ai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("sm", new TableInfo.Column("sm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("vc", new TableInfo.Column("vc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("vn", new TableInfo.Column("vn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("ch", new TableInfo.Column("ch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("ap", new TableInfo.Column("ap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("ad", new TableInfo.Column("ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("ac", new TableInfo.Column("ac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("se", new TableInfo.Column("se", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("sr", new TableInfo.Column("sr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("sa", new TableInfo.Column("sa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticBean105.put("pt", new TableInfo.Column("pt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticBean105 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticBean105 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticBean105 = new TableInfo("StatisticBean105", _columnsStatisticBean105, _foreignKeysStatisticBean105, _indicesStatisticBean105);
        final TableInfo _existingStatisticBean105 = TableInfo.read(_db, "StatisticBean105");
        if (!_infoStatisticBean105.equals(_existingStatisticBean105)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticBean105(com.obnotro.libs.statistics.bean.StatisticBean105).\n"
                  + " Expected:\n" + _infoStatisticBean105 + "\n"
                  + " Found:\n" + _existingStatisticBean105);
        }
        // Reached only when all six tables match. A null message goes with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bc2443a80fc8ebeb2bc22c6564f7bccc", "8f0951a23ea599adc3e7e507424d82b1");
    // The configuration passes on the context and database name unchanged from the Room
    // configuration, together with the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory held by the configuration, so the SQLite
    // implementation is chosen by whoever built that configuration, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The InvalidationTracker watches the six entity tables. Both maps are empty because no table
  // has a shadow table and no view is declared. The names must match those in createAllTables
  // exactly, or observers of a table are never notified of its changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StatisticBean19","StatisticBean45","StatisticBean59","StatisticBean101","StatisticBean104","StatisticBean105");
  }

  // Empties every table but keeps the schema and room_master_table. It is meant to be called off
  // the main thread, and it must not be called while the caller holds a transaction if the file is
  // to be compacted.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database can open the file for the first time, which runs the create,
    // migrate and validate steps above before any DELETE executes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every delete already run. The tables have no foreign
      // keys between them, so their order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `StatisticBean19`");
      _db.execSQL("DELETE FROM `StatisticBean45`");
      _db.execSQL("DELETE FROM `StatisticBean59`");
      _db.execSQL("DELETE FROM `StatisticBean101`");
      _db.execSQL("DELETE FROM `StatisticBean104`");
      _db.execSQL("DELETE FROM `StatisticBean105`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and on failure alike, so the checkpoint and the VACUUM
      // check happen even after a rollback.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // ending the inner one leaves it active, so VACUUM is skipped and the freed pages stay in
      // the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps DAO classes to the type-converter classes they need. All six lists are empty, so none of
  // them asks for a converter instance. The map is built fresh on each call.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(Statistic19Dao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EmptyStatisticDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(Statistic59Dao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(Statistic101Dao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(Statistic104Dao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(Statistic105Dao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so a new empty set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The list is empty, so Room runs no automatic migrations. Any move from an older schema to
  // version 4 must come from migrations supplied through the configuration, or from destructive
  // fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Uses double-checked locking on the volatile field. The unlocked first read returns the cached
  // DAO without taking the lock. On null, the method locks this instance and checks again, so two
  // racing threads build only one StatisticBean19DaoImpl and both get that same object. Because
  // the lock is the database object itself, this contends with any other code that synchronises on
  // it.
  @Override
  public Statistic19Dao dao19() {
    if (statisticBean101Dao != null) {
      return statisticBean101Dao;
    } else {
      synchronized(this) {
        if(statisticBean101Dao == null) {
          statisticBean101Dao = new StatisticBean19DaoImpl(StatisticsDatabase_Impl.this);
        }
        return statisticBean101Dao;
      }
    }
  }

  // Uses the same build-once pattern as dao19. The first call creates a StatisticBeanDao bound to
  // this database and stores it in statisticBean105Dao, and later calls return that object.
  @Override
  public Statistic59Dao dao59() {
    if (statisticBean105Dao != null) {
      return statisticBean105Dao;
    } else {
      synchronized(this) {
        if(statisticBean105Dao == null) {
          statisticBean105Dao = new StatisticBeanDao(StatisticsDatabase_Impl.this);
        }
        return statisticBean105Dao;
      }
    }
  }

  // Uses the same pattern to build a StatisticBean101Dao on first use and keep it in
  // statisticBean19Dao. The second null check inside the lock stops a second instance when two
  // threads arrive together.
  @Override
  public Statistic101Dao dao101() {
    if (statisticBean19Dao != null) {
      return statisticBean19Dao;
    } else {
      synchronized(this) {
        if(statisticBean19Dao == null) {
          statisticBean19Dao = new StatisticBean101Dao(StatisticsDatabase_Impl.this);
        }
        return statisticBean19Dao;
      }
    }
  }

  // Uses the same pattern to build a StatisticBean104Dao on first use and cache it in
  // statisticBean45Dao, so every caller shares one instance per database.
  @Override
  public Statistic104Dao dao104() {
    if (statisticBean45Dao != null) {
      return statisticBean45Dao;
    } else {
      synchronized(this) {
        if(statisticBean45Dao == null) {
          statisticBean45Dao = new StatisticBean104Dao(StatisticsDatabase_Impl.this);
        }
        return statisticBean45Dao;
      }
    }
  }

  // Uses the same pattern to build a StatisticBean105DaoImpl on first use and cache it in
  // statisticBean59Dao. The getters share one lock, so building one DAO briefly blocks the first
  // call to any other getter.
  @Override
  public Statistic105Dao dao105() {
    if (statisticBean59Dao != null) {
      return statisticBean59Dao;
    } else {
      synchronized(this) {
        if(statisticBean59Dao == null) {
          statisticBean59Dao = new StatisticBean105DaoImpl(StatisticsDatabase_Impl.this);
        }
        return statisticBean59Dao;
      }
    }
  }
}
