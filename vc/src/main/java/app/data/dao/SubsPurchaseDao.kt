/*
 * Room DAO that records, removes and lists SubsPurchaseInfo rows.
 */
package app.data.dao

import androidx.room.Delete
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.SubsPurchaseInfo

@Dao
interface SubsPurchaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: SubsPurchaseInfo)

    @Delete
    fun delete(info: SubsPurchaseInfo)

    @Query("select * from SubsPurchaseInfo")
    fun getAll(): List<SubsPurchaseInfo>
}
