package com.obnotro.vc.bean

import com.obnotro.im.common.AwardInfoVo
import com.squareup.moshi.Json

/**
 * 任务信息
 */
data class TaskInfo(
    /**
     * 任务id
     */
    @Json(name = "task_id")
    var id:Int,
    /**
     * 任务类型
     */
    @Json(name = "task_type")
    var type: Int,
    /**
     * 任务编号
     */
    @Json(name = "task_code")
    var code:Int,
    /**
     * 任务名称
     */
    @Json(name = "task_name")
    var name:String,
    /**
     * 任务图片
     */
    @Json(name = "image")
    var image: String,
    /**
     * 任务奖励
     */
    @Json(name = "awards")
    var awards:MutableList<AwardInfoVo>,
    /**
     * 任务目标
     */
    @Json(name = "task_target")
    var target:Int,
    /**
     * 目标进度
     */
    @Json(name = "complete_num")
    var completeNum:Int,
    /**
     * 是否完成
     */
    @Json(name = "completed")
    var completed:Boolean,
    /**
     * 是否领取奖励
     */
    @Json(name = "received")
    var received: Boolean,
    /**
     * 任务序号
     */
    @Json(name = "sequence")
    var sequence: Int,
)
