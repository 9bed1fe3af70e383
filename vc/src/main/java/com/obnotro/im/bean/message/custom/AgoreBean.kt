/*
 * Carries a voice or video call signal inside a custom message: caller id, call type, token,
 * channel name, an instruction in inst, and on error or end a reason code and call length.
 * isShowUIInst uses chat_from and inst to decide whether the signal is shown.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AgoreBean: Serializable {
    @SerializedName("type")
    val type = "kAgore"
    @SerializedName("call_from_id")//打电话的用户id
    var call_form_id:Long = 0
    @SerializedName("agore_type")//请求电话的类型,1为语音，2为视频
    var invite_type:Int = 0
    @SerializedName("token")
    var invite_token:String = ""
    @SerializedName("channel_name")
    var invite_channel_name:String = ""
    @SerializedName("inst")
    var inst:String = ""
    @SerializedName("chat_from")
    var chat_from:String = "chat_call"
    /**
     * Gson fills reason from either the reason key or the hangup_reason key.
     */
    @SerializedName(value = "reason",alternate = ["hangup_reason"])//呼叫错误时值
    var reason:Int = 0
    //当通话结束时候，该参数表示时长
    @SerializedName("call_time")
    var end_time:Long = 0

    //是否显示UI
    fun isShowUIInst() = when {
        // A match_call source returns false before inst is checked, so even a request is hidden
        // for matches.
        chat_from == "match_call" -> false //匹配不走这里
        inst == "request"
        || inst == "refuse"
        || inst == "cancel_call_time_out"
        || inst == "cancel_call"
        || inst == "end_call"
        -> true
        else -> false
    }
}
