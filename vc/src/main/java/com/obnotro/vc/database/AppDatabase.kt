/*
 * Defines the shared encrypted Room database for data that is not tied to a user, which holds
 * seven entity tables. A single instance is built lazily on first getInstance call, and callers
 * get its DAOs through the abstract getters. Four migrations carry a schema from version 1 up to
 * 5, and Room runs them in sequence, for example 2→3→4→5 for a version 2 file. Each migration's
 * SQL must match its entity's columns and nullability exactly, or Room's schema check fails after
 * the upgrade.
 */
package com.obnotro.vc.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.beauty.util.ApiConfig
import app.data.dao.Network304Dao
import app.data.dao.NotificationDao
import app.data.dao.OssDao
import app.data.dao.SubsPurchaseDao
import app.data.dao.TranslateDao
import app.data.dao.UserInterestDao
import app.data.dao.VipInfoDao
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.Network304
import com.obnotro.vc.bean.NotificationInner
import com.obnotro.vc.bean.OSS
import com.obnotro.vc.bean.SubsPurchaseInfo
import com.obnotro.vc.bean.Translate
import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.bean.VipInfo
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * Raising version requires either a new migration ending at the new number or accepting the
 * destructive fallback for that step.
 */
@Database(
    entities = [OSS::class, NotificationInner::class, SubsPurchaseInfo::class, VipInfo::class, Network304::class, UserInterest::class, Translate::class],
    exportSchema = false,
    version = 5
)
abstract class AppDatabase: RoomDatabase() {

    abstract fun getOssDao(): OssDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getSubsPurchaseDao(): SubsPurchaseDao
    abstract fun getVipInfoDao(): VipInfoDao
    abstract fun getNetwork304Dao(): Network304Dao
    abstract fun getUserInterestDao(): UserInterestDao
    abstract fun getTranslateDao(): TranslateDao

    companion object {
        /**
         * LazyThreadSafetyMode.NONE runs the initializer without locking, so the first access is
         * expected from one thread.
         */
        private val instance = lazy(mode = LazyThreadSafetyMode.NONE) {
            // Main-thread queries are allowed, and any upgrade path without a migration wipes the
            // data rather than failing. Files are encrypted with a key taken from ApiConfig.PinHolder.PIN.
            val factory = Room.databaseBuilder(
                BaseApplication.getApplication(),
                AppDatabase::class.java,
                "CommonDatabase"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .openHelperFactory(
                    SupportFactory(
                        SQLiteDatabase.getBytes(ApiConfig.PinHolder.PIN),
                        null, false
                    )
                )

            // build() only configures the database; the file is opened on the first query.
            return@lazy factory.build()
        }

        /**
         * Every call after the first returns the same database object.
         */
        fun getInstance(): AppDatabase {
            return instance.value
        }

        /**
         * The column gets DEFAULT '' so rows that already exist satisfy NOT NULL.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'NotificationInner' ADD COLUMN `biz` TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * Creates the tables that are new at version 3; IF NOT EXISTS keeps a rerun from failing
         * on tables that are already present.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SubsPurchaseInfo` (`orderId` TEXT PRIMARY KEY NOT NULL, `userId` INTEGER NOT NULL, `token` TEXT NOT NULL, `productId` TEXT NOT NULL, `type` TEXT NOT NULL, `what` INTEGER NOT NULL)"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `banner_info` (`id` INTEGER PRIMARY KEY NOT NULL, `resource` TEXT NOT NULL, `linkContent` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `moduleId` INTEGER NOT NULL, `rank` INTEGER NOT NULL)"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `VipInfo` (`id` TEXT PRIMARY KEY NOT NULL, `privilege` TEXT NOT NULL)"
                )
            }
        }

        /**
         * Adds the ETag cache table; banner_info, created in the 2→3 step, is removed here along
         * with GiftTab.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `network_304` " +
                            "(`key304` TEXT PRIMARY KEY NOT NULL, `eTag` TEXT NOT NULL, `data` TEXT NOT NULL, `ext` TEXT NOT NULL)"
                )
                database.execSQL("DROP TABLE `banner_info`")
                database.execSQL("DROP TABLE `GiftTab`")
            }
        }

        /**
         * Adds the tables for the UserInterest and Translate entities; the interests column is
         * nullable, matching the nullable list that InterestsConverter reads and writes.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `UserInterest` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `interests` TEXT, PRIMARY KEY(`id`))"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Translate` (`md5` TEXT PRIMARY KEY NOT NULL, `result` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)"
                )
            }
        }
    }
}
