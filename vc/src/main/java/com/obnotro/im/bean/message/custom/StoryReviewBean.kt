/*
 * Outcome of a story review: a pass flag and a rejection message for notices.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

class StoryReviewBean {
    //是否审核通过
    @SerializedName("result")
    var result:Boolean = false
    //如果不通过的原因（通知用）
    @SerializedName("message")
    val message = ""
}
