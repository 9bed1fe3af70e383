/*
 * Room DAO that stores, lists and removes ChatRecord rows, keyed for deletion by msgId.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.ChatRecord

@Dao
interface ChatRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: ChatRecord)

    @Query("SELECT * FROM ChatRecord")
    fun getAll(): List<ChatRecord>

    /**
     * Deletes every row with that msgId; an unknown id deletes nothing.
     */
    @Query("DELETE FROM ChatRecord WHERE msgId = :msg")
    fun deleteByMsgId(msg: String)
}
