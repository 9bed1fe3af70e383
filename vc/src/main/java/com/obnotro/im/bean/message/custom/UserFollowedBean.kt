package com.obnotro.im.bean.message.custom

import i.e.d.z.b

class UserFollowedBean {
    /**
     * The setter is private, so after parsing only deserialization can assign this value.
     */
    @b("user_id")
    var userId: Long = 0
        private set

    /**
     * Defaults to -1 rather than 0, so a missing type stays distinguishable from type 0.
     */
    @b("type")
    var type: Int = -1

    @b("nickname")
    val nickname: String = ""

    @b("avatar")
    val avatar: String = ""

    @b("age")
    var age: Int = 0
        private set

    @b("gender")
    var gender: Int = 0
        private set

    @b("verification_state")
    var verifyState: Int = 0
        private set
}
