/*
 * Keeps one process-wide list of activities so that all of them can be finished in a single call.
 * The instance is created by a lazy on the first getInstance. The list is a plain ArrayList with
 * no locking, and finishAll empties it after asking each activity to finish.
 */
package agora.invite.ui

import android.app.Activity
import app.im.message.CommonUtils

class ActivityTracker {

    companion object {
        val lazyInstance: Lazy<ActivityTracker> =
            CommonUtils.createLazy { ActivityTracker() }

        // 获取唯一实例
        fun getInstance(): ActivityTracker {
            return lazyInstance.value
        }
    }

    // 存储 Activity 的集合
    var activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    // 结束全部 Activity
    fun finishAll() {
        // 遍历所有 Activity 并 finish 掉
        for (activity in activities) {
            activity.finish()
        }
        // 清空 Activity 集合
        activities.clear()
    }


}
