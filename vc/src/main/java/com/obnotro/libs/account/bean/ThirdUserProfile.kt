/*
 * Holds a third-party account profile as plain Java fields through JvmField, and toString prints
 * them as one labelled line.
 */
package com.obnotro.libs.account.bean

class ThirdUserProfile {
    @JvmField
    var openId: String? = null
    @JvmField
    var nickname: String? = null
    @JvmField
    var avatar: String? = null
    @JvmField
    var gender: String? = null
    @JvmField
    var birthday: String? = null
    /**
     * Unlike the other fields, locale starts as an empty string rather than null.
     */
    @JvmField
    var locale: String? = ""
    @JvmField
    var email: String? = null
    /**
     * Region, level, mobile and accessToken have no fields here and always print as null; null
     * fields also print as null through string concatenation.
     */
    override fun toString(): String {
        return "ThirdUserProfile{" +
                "openId='" + openId + '\'' +
                ", nickname='" + nickname + '\'' + ", avatar='" + avatar + '\'' +
                ", gender='" + gender + '\'' + ", birthday='" + birthday + '\'' +
                ", region='" + null + '\'' + ", level='" + null + '\'' +
                ", email='" + email + '\'' + ", mobile='" + null + '\'' +
                ", locale='" + locale + '\'' +
                ", accessToken='" + null + '\'' +
                '}'
    }
}
