/*
 * Room DAO that fetches at most 50 StatisticBean105 rows per call, in no fixed order, and deletes
 * rows by entity primary key.
 */
package app.statistics.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.obnotro.libs.statistics.bean.StatisticBean105

@Dao
interface Statistic105Dao {

    /**
     * 查询50条
     */
    @Query("select * from statisticbean105 limit 50")
    fun getAll(): List<StatisticBean105>

    /**
     * 删除数据
     */
    @Delete
    fun delete(bean: StatisticBean105)

}
