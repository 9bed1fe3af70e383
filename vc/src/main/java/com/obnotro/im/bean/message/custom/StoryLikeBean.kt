/*
 * One like on a story: time, liker, verification state, nickname, avatar, a thumbnail message and
 * a full image url.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

class StoryLikeBean {
    /**
     * likeTime and userId have private setters, so only this class or Gson reflection can change
     * them.
     */
    @SerializedName("like_time")
    var likeTime:Long = 0
        private set
    @SerializedName("user_id")
    var userId:Long = 0
        private set
    @SerializedName("verification_state")
    var verifyState:Int = 0
    @SerializedName("nickname")
    var nickname:String = ""
    @SerializedName("avatar")
    var avatar:String = ""

    //通知用，图片等缩略图
    @SerializedName("message")
    val message = ""
    //url大图查看
    @SerializedName("url")
    var url:String = ""
}
