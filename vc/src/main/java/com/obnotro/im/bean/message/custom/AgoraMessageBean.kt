/*
 * Gson-mapped, serializable message holding an integer type code and a text payload, defaulting to
 * 0 and empty text.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AgoraMessageBean(
    @SerializedName("type") val type: Int = 0,
    @SerializedName("message") val message: String = ""
): Serializable {
    /**
     * Known type codes; the default 0 matches neither.
     */
    companion object {
        const val TYPE_CHAT = 1
        const val TYPE_LANGUAGE = 2
    }
}
