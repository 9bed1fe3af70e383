/*
 * Carries the text of a server notification message, read from the text key.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

/**
 * {"biz":"100010000","data":{"text":"disableDesc  后台重别字“text”"},"id":7074134308367250913,"profile":"prod","timestamp":1686552936781}
 * */
class NotificationMessageBean {
    @SerializedName("text")
    val text = ""

}
