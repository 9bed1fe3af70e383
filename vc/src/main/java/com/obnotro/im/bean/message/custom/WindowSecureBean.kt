/*
 * Gson decodes a window security message naming a channel, user and session type, and whether
 * screen recording applies.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

class WindowSecureBean {
    @SerializedName("operationType")
    var operationType: Int = -1

    @SerializedName("channelID")
    var channelID: String = ""

    @SerializedName("userName")
    var userName: String = ""

    /**
     * Inferred as Int; it stays -1 when the key is absent.
     */
    @SerializedName("sessionType")
    var sessionType = -1

    @SerializedName("isRecordScreen")
    var isRecordScreen: Boolean = false
}
