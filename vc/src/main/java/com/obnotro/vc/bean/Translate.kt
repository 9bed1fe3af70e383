/*
 * Room entity that caches translation results keyed by the content's md5, storing the map through
 * TranslateConverter and purging rows older than the current day.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obnotro.vc.bean.conveter.TranslateConverter
import com.obnotro.vc.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Entity
@TypeConverters(TranslateConverter::class)
data class Translate(
    @PrimaryKey
    val md5: String,//内容md5防止重复
    val result: Map<String, String>,//翻译结果
    val timestamp: Long//时间戳
) {
    companion object{
        fun clean(){
            // Launches on a new IO scope, so clean() returns immediately without waiting for the
            // deletion.
            CoroutineScope(Dispatchers.IO).launch {
                //删除今天零点之前的翻译记录
                val startTime = System.currentTimeMillis()-System.currentTimeMillis()%(24*60*60*1000)
                AppDatabase.getInstance().getTranslateDao().deleteOlderThan(startTime)
            }
        }
    }
}
