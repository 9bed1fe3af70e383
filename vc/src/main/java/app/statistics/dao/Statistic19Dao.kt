/*
 * Room DAO that handles StatisticBean19 one row at a time. getFirst returns one unordered row, or
 * null when the table is empty. An insert with an existing primary key replaces that row, and
 * delete removes rows by key.
 */
package app.statistics.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.libs.statistics.bean.StatisticBean19

@Dao
interface Statistic19Dao {

    /**
     * 查询一条数据
     */
    @Query("select * from statisticbean19 limit 1")
    fun getFirst(): StatisticBean19?

    /**
     * 添加数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: StatisticBean19)

    /**
     * 删除数据
     */
    @Delete
    fun delete(bean: StatisticBean19)
}
