/*
 * Room DAO for the OSS table: get reads a row with no filter, insert replaces on conflict, and
 * deleteAll clears it.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.OSS

@Dao
interface OssDao {
    @Query("select * from OSS")
    fun get(): OSS

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: OSS)

    @Query("delete from OSS")
    fun deleteAll()
}
