/*
 * Room DAO for NotificationInner rows. Reads return rows newest first by timestamp, writes can
 * add, replace or update rows, and deleteAll clears the table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obnotro.vc.bean.NotificationInner

@Dao
interface NotificationDao {
    /**
     * IGNORE keeps the stored row on a conflict, whereas insertAll overwrites it with REPLACE.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(mNotification: NotificationInner)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<NotificationInner>)

    @Query("select * from NotificationInner order by timestamp desc")
    fun getAll(): List<NotificationInner>

    /**
     * Returns the single row with the largest timestamp.
     */
    @Query("select * from NotificationInner order by timestamp desc limit 1")
    fun getLatest(): NotificationInner

    @Query("delete from NotificationInner")
    fun deleteAll()

    @Update
    fun updateAll(data: List<NotificationInner>)
}
