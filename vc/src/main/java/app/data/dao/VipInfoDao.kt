/*
 * Room DAO that bulk-upserts VipInfo rows with REPLACE and reads them all back.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.VipInfo

@Dao
interface VipInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<VipInfo>)

    @Query("select * from VipInfo")
    fun getAll(): List<VipInfo>
}
