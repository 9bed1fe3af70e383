package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

/**
 * {"biz":"110010006","data":{"user_id":286193,"user_name":"demo_user"},"id":"1678455119635",
 *          "timestamp":1678455119635}
 * */
class RecomBean(
    @SerializedName("user_id")
    val userId:Long,
    @SerializedName("user_name")
    val userName:String
) {
}
