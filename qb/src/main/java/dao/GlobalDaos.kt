/*
 * Declares the global database's DAOs. GiftBroadcastDao stores and reads gift broadcasts, while
 * SensitiveWordDao and SwindleWordDao declare no methods.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lorrebex.libs.net.GiftBroadcast

/** The gift broadcasts kept in the global database (blocking calls: use them off the main thread). */
@Dao
interface GiftBroadcastDao {
    /**
     * Uses the default ABORT conflict strategy and returns the new row's id.
     */
    @Insert
    fun insert(broadcast: GiftBroadcast): Long

    /** The latest [count] broadcasts, newest first. */
    @Query("SELECT * FROM gift_broadcast ORDER BY push_time DESC, id DESC LIMIT :count")
    fun getLatest(count: Int): List<GiftBroadcast>
}

@Dao
interface SensitiveWordDao

@Dao
interface SwindleWordDao
