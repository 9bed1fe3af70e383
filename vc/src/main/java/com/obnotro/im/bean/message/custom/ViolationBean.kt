package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Both fields are required, so there is no no-argument construction with defaults here.
 */
class ViolationBean(
    @b("channel") val channel: String,
    @b("source") val source: Int
): Serializable {
    companion object {
        const val CHECK_YELLOW = 5
    }
}
