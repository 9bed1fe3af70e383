/*
 * Mutable IM user record whose equality compares all six fields, so any changed field makes two
 * records unequal.
 */
package im.user

class UserInfo {
    @JvmField var userId = ""
    @JvmField var nickname = ""
    @JvmField var faceUrl = ""
    @JvmField var gender = 0
    @JvmField var age = 0
    @JvmField var verified = false

    override fun equals(other: Any?): Boolean {
        return (other is UserInfo) && userId == other.userId && nickname == other.nickname && faceUrl == other.faceUrl && gender == other.gender && age == other.age && verified == other.verified
    }

    /**
     * verified is left out of this text.
     */
    override fun toString(): String {
        return "IMUserInfo(userID='$userId', nickname='$nickname', faceUrl='$faceUrl', gender=$gender, age=$age)"
    }
}
