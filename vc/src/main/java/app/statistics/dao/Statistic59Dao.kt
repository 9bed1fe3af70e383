/*
 * Room DAO that reads at most 50 StatisticBean59 rows per call, in no fixed order, and deletes a
 * given row by its primary key.
 */
package app.statistics.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.obnotro.libs.statistics.bean.StatisticBean59

@Dao
interface Statistic59Dao {

    /**
     * 查询50条加载数据
     */
    @Query("select * from statisticbean59 limit 50")
    fun getAll(): List<StatisticBean59>

    /**
     * 删除数据
     */
    @Delete
    fun delete(bean: StatisticBean59)
}
