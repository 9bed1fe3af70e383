/*
 * Gson-mapped, serializable pair of a channel string and an integer source code, with one named
 * source constant.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ViolationBean(
    @SerializedName("channel") val channel: String,
    @SerializedName("source") val source: Int
): Serializable {
    companion object {
        const val CHECK_YELLOW = 5
    }
}
