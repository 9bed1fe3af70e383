/*
 * Room DAO for Conversation rows in the user_conversation table. Most methods are suspend
 * functions. The same userId query comes in two forms: a suspend one that can return null, and a
 * blocking one declared non-null.
 */
package app.data.dao

import androidx.room.Delete
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.im.model.Conversation

@Dao
interface UserConversationDao {
    @Query("select * from user_conversation")
    suspend fun getAllConversations(): MutableList<Conversation>

    /**
     * REPLACE overwrites any stored conversation that conflicts with an item in the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllConversations(list: List<Conversation>)

    @Delete
    suspend fun delete(data: Conversation)

    /**
     * Returns null when no conversation has that userId.
     */
    @Query("select * from user_conversation where userId = :uid limit 1")
    suspend fun findConversationAsync(uid: String): Conversation?

    @Query("select * from user_conversation where userId = :uid limit 1")
    fun findConversation(uid: String): Conversation

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: Conversation)
}
