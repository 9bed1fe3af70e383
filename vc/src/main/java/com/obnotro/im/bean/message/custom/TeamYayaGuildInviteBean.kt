/*
 * Gson decodes a guild invitation message into these fields, pairing the guild's id and name with
 * the record id, operation type, title and body.
 */
package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

class TeamYayaGuildInviteBean {
    @SerializedName("guild_id")
    var guildId: Long = 0

    @SerializedName("opType")
    var opType: Int = 0

    @SerializedName("record_id")
    var recordId: Long = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("body")
    var body: String = ""

    @SerializedName("guild_name")
    var guildName: String = ""
}
