/*
 * Room DAO for the network_304 table: insert replaces a conflicting row, and findByKey returns the
 * first row matching key304.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.Network304

@Dao
interface Network304Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(network304: Network304)

    @Query("select * from network_304 where key304 = :key304 limit 1")
    fun findByKey(key304: String): Network304
}
