/*
 * Room DAO for QuickMsg rows. It offers an observable list plus insert, bulk insert and delete by
 * id.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.QuickMsg

@Dao
interface QuickMsgDao {
    /**
     * Room re-emits this LiveData whenever the QuickMsg table changes; rows with the highest times
     * come first.
     */
    @Query("Select * from QuickMsg ORDER BY times DESC")
    fun getAllLive(): LiveData<List<QuickMsg>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<QuickMsg>)

    @Query("Delete FROM QuickMsg WHERE id = :id")
    fun deleteById(id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(msg: QuickMsg)
}
