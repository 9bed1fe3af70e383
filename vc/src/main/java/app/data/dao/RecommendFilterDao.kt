/*
 * Room DAO that saves, deletes and looks up RecommendFilter rows by userId.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.RecommendFilter

@Dao
interface RecommendFilterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(filter: RecommendFilter)

    /**
     * Removes every filter row for that userId; if there are none, nothing happens.
     */
    @Query("delete from RecommendFilter where userId = :userId")
    fun deleteByUserId(userId: Long)

    /**
     * Returns the user's filter, or null when none was saved.
     */
    @Query("select * from RecommendFilter where userId = :userId")
    fun findByUserId(userId: Long): RecommendFilter?
}
