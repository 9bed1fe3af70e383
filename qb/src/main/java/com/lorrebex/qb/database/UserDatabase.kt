package com.lorrebex.qb.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.rtm.conversation.RtmConversation
import com.tencent.imsdk.common.SystemUtil
import dao.ChatQuickMsgDao
import dao.ConversationDao
import dao.GiftDao
import dao.LikeMeRecordDao
import dao.MessageTranslateDao
import dao.MomentDao
import dao.PostDraftDao
import dao.RecommendUserDao
import dao.ReportRecordDao
import dao.TopicDao
import dao.UserDao
import dao.ValueMsgDao
import dao.VideoInvitedUsersDao
import logging.AppLogger2

/**
 * 用户相关数据，针对不同用户存取独立的数据库中
 */
@Database(
    // Only the conversation table's entity is in the build: nothing reads or writes the other tables.
    entities = [RtmConversation::class],
    version = 4,
    exportSchema = false
)
abstract class UserDatabase : RoomDatabase() {

    companion object {

        private var instance: UserDatabase? = null
        private val lock = Any()

        /**
         * Only drops the cached reference so the next getInstanceOrCreate opens the file of the
         * current user; the old Room instance itself is not closed here.
         */
        fun close() {
            AppLogger2.log(this,"initUserDataBase","initUserDataBase->close")
            instance = null
        }

        /**
         * Double-checked creation under the lock; the instance is bound to whichever user was
         * logged in when it was first built.
         */
        fun getInstanceOrCreate(): UserDatabase {
            if(getInstance() == null) {
                synchronized(getLock()) {
                    if (getInstance()==null) {
                        createDatabase()
                    }
                }
            }
            return getInstance()!!
        }

        fun createDatabase() {
            val userId = LoginUserManager.userId
            // The file name is the MD5 of the user id, so each user gets a separate database file;
            // call close first after switching users, or the old user's file stays in use.
            val md5 = SystemUtil.md5(LoginUserManager.userId.toString())
            AppLogger2.log(this,"initUserDataBase","initUserDataBase->$userId $md5")
            val instance = Room.databaseBuilder(
                    AppContextHolder.getAppContext(),
                    UserDatabase::class.java,
                    md5
                )
                    .addMigrations(getMigration1To2())
                    .addMigrations(getMigration2To3())
                    .addMigrations(getMigration3To4())
                    .fallbackToDestructiveMigration().build()
            setInstance(instance)
        }

        private fun getInstance(): UserDatabase? {
            return instance
        }

        private fun setInstance(instance: UserDatabase?) {
            UserDatabase.instance = instance
        }

        private fun getLock(): Any {
            return lock
        }

        /**
         * 数据库升级1==>2，添加 like_me_record 数据表。
         * @return Migration
         */
        fun getMigration1To2(): Migration {
            return MIGRATION_1_2
        }

        fun getMigration2To3(): Migration {
            return MIGRATION_2_3
        }

        fun getMigration3To4(): Migration {
            return MIGRATION_3_4
        }

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets the step run again on a database that already has the table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `like_me_record` (`userId` INTEGER PRIMARY KEY NOT NULL, `time` INTEGER NOT NULL)")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a default for a NOT NULL column added to existing rows, hence
                // the empty-string default.
                database.execSQL("ALTER TABLE `users` ADD COLUMN `country` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `recommend_user` ADD COLUMN `country` TEXT NOT NULL DEFAULT ''")
            }
        }
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // When adding a new migration, bump the version in the annotation and register it
                // in createDatabase.
                database.execSQL("ALTER TABLE `recommend_user` ADD COLUMN `userShowJson` TEXT NOT NULL DEFAULT ''")
            }
        }
    }

    abstract fun getAccountDao(): MomentDao

    abstract fun getLikeDao(): ConversationDao

    abstract fun getMessageDao(): TopicDao

    abstract fun getFriendDao(): MessageTranslateDao

    abstract fun getRecommendDao(): VideoInvitedUsersDao

    abstract fun getVisitDao(): ChatQuickMsgDao

    abstract fun getPostDraftDao(): PostDraftDao

    abstract fun getGiftDao(): ValueMsgDao

    abstract fun getProfileDao(): RecommendUserDao

    abstract fun getTagDao(): UserDao

    abstract fun getSettingDao(): LikeMeRecordDao

    abstract fun getCacheDao(): GiftDao

    abstract fun getDraftDao(): ReportRecordDao
}
