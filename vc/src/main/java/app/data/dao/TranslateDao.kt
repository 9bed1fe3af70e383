package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.Translate

/**
 * Translate 表的 DAO
 */
@Dao
interface TranslateDao {
    /**
     * 按 md5 查询单条译文
     * @param msgMd5 消息体的 MD5
     * @return 对应译文实体，不存在则为 null
     */
    @Query("SELECT * FROM Translate WHERE md5 = :msgMd5")
    fun get(msgMd5: String): Translate?

    /**
     * 写入译文，冲突时替换旧记录
     * @param data 译文实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: Translate)

    /**
     * 清理早于指定时间戳的缓存译文
     * @param timestamp 时间戳边界，小于此值的记录被删除
     */
    @Query("DELETE FROM Translate WHERE timestamp < :timestamp")
    fun deleteOlderThan(timestamp: Long)
}
