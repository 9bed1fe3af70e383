package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * {"biz":"200010006","data":{"t": 600},"id":7193999285972640869,"profile":"prod","timestamp":1698890002050}
 * */
class NotifyRequestGiftBean(
    @SerializedName("t")
    val time:Int = 0
):Serializable {
}
