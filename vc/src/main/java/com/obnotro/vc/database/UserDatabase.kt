/*
 * Keeps one encrypted Room database per signed-in user and holds whichever one is currently open.
 * getInstance opens the database for the id from UserInfoMgr on first use, and openForUser swaps
 * in another user's database. Both lock the same companion monitor, so opening and switching never
 * overlap. The DAO helpers always resolve through getInstance, so they pick up the current user's
 * database, but a DAO kept by a caller stays bound to the database it came from. Migrations take a
 * schema from version 1 to 5 one step at a time.
 */
package com.obnotro.vc.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.beauty.util.ApiConfig
import app.im.message.CommonUtils
import app.beauty.util.FaceAppUtils
import app.data.dao.BlockRecordDao
import app.data.dao.CallRecordDao
import app.data.dao.ChatRecordDao
import app.data.dao.NotificationDao
import app.data.dao.QuickMsgDao
import app.data.dao.RecommendFilterDao
import app.data.dao.UserConversationDao
import app.data.dao.UserProfileDao
import app.user.info.UserInfoMgr
import app.im.model.Conversation
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.BlockRecord
import com.obnotro.vc.bean.CallRecord
import com.obnotro.vc.bean.ChatRecord
import com.obnotro.vc.bean.NotificationInner
import com.obnotro.vc.bean.QuickMsg
import com.obnotro.vc.bean.RecommendFilter
import com.obnotro.vc.bean.UserProfile
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * NotificationInner is also an entity of AppDatabase, so the same table layout exists in both
 * files.
 */
@Database(
    entities = [Conversation::class, UserProfile::class, CallRecord::class, ChatRecord::class, BlockRecord::class, RecommendFilter::class, NotificationInner::class, QuickMsg::class],
    exportSchema = false,
    version = 5
)
abstract class UserDatabase : RoomDatabase() {

    abstract fun getConversationDao(): UserConversationDao
    abstract fun getUserProfileDao(): UserProfileDao
    abstract fun getCallRecordDao(): CallRecordDao
    abstract fun getChatRecordDao(): ChatRecordDao
    abstract fun getBlockRecordDao(): BlockRecordDao
    abstract fun getRecommendFilterDao(): RecommendFilterDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getQuickMsgDao(): QuickMsgDao

    companion object {
        /**
         * Null until the first open; replaced, not closed here, when openForUser switches users.
         */
        private var instance: UserDatabase? = null

        /**
         * Starts at "0"; opening for user id "0" still builds the database while instance is null.
         */
        var currentUserId: String = "0"
            private set

        /**
         * Double-checked: the unlocked null test skips the lock once a database exists, and the
         * second test keeps two racing threads from opening twice.
         */
        fun getInstance(): UserDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        val userId = UserInfoMgr.getInstance().getUserId2()

                        // openForUser is @Synchronized on this companion, so re-entering its lock
                        // from inside synchronized(this) is allowed.
                        openForUser(userId.toString())
                    }
                }
            }

            // openForUser always assigns instance unless it returns early with instance already
            // set, so this is non-null unless the build threw.
            return instance!!
        }

        /**
         * Also used to switch users: a different id replaces instance with that user's database.
         */
        @Synchronized
        fun openForUser(userId: String) {
            // Reopening for the same user is skipped once a database is open, so repeat calls stay cheap.
            if (userId == currentUserId && instance != null) return

            // The id is recorded before the build, so if the build throws while an older database is
            // open, a retry for the same id returns early without opening anything.
            currentUserId = userId

            // An empty id is only reported; the database is still opened
            if (userId.isEmpty()) {
                CommonUtils.handleException("userId is empty")
            }

            XLog.info("user_info", "准备用户${userId}的数据库")
            // Each user id maps to its own file named by the hex digest of its bytes, so the raw
            // id does not appear in the file name.
            val databaseName = FaceAppUtils.digestToHex(userId.toByteArray())

            // Built with the same options and key as AppDatabase, so main-thread access and
            // destructive fallback apply per user too.
            val factory = Room.databaseBuilder(
                BaseApplication.getApplication(),
                UserDatabase::class.java,
                databaseName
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

            instance = factory.build()
        }

        /**
         * These helpers fetch the DAO anew on each call, so after a user switch they return DAOs
         * of the new database.
         */
        fun blockRecordDao(): BlockRecordDao {
            return getInstance().getBlockRecordDao()
        }

        fun callRecordDao(): CallRecordDao {
            return getInstance().getCallRecordDao()
        }

        fun chatRecordDao(): ChatRecordDao {
            return getInstance().getChatRecordDao()
        }

        fun userProfileDao(): UserProfileDao {
            return getInstance().getUserProfileDao()
        }

        fun notificationDao(): NotificationDao {
            return getInstance().getNotificationDao()
        }

        fun quickMsgDao(): QuickMsgDao {
            return getInstance().getQuickMsgDao()
        }

        fun recommendFilterDao(): RecommendFilterDao {
            return getInstance().getRecommendFilterDao()
        }

        fun conversationDao(): UserConversationDao {
            return getInstance().getConversationDao()
        }

        /**
         * Added without NOT NULL, so the entity field must be nullable for Room's schema check to
         * pass.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'UserProfile' ADD COLUMN `inviteCode` TEXT")
            }
        }

        /**
         * Adds a nullable vipVo column and creates the RecommendFilter table keyed by userId.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'UserProfile' ADD COLUMN `vipVo` TEXT")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `RecommendFilter` (`userId` INTEGER PRIMARY KEY NOT NULL, `minAge` INTEGER NOT NULL, `maxAge` INTEGER NOT NULL, `minDistance` INTEGER NOT NULL, `maxDistance` INTEGER NOT NULL, `region` TEXT NOT NULL)"
                )
            }
        }

        /**
         * Both columns are nullable, so existing profile rows read back with nulls there.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'UserProfile' ADD COLUMN `type` INTEGER")
                database.execSQL("ALTER TABLE 'UserProfile' ADD COLUMN `individualConfig` TEXT")
            }
        }

        /**
         * Creates the per-user NotificationInner and QuickMsg tables; QuickMsg uses AUTOINCREMENT,
         * so ids are never reused after a delete.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `NotificationInner` (`id` INTEGER PRIMARY KEY NOT NULL, `biz` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `message` TEXT NOT NULL, `result` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `QuickMsg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `times` INTEGER NOT NULL)"
                )
                // The new UserProfile and user_conversation columns are nullable, which their
                // entity fields must match.
                database.execSQL("ALTER TABLE 'UserProfile' ADD COLUMN `fansCount` INTEGER")
                database.execSQL("ALTER TABLE 'UserProfile' ADD COLUMN `fakeFansCount` INTEGER")
                database.execSQL("ALTER TABLE 'UserProfile' ADD COLUMN `interests` TEXT")
                database.execSQL("ALTER TABLE 'UserProfile' ADD COLUMN `isNewFans` INTEGER")
                database.execSQL("ALTER TABLE 'user_conversation' ADD COLUMN `lastMessageInst` INTEGER")
            }
        }
    }
}
