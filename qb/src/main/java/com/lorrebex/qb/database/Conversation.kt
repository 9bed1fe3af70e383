package com.lorrebex.qb.database

import com.lorrebex.libs.net.CrushInfo

/** A conversation with [userId], and the crush that opened it. */
class Conversation(val userId: String) {
    private var crush: CrushInfo? = null

    val crushInfo: CrushInfo? get() = crush

    fun setCrushInfo(info: CrushInfo) {
        crush = info
    }
}
