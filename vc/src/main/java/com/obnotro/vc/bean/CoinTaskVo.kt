/*
 * Maps a Moshi-parsed coin task JSON payload: current_time and end_time as Long values, the
 * task_list and a not_completed_num count.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class CoinTaskVo(
    @Json(name = "current_time")
    var currentTime: Long,
    @Json(name = "end_time")
    var endTime: Long,
    @Json(name = "task_list")
    var taskList: List<TaskInfo>,
    @Json(name = "not_completed_num")
    var notCompletedNum: Int
)
