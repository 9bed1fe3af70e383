/*
 * Declares the user database's DAOs. Only ConversationDao has methods: it reads conversations
 * newest first, clears the table and writes a list in one call.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorrebex.rtm.conversation.RtmConversation

/** The conversations kept in the user's database (blocking calls: use them off the main thread). */
@Dao
interface ConversationDao {
    @Query("SELECT * FROM conversation ORDER BY last_time DESC")
    fun getAll(): List<RtmConversation>

    @Query("DELETE FROM conversation")
    fun deleteAll()

    /**
     * With REPLACE, a conversation whose cid is already stored overwrites the old row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<RtmConversation>)
}

// The user database's other tables: nothing in the build reads or writes them.
@Dao interface UserDao
@Dao interface MomentDao
@Dao interface GiftDao
@Dao interface RecommendUserDao
@Dao interface ValueMsgDao
@Dao interface ChatQuickMsgDao
@Dao interface VideoInvitedUsersDao
@Dao interface TopicDao
@Dao interface PostDraftDao
@Dao interface ReportRecordDao
@Dao interface MessageTranslateDao
@Dao interface LikeMeRecordDao
