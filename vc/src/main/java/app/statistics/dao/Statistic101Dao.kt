/*
 * Room DAO that reads at most 50 StatisticBean101 rows per call and deletes a given row by its
 * primary key. The query has no ORDER BY, so which rows come back is not fixed.
 */
package app.statistics.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.obnotro.libs.statistics.bean.StatisticBean101

@Dao
interface Statistic101Dao {

    /**
     * 查询50条加载数据
     */
    @Query("select * from statisticbean101 limit 50")
    fun getAll(): List<StatisticBean101>

    /**
     * 删除数据
     */
    @Delete
    fun delete(bean: StatisticBean101)
}
