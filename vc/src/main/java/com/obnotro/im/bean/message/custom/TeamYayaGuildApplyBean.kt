package com.obnotro.im.bean.message.custom

import i.e.d.z.b

/**
 * Fields are filled by key name from the serialized payload; keys absent from it keep the defaults
 * below.
 */
class TeamYayaGuildApplyBean {
    @b("opType")
    var opType: Int = 0

    @b("record_id")
    var recordId: Long = 0

    @b("title")
    var title: String = ""

    @b("body")
    var body: String = ""

    @b("applicant_show_id")
    var showId: String = ""

    @b("applicant_avatar")
    var avatar: String = ""

    @b("applicant_nickname")
    var nickname: String = ""
}
