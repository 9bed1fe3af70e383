/*
 * Result of an identity check review: a flag plus a message text.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

class AuthenticationBean {
    //是否需要进行验证
    @SerializedName("result")
    var result:Boolean = false
    @SerializedName("message")
    val message:String = ""
}
