package com.lorrebex.qb

/** The avatars the app shows where a user has none of their own. */
object AvatarDefaults {
    /** The official account's avatar, on the server's file store. */
    const val OFFICIAL_AVATAR = "files/official_avatar.png"
}
