/*
 * Keeps gift broadcasts, sensitive words and swindle-word responses in one Room database named
 * "Global", built lazily once and shared. Callers go through getInstanceOrCreate, which calls
 * createDatabase at most once under the lock, then take DAOs from the returned instance.
 */
package com.lorrebex.qb.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.GiftBroadcast
import com.lorrebex.libs.net.SensitiveWord
import com.lorrebex.libs.net.SwindleWordResponse
import dao.GiftBroadcastDao
import dao.SensitiveWordDao
import dao.SwindleWordDao

/**
 * 应用全局数据库，存储跟用户无关的数据
 */
@Database(
    entities = [GiftBroadcast::class,SensitiveWord::class,SwindleWordResponse::class],
    version = 1,
    exportSchema = false
)
abstract class GlobalDatabase : RoomDatabase() {
    companion object {
        /**
         * Stays null until createDatabase stores a built database through setInstance.
         */
        private var instance: GlobalDatabase? = null
        private val lock = Any()

        /**
         * Double-checked creation: the unlocked check avoids locking once built, the locked
         * recheck stops two threads from building two databases.
         */
        fun getInstanceOrCreate():GlobalDatabase{
            if(getInstance() == null)
                synchronized(getLock()) {
                    if(getInstance()==null){
                        createDatabase()
                    }
                }
            return getInstance()!!
        }

        /**
         * Building on a background thread is expected by Room. On a schema version change without
         * a migration, fallbackToDestructiveMigration drops and recreates the tables, so stored
         * rows are lost. Calling this directly replaces any stored instance.
         */
        fun createDatabase(){
            val instance = Room.databaseBuilder(
                    AppContextHolder.getAppContext(),GlobalDatabase::class.java,"Global")
                    .fallbackToDestructiveMigration().build()
            setInstance(instance)
        }

        private fun getLock(): Any {
            return lock
        }

        private fun getInstance(): GlobalDatabase? {
            return instance
        }

        private fun setInstance(instance: GlobalDatabase?) {
            GlobalDatabase.instance = instance
        }

    }

    /**
     * Room generates this DAO; its name differs from the GiftBroadcastDao type it returns.
     */
    abstract fun getAdDao():GiftBroadcastDao

    abstract fun getConfigDao():SensitiveWordDao

    abstract fun getStatDao():SwindleWordDao

}
