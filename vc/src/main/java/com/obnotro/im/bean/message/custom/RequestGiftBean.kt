package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * {"biz":"200010003","data":{"gid":12,"gName":"LoveBoom","gSum":2,"cost":50,"from":1},
 * "id":8036505417679471026,"profile":"prod","timestamp":1677674220934}
 * {"biz":"200010003","data":{"gid":4,"gName":"Love letter","gSum":1,"cost":7,"from":1},
 * "id":8036504047688699565,"profile":"prod","timestamp":1677673889819}
 * {"biz":"200010003","data":{"gid":6,"gName":"Holy Heart","gSum":6,"cost":20,"from":0},
 * "id":-8847141969671841078,"profile":"prod","timestamp":1677806262706}
 * */
class RequestGiftBean(
    @SerializedName("gid")
    val gid:Int = 0,
    @SerializedName("gName")
    val gName:String = "0",
    @SerializedName("gSum")
    val gSum:Int = 0,
    @SerializedName("cost")
    val cost:Int = 0,
    @SerializedName("from")
    val from:Int = 0
):Serializable {
}
