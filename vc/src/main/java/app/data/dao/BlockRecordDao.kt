/*
 * Room DAO for the BlockRecord table: read every row, upsert one or many rows with REPLACE, delete
 * a single row, or clear the table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.BlockRecord

@Dao
interface BlockRecordDao {
    @Query("SELECT * FROM BlockRecord")
    fun getAll(): List<BlockRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<BlockRecord>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: BlockRecord)

    @Delete
    fun delete(data: BlockRecord)

    @Query("DELETE FROM BlockRecord")
    fun deleteAll()
}
