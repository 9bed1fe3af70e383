package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

/**
 * {"biz":"110010005","data":{"target_user_id":70393},"id":7020591963348920370,"profile":"prod","timestamp":1682415959106}
 * */
class CancelExpandMatchBean(
    @SerializedName("target_user_id")
    val userId:Long = 0
) {
}
