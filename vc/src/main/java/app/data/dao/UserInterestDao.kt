/*
 * Room DAO that bulk-upserts UserInterest rows with REPLACE and reads them all back.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.UserInterest

@Dao
interface UserInterestDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<UserInterest>)

    @Query("select * from UserInterest")
    fun getAll(): List<UserInterest>
}
