package com.obnotro.im.bean.message.custom

import i.e.d.z.b

/**
 * Field names map to payload keys through the annotations, so renaming a property leaves the key
 * unchanged.
 */
class TeamYayaGuildInviteBean {
    @b("guild_id")
    var guildId: Long = 0

    @b("opType")
    var opType: Int = 0

    @b("record_id")
    var recordId: Long = 0

    @b("title")
    var title: String = ""

    @b("body")
    var body: String = ""

    @b("guild_name")
    var guildName: String = ""
}
