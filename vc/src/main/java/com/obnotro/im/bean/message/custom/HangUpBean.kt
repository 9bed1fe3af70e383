package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *
 * {"biz":"110010003","data":{"channel":"happy_yaya_engage:194171"},"id":4806417304293797854,
 *              "profile":"prod","timestamp":1682416119770}
 * {"biz":"110010003","data":{"channel":"happy_yaya_match:293597"},"id":4806417295703863126,
 *              "profile":"prod","timestamp":1682416209853}
 * 走正常退出房间流程
 *
 * 即挂断一方发送，另一方正常退出房间流程
 * */
class HangUpBean(
    @SerializedName("channel")
    val channel:String = ""
): Serializable {
}
