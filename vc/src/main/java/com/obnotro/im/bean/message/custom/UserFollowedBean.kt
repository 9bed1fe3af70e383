/*
 * Gson fills this followed-user message from JSON. Callers can read every field but can assign
 * only type, since the rest are val or have private setters.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

class UserFollowedBean {
    @SerializedName("user_id")
    var userId: Long = 0
        private set

    /**
     * Starts at -1, so an absent key stays distinguishable from a sent zero.
     */
    @SerializedName("type")
    var type: Int = -1

    @SerializedName("nickname")
    val nickname: String = ""

    @SerializedName("avatar")
    val avatar: String = ""

    @SerializedName("age")
    var age: Int = 0
        private set

    @SerializedName("gender")
    var gender: Int = 0
        private set

    @SerializedName("verification_state")
    var verifyState: Int = 0
        private set
}
