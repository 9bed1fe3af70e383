// Stand-in for SQLCipher's SQLiteDatabaseHook (called around keying a database; unused by plain SQLite).
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
