/*
 * Gives the app one shared Room database file named chat, built from the application context held
 * by AppContextHolder, and exposes its chat DAO.
 */
package com.lorrebex.libs.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.lorrebex.libs.base.AppContextHolder
import dao.ChatDao

abstract class AppDatabase : RoomDatabase() {
  abstract val chatDao: ChatDao

  companion object {
    private var instance: AppDatabase? = null
    private val lock = Any()

    fun getDatabase(): AppDatabase {
      if (instance == null) {
        synchronized(lock) {
          // Checked again inside the lock so a caller that waited on the lock does not build a
          // second instance.
          if (instance == null) {
            buildDatabase()
          }
        }
      }
      // Relies on buildDatabase having assigned instance.
      return instance!!
    }

    fun buildDatabase() {
      instance = Room.databaseBuilder(
          AppContextHolder.context,
          AppDatabase::class.java, "chat"
      )
          .b()
          .c()
    }
  }
}
