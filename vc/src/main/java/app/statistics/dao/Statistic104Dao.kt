/*
 * Room DAO for StatisticBean104 rows. It inserts a row, reads at most 50 rows per call and deletes
 * a given row by its primary key. With REPLACE, inserting a row whose primary key already exists
 * overwrites that row instead of failing.
 */
package app.statistics.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.libs.statistics.bean.StatisticBean104

@Dao
interface Statistic104Dao {

    /**
     * 查询50条加载数据
     */
    @Query("select * from statisticbean104 limit 50")
    fun getAll(): List<StatisticBean104>

    /**
     * 添加数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: StatisticBean104)

    /**
     * 删除数据
     */
    @Delete
    fun delete(bean: StatisticBean104)
}
