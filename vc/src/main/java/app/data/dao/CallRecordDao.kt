/*
 * Room DAO for CallRecord rows. Every method is a suspend function, so it must be called from a
 * coroutine.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obnotro.vc.bean.CallRecord

@Dao
interface CallRecordDao {
    /**
     * Returns at most 200 records, with the largest lastTime first.
     */
    @Query("select * from CallRecord order by lastTime desc limit 200")
    suspend fun getRecent(): List<CallRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: CallRecord)

    /**
     * Only matches rows whose state is 4, and returns the first match for that user or null.
     */
    @Query("select * from CallRecord where targetUserId = :uid and state = 4 limit 1")
    suspend fun findByUserId(uid: Long): CallRecord?

    @Update
    suspend fun update(data: MutableList<CallRecord>)
}
