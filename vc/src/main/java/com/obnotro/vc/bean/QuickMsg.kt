package com.obnotro.vc.bean

import android.os.SystemClock
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.image.ServerTimeSync
import app.image.ViewUtils
import com.video.andr.R

@Entity(tableName = "QuickMsg")
data class QuickMsg @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val content: String,
    var times: Long = if (ServerTimeSync.synced) {
        /**
         * The default is worked out for each new instance that is given no times value: elapsed
         * time since boot plus ServerTimeSync.offset once synced, otherwise the device wall clock.
         */
        SystemClock.elapsedRealtime() + ServerTimeSync.offset
    } else {
        System.currentTimeMillis()
    },
) {
    // Ids 1 through 5 return fixed resource strings instead of the stored content. Any other id,
    // including the default 0 before Room assigns one, returns content as stored.
    fun getRealContent(): String {
        if (id in 1..5) {
            return when (id) {
                1 -> ViewUtils.getString(R.string.u6)
                2 -> ViewUtils.getString(R.string.u7)
                3 -> ViewUtils.getString(R.string.u8)
                4 -> ViewUtils.getString(R.string.u9)
                5 -> ViewUtils.getString(R.string.u_)
                else -> {
                    content
                }
            }
        } else {
            return content
        }
    }
}
