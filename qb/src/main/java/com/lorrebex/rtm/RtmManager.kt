package com.lorrebex.rtm

/** The messaging connection's view of the signed-in user (shown to chat peers). */
object RtmManager {
    var userId: String = ""
        private set
    var name: String? = null
        private set
    var avatar: String? = null
        private set
    var gender: Int = 0
        private set

    fun updateUserInfo(userId: String, name: String?, avatar: String?, gender: Int) {
        this.userId = userId
        this.name = name
        this.avatar = avatar
        this.gender = gender
    }
}
