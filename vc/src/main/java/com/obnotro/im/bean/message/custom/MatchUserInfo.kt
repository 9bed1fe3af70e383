/*
 * One matched user's id and gender, taken from match_user_info_list.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

class MatchUserInfo(
    @SerializedName("user_id")
    val id: Long,
    @SerializedName("gender")
    val gender:Int = 0
) {
}
