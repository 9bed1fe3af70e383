package com.obnotro.im.bean.message.custom

import i.e.d.z.b

class WindowSecureBean {
    /**
     * Both type fields default to -1, so an absent value never matches a real type.
     */
    @b("operationType")
    var operationType: Int = -1

    @b("channelID")
    var channelID: String = ""

    @b("userName")
    var userName: String = ""

    @b("sessionType")
    var sessionType = -1

    @b("isRecordScreen")
    var isRecordScreen: Boolean = false
}
