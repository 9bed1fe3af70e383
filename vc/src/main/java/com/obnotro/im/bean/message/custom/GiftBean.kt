/*
 * Holds one gift message payload as found under data in the envelope: transaction id, gift image
 * id, name, count, cost, sender flag, entrance and whether it was received. Short JSON keys map to
 * these fields.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 服务器返回的消息格式：
 * {"biz":"200010001","data":{"from":0,"gid":8,"recv":false,"tid":3127569940733735489,"gName":"Fire","gSum":1,"cost":10,"en":2},"id":-8956244668399954653,"profile":"prod","timestamp":1677727279671}
 * {"biz":"200010001","data":{"from":1,"gid":12,"recv":false,"tid":3127569940733735490,"gName":"LoveBoom","gSum":1,"cost":0},"id":-8956244665921888606,"profile":"prod","timestamp":1677727282367}
 * {"biz":"200010001","data":{"from":1,"gid":3,"recv":true,"tid":3129319712587243521,"gName":"Flowers","gSum":1,"cost":0},"id":-8874082247139703129,"profile":"prod","timestamp":1677830730144}
 * {"biz":"200010001","data":{"from":1,"gid":4,"recv":true,"tid":3129319712587243521,"gName":"Letter","gSum":1,"cost":0},"id":-8873640712216947270,"profile":"prod","timestamp":1677830838508}
 * */
class GiftBean: Serializable {
    @SerializedName("tid")
    var tranId:Long = 0
    //礼物图片id
    @SerializedName("gid")
    var id:Int = 0
    //礼物描述
    @SerializedName("gName")
    var giftName:String = ""
    //礼物数量
    @SerializedName("gSum")
    var sum:Int = 1
    //礼物金额
    @SerializedName("cost")
    var cost:Int = 0
    //发送方
    @SerializedName("from")
    var from:Int = 0

    @SerializedName("en")//该值为2时，代表来自回私信
    var entrance:Int = 0
    //该值为true时，代表是接收的礼物
    @SerializedName("recv")
    var recv = false

    /**
     * Has no SerializedName, so Gson matches it by the name isExpire; it is absent from the
     * samples, so it stays false after parsing unless set locally.
     */
    var isExpire = false
}
