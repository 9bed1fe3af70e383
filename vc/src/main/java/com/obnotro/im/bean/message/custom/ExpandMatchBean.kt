package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * {"target_user_id":74586,"channel":"match_channel:262515"}
 * */
class ExpandMatchBean(
    @SerializedName("target_user_id")
    val userId:Long = 0,
    @SerializedName("channel")
    val channel: String = ""
): Serializable {
}
