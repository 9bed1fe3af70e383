/*
 * Gson fills these mutable fields from a guild application message's JSON. Any missing key keeps
 * its default: zero for numbers and empty text for strings.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

class TeamYayaGuildApplyBean {
    @SerializedName("opType")
    var opType: Int = 0

    @SerializedName("record_id")
    var recordId: Long = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("body")
    var body: String = ""

    /**
     * Stored as showId, while the JSON key is applicant_show_id.
     */
    @SerializedName("applicant_show_id")
    var showId: String = ""

    @SerializedName("applicant_avatar")
    var avatar: String = ""

    @SerializedName("applicant_nickname")
    var nickname: String = ""
}
