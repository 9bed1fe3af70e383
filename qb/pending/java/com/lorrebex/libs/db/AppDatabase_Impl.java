/*
 * Builds and serves a Room database of four tables, s19, s45, s59 and s104, each with an
 * autoincrement id plus numbered p_ columns. h wraps a RoomOpenHelper whose delegate holds the
 * table DDL. One delegate step creates the tables and records the identity hash, another drops
 * them, and the delegate's g rebuilds the expected layout of each table and compares it with what
 * is found in the file. The class's own g registers the same four table names with an
 * InvalidationTracker, and getChatDao lazily creates one StatisticsDaoImpl shared across threads.
 * The DDL strings, the validation entries and the tracker's table list must be changed together.
 */
package com.lorrebex.libs.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ChatDao;
import dao.StatisticsDaoImpl;
import v1.g_2;
import v1.h_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the lazily built DAO; volatile so that a thread reading it outside the lock in
  // getChatDao sees either null or a fully constructed instance.
  public volatile ChatDao statisticsDao;

  @Override
  public h_2 h(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; of the two hash strings passed after the
    // delegate, the first must equal the value written into room_master_table below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(g_2 _db) {
        // Each table has an INTEGER AUTOINCREMENT id and numbered p_ columns, where only a few are
        // INTEGER NOT NULL (here p_1, p_10, p_15 and p_16) and the rest are nullable TEXT. IF NOT
        // EXISTS means running this against a file that already has the table does nothing instead
        // of raising an error.
        _db.s("CREATE TABLE IF NOT EXISTS `s19` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_1` INTEGER NOT NULL, `p_2` TEXT, `p_3` TEXT, `p_4` TEXT, `p_5` TEXT, `p_6` TEXT, `p_7` TEXT, `p_8` TEXT, `p_9` TEXT, `p_10` INTEGER NOT NULL, `p_11` TEXT, `p_12` TEXT, `p_13` TEXT, `p_14` TEXT, `p_15` INTEGER NOT NULL, `p_16` INTEGER NOT NULL, `p_17` TEXT, `p_18` TEXT, `p_19` TEXT)");
        // Unlike the other three tables, s45 has its second NOT NULL integer at p_9 rather than
        // p_10, and its validation entries below mark p_9 as non-null to match.
        _db.s("CREATE TABLE IF NOT EXISTS `s45` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_1` INTEGER NOT NULL, `p_2` TEXT, `p_3` TEXT, `p_4` TEXT, `p_5` TEXT, `p_6` TEXT, `p_7` TEXT, `p_8` TEXT, `p_9` INTEGER NOT NULL, `p_10` TEXT, `p_11` TEXT, `p_12` TEXT, `p_13` TEXT)");
        _db.s("CREATE TABLE IF NOT EXISTS `s59` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_1` INTEGER NOT NULL, `p_2` TEXT, `p_3` TEXT, `p_4` TEXT, `p_5` TEXT, `p_6` TEXT, `p_7` TEXT, `p_8` TEXT, `p_9` TEXT, `p_10` INTEGER NOT NULL, `p_11` TEXT, `p_12` TEXT, `p_13` TEXT, `p_14` TEXT, `p_15` TEXT, `p_16` TEXT, `p_17` TEXT, `p_18` TEXT, `p_19` TEXT, `p_20` TEXT, `p_21` TEXT, `p_22` TEXT)");
        _db.s("CREATE TABLE IF NOT EXISTS `s104` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_1` INTEGER NOT NULL, `p_2` TEXT, `p_3` TEXT, `p_4` TEXT, `p_5` TEXT, `p_6` TEXT, `p_7` TEXT, `p_8` TEXT, `p_9` TEXT, `p_10` INTEGER NOT NULL, `p_11` TEXT, `p_12` TEXT, `p_13` TEXT, `p_14` TEXT, `p_15` TEXT, `p_16` TEXT, `p_17` TEXT, `p_18` TEXT)");
        // room_master_table is not among the tables given to the InvalidationTracker, and the drop
        // step below leaves it in place.
        _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE against a fixed id keeps a single row, so running this again rewrites
        // the stored hash rather than adding a second row; the value must stay identical to the
        // identity hash handed to RoomOpenHelper.
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfd18a2971e1d5bb91ab26bd8ac00740')");
      }

      @Override
      public void b(g_2 _db) {
        // Drops only the four data tables; IF EXISTS keeps this from failing when a table was
        // never created.
        _db.s("DROP TABLE IF EXISTS `s19`");
        _db.s("DROP TABLE IF EXISTS `s45`");
        _db.s("DROP TABLE IF EXISTS `s59`");
        _db.s("DROP TABLE IF EXISTS `s104`");
        // h may be null, so each pass over it is guarded; when present, each element gets b with
        // the same handle, and only after all four drops have run.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        // Same guarded pass over h as the drop step, here calling a on each element.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // remember the opened database before notifying the callbacks
        AppDatabase_Impl.this.a = _db;
        w(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        t1.b_2.b(_db);
      }

      // Builds the expected description of each table from the same column list as the CREATE
      // statements and compares it with what t1.e_2.a returns for that table name. Checks run in
      // the order s19, s45, s59, s104 and return at the first mismatch, so a later table is
      // examined only if every earlier one matched.
      @Override
      public RoomOpenHelper.ValidationResult g(g_2 _db) {
        // Capacity 20 is id plus the nineteen p_ columns. The boolean is true exactly for the
        // columns declared NOT NULL (id, p_1, p_10, p_15, p_16), and the 1 in the fourth argument
        // appears only on id, the sole primary key. Editing the CREATE statement without editing
        // these entries makes this check fail.
        final HashMap<String, t1.e_2.a_2> _columnsss19 = new HashMap<String, t1.e_2.a_2>(20);
        _columnsss19.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsss19.put("p_1", new t1.e_2.a_2("p_1", "INTEGER", true, 0, null, 1));
        _columnsss19.put("p_2", new t1.e_2.a_2("p_2", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_3", new t1.e_2.a_2("p_3", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_4", new t1.e_2.a_2("p_4", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_5", new t1.e_2.a_2("p_5", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_6", new t1.e_2.a_2("p_6", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_7", new t1.e_2.a_2("p_7", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_8", new t1.e_2.a_2("p_8", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_9", new t1.e_2.a_2("p_9", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_10", new t1.e_2.a_2("p_10", "INTEGER", true, 0, null, 1));
        _columnsss19.put("p_11", new t1.e_2.a_2("p_11", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_12", new t1.e_2.a_2("p_12", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_13", new t1.e_2.a_2("p_13", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_14", new t1.e_2.a_2("p_14", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_15", new t1.e_2.a_2("p_15", "INTEGER", true, 0, null, 1));
        _columnsss19.put("p_16", new t1.e_2.a_2("p_16", "INTEGER", true, 0, null, 1));
        _columnsss19.put("p_17", new t1.e_2.a_2("p_17", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_18", new t1.e_2.a_2("p_18", "TEXT", false, 0, null, 1));
        _columnsss19.put("p_19", new t1.e_2.a_2("p_19", "TEXT", false, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices;
        // the same holds for all four tables.
        final HashSet<t1.e_2.c_2> _foreignKeyss19 = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicess19 = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoss19 = new t1.e_2("s19", _columnsss19, _foreignKeyss19, _indicess19);
        final t1.e_2 _existingss19 = t1.e_2.a(_db, "s19");
        // The failure message names the table and a statistics bean class and prints the expected
        // and found layouts, which is what shows up when a schema change was not mirrored in these
        // entries.
        if (! _infoss19.equals(_existingss19)) {
          return new RoomOpenHelper.ValidationResult(false, "s19(com.lorrebex.libs.statistics.StatisticsBean19).\n"
                  + " Expected:\n" + _infoss19 + "\n"
                  + " Found:\n" + _existingss19);
        }
        // Capacity 14 is id plus p_1 to p_13; the non-null columns are id, p_1 and p_9.
        final HashMap<String, t1.e_2.a_2> _columnsss45 = new HashMap<String, t1.e_2.a_2>(14);
        _columnsss45.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsss45.put("p_1", new t1.e_2.a_2("p_1", "INTEGER", true, 0, null, 1));
        _columnsss45.put("p_2", new t1.e_2.a_2("p_2", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_3", new t1.e_2.a_2("p_3", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_4", new t1.e_2.a_2("p_4", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_5", new t1.e_2.a_2("p_5", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_6", new t1.e_2.a_2("p_6", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_7", new t1.e_2.a_2("p_7", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_8", new t1.e_2.a_2("p_8", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_9", new t1.e_2.a_2("p_9", "INTEGER", true, 0, null, 1));
        _columnsss45.put("p_10", new t1.e_2.a_2("p_10", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_11", new t1.e_2.a_2("p_11", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_12", new t1.e_2.a_2("p_12", "TEXT", false, 0, null, 1));
        _columnsss45.put("p_13", new t1.e_2.a_2("p_13", "TEXT", false, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeyss45 = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicess45 = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoss45 = new t1.e_2("s45", _columnsss45, _foreignKeyss45, _indicess45);
        final t1.e_2 _existingss45 = t1.e_2.a(_db, "s45");
        if (! _infoss45.equals(_existingss45)) {
          return new RoomOpenHelper.ValidationResult(false, "s45(com.lorrebex.libs.statistics.StatisticsBean45).\n"
                  + " Expected:\n" + _infoss45 + "\n"
                  + " Found:\n" + _existingss45);
        }
        // Capacity 23 is id plus p_1 to p_22; only id, p_1 and p_10 are non-null, and every other
        // column is nullable TEXT.
        final HashMap<String, t1.e_2.a_2> _columnsss59 = new HashMap<String, t1.e_2.a_2>(23);
        _columnsss59.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsss59.put("p_1", new t1.e_2.a_2("p_1", "INTEGER", true, 0, null, 1));
        _columnsss59.put("p_2", new t1.e_2.a_2("p_2", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_3", new t1.e_2.a_2("p_3", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_4", new t1.e_2.a_2("p_4", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_5", new t1.e_2.a_2("p_5", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_6", new t1.e_2.a_2("p_6", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_7", new t1.e_2.a_2("p_7", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_8", new t1.e_2.a_2("p_8", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_9", new t1.e_2.a_2("p_9", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_10", new t1.e_2.a_2("p_10", "INTEGER", true, 0, null, 1));
        _columnsss59.put("p_11", new t1.e_2.a_2("p_11", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_12", new t1.e_2.a_2("p_12", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_13", new t1.e_2.a_2("p_13", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_14", new t1.e_2.a_2("p_14", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_15", new t1.e_2.a_2("p_15", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_16", new t1.e_2.a_2("p_16", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_17", new t1.e_2.a_2("p_17", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_18", new t1.e_2.a_2("p_18", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_19", new t1.e_2.a_2("p_19", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_20", new t1.e_2.a_2("p_20", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_21", new t1.e_2.a_2("p_21", "TEXT", false, 0, null, 1));
        _columnsss59.put("p_22", new t1.e_2.a_2("p_22", "TEXT", false, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeyss59 = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicess59 = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoss59 = new t1.e_2("s59", _columnsss59, _foreignKeyss59, _indicess59);
        final t1.e_2 _existingss59 = t1.e_2.a(_db, "s59");
        if (! _infoss59.equals(_existingss59)) {
          return new RoomOpenHelper.ValidationResult(false, "s59(com.lorrebex.libs.statistics.StatisticsBean59).\n"
                  + " Expected:\n" + _infoss59 + "\n"
                  + " Found:\n" + _existingss59);
        }
        // Capacity 19 is id plus p_1 to p_18, with the same non-null set as s59: id, p_1 and p_10.
        final HashMap<String, t1.e_2.a_2> _columnsss104 = new HashMap<String, t1.e_2.a_2>(19);
        _columnsss104.put("id", new t1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsss104.put("p_1", new t1.e_2.a_2("p_1", "INTEGER", true, 0, null, 1));
        _columnsss104.put("p_2", new t1.e_2.a_2("p_2", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_3", new t1.e_2.a_2("p_3", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_4", new t1.e_2.a_2("p_4", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_5", new t1.e_2.a_2("p_5", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_6", new t1.e_2.a_2("p_6", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_7", new t1.e_2.a_2("p_7", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_8", new t1.e_2.a_2("p_8", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_9", new t1.e_2.a_2("p_9", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_10", new t1.e_2.a_2("p_10", "INTEGER", true, 0, null, 1));
        _columnsss104.put("p_11", new t1.e_2.a_2("p_11", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_12", new t1.e_2.a_2("p_12", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_13", new t1.e_2.a_2("p_13", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_14", new t1.e_2.a_2("p_14", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_15", new t1.e_2.a_2("p_15", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_16", new t1.e_2.a_2("p_16", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_17", new t1.e_2.a_2("p_17", "TEXT", false, 0, null, 1));
        _columnsss104.put("p_18", new t1.e_2.a_2("p_18", "TEXT", false, 0, null, 1));
        final HashSet<t1.e_2.c_2> _foreignKeyss104 = new HashSet<t1.e_2.c_2>(0);
        final HashSet<t1.e_2.e_3> _indicess104 = new HashSet<t1.e_2.e_3>(0);
        final t1.e_2 _infoss104 = new t1.e_2("s104", _columnsss104, _foreignKeyss104, _indicess104);
        final t1.e_2 _existingss104 = t1.e_2.a(_db, "s104");
        if (! _infoss104.equals(_existingss104)) {
          return new RoomOpenHelper.ValidationResult(false, "s104(com.lorrebex.libs.statistics.StatisticsBean104).\n"
                  + " Expected:\n" + _infoss104 + "\n"
                  + " Found:\n" + _existingss104);
        }
        // Reached only when all four tables matched; a passing result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cfd18a2971e1d5bb91ab26bd8ac00740", "d72d6c318a648a8a9a975eb4fb628275");
    // Combines configuration fields a and b with the open helper built above, and configuration.c
    // turns the result into the h_2 this method returns, so the schema steps above act only
    // through that returned object.
    final h_2.b_2 _sqliteConfig = h_2.ViewBindings.findChildViewById(configuration.a)
    .c(configuration.b)
    .b(_openCallback)
    .a();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    // No shadow tables or views are declared, so both maps stay empty. The table names given after
    // them must match the four CREATE statements for change tracking to cover every table.
    final HashMap<String, String> _shDatabaseTableNames = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _uViewsm = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shDatabaseTableNames, _uViewsm, "s19","s45","s59","s104");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    // ChatDao is the only entry, mapped to the converter classes that StatisticsDaoImpl reports as
    // required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, StatisticsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> p() {
    // Returns a new empty set on each call.
    final HashSet<Class<Object>> _hashSetss19 = new HashSet<Class<Object>>();
    return _hashSetss19;
  }

  @Override
  public List<s1.a_2> j(
    @NonNull final Map<Class<Object>, Object> _autoMigrationss19) {
    // Arrays.asList over a zero-length array gives a fixed-size empty list, so callers can iterate
    // it but adding to it throws UnsupportedOperationException; the incoming map is never read.
    final List<s1.a_2> _performMigrationss19 = Arrays.asList(new s1.a_2[0]);
    return _performMigrationss19;
  }

  @Override
  public ChatDao getChatDao() {
    // Double-checked creation: the unlocked read returns quickly once the DAO exists, and the
    // second null check inside the lock stops two threads that both saw null from building two
    // StatisticsDaoImpl instances.
    if (statisticsDao != null) {
      return statisticsDao;
    } else {
      synchronized(this) {
        if(statisticsDao == null) {
          // Passing this ties the DAO to this database instance, and every later call returns this
          // same object.
          statisticsDao = new StatisticsDaoImpl(this);
        }
        return statisticsDao;
      }
    }
  }
}
