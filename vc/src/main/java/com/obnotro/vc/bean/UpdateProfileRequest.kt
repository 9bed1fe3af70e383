/*
 * Carries optional profile fields that map to snake_case JSON names through Moshi, and every field
 * defaults to null. Equality and hashing are written by hand so that the two array fields count by
 * their elements. This keeps equals and hashCode in agreement for requests with the same contents.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class UpdateProfileRequest(
    @Json(name = "nickname")
    var nickname: String? = null,
    @Json(name = "avatar")
    var avatar: String? = null,
    @Json(name = "photo_list")
    var photoList: Array<String>? = null,
    @Json(name = "bio")
    var bio: String? = null,
    @Json(name = "lang")
    var lang: String? = null,
    @Json(name = "real_person_verification_state")
    var verifyState: Int? = null,
    @Json(name = "interests")
    var interests: Array<Int?>?=null
) {
    // Arrays are compared and hashed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees that this cast succeeds.
        other as UpdateProfileRequest

        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        // The array is copied into a local so the smart cast to non-null holds. A null array
        // equals only another null array, never an empty one.
        val photoList = this.photoList
        if (photoList != null) {
            val otherPhotoList = other.photoList ?: return false
            if (!photoList.contentEquals(otherPhotoList)) return false
        } else if (other.photoList != null) return false
        if (bio != other.bio) return false
        if (lang != other.lang) return false
        if (verifyState != other.verifyState) return false
        val interests = this.interests
        if (interests != null) {
            val otherInterests = other.interests ?: return false
            if (!interests.contentEquals(otherInterests)) return false
        } else if (other.interests != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in declaration order with multiplier 31. Null fields add 0, and
        // verifyState adds its own value. For example, a request with only verifyState = 2 stays 0
        // until verifyState makes it 2, and interests then gives 31*2 = 62.
        var result = nickname?.hashCode() ?: 0
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (photoList?.contentHashCode() ?: 0)
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (lang?.hashCode() ?: 0)
        result = 31 * result + (verifyState ?: 0)
        result = 31 * result + (interests?.contentHashCode() ?: 0)
        return result
    }
}
