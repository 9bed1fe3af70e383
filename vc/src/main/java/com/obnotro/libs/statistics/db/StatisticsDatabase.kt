/*
 * Declares the Room database that holds the statistics rows and hands out one shared instance.
 * Every caller goes through getDatabase, which builds the database on first use and then returns
 * the same object. The DAO getters are the only way the rest of the code reads or writes rows.
 */
package com.obnotro.libs.statistics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.statistics.dao.Statistic101Dao
import app.statistics.dao.Statistic104Dao
import app.statistics.dao.Statistic105Dao
import app.statistics.dao.Statistic19Dao
import app.statistics.dao.Statistic59Dao
import com.obnotro.libs.statistics.bean.StatisticBean101
import com.obnotro.libs.statistics.bean.StatisticBean104
import com.obnotro.libs.statistics.bean.StatisticBean105
import com.obnotro.libs.statistics.bean.StatisticBean19
import com.obnotro.libs.statistics.bean.StatisticBean45
import com.obnotro.libs.statistics.bean.StatisticBean59
import com.obnotro.libs.statistics.main.Constants

@Database(entities = [StatisticBean19::class, StatisticBean45::class, StatisticBean59::class, StatisticBean101::class, StatisticBean104::class, StatisticBean105::class], version = 4, exportSchema = false)
abstract class StatisticsDatabase: RoomDatabase() {

    companion object {
        @Volatile private var instance: StatisticsDatabase? = null

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second check
         * inside synchronized stops two threads that raced past the first check from each building
         * a database.
         */
        fun getDatabase(context: Context): StatisticsDatabase = instance ?: synchronized(this) {
            instance ?: run {
                val db =
                    Room.databaseBuilder(context, StatisticsDatabase::class.java, Constants.DBName)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigrationFrom(1, 2, 3)
                        .build()
                instance = db
                db
            }
        }
    }

    abstract fun dao101(): Statistic101Dao

    abstract fun dao105(): Statistic105Dao

    abstract fun dao59(): Statistic59Dao

    abstract fun dao19(): Statistic19Dao

    abstract fun dao104(): Statistic104Dao
}
