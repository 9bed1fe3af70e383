/*
 * Plain data holders that the network layer writes as request bodies and fills from replies. Reply
 * types give every field a default, so Kotlin also emits a no-argument constructor and a reply
 * that lacks a field still yields a value. Request types mostly leave their fields without
 * defaults, so the caller must supply each one. Several reply types add method-style accessors
 * beside their properties, and the Serializable ones can be written with Java serialization, body
 * properties included.
 */
package com.lorrebex.libs.net

import java.io.Serializable

/** Request and reply bodies of the server's routes. */
class EmptyRequest

data class IdRequest(val id: String)

data class AdRequest(val position: Int)

/** The app's server switches. */
data class AppConfig(
    val phoneLogin: Boolean = false, val fullScreenHost: String? = null, val shareLink: String? = null, val zegoAppId: Long = 0,
    /** The recommend tab's premium stars follow the new logic (see PremiumStarLogic). */
    val premiumStarNewLogic: Boolean = true,
    /** The recharge screens' popup: its image and the page it opens. */
    val imageUrl: String = "", val linkUrl: String = "",
    /** The avatar the speed-dating float cycles in. */
    val defaultAvatar: String? = null,
)

/** An ad or banner: image/svga resource or text, and where a tap leads (linkType, link). */
data class BannerBean(
    val id: Int = 0,
    val type: Int = 0,
    val title: String? = null,
    val text: String? = null,
    val resource: String? = null,
    val link: String? = null,
    val linkType: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
) : Serializable {
    /**
     * Method-style aliases: imageUrl() returns resource and linkUrl() returns link, each null when
     * the reply lacks it, while linkType() returns the property unchanged.
     */
    fun imageUrl(): String? = resource
    fun linkType(): Int = linkType
    fun linkUrl(): String? = link
}

/**
 * Only googleId is required; token and email may be null.
 */
data class GoogleLoginRequest(val googleId: String, val token: String?, val email: String?)

/**
 * code defaults to null, so the body can be built from the phone number alone.
 */
data class PhoneRequest(val phone: String, val code: String? = null)

/** A signed-in account; newUser 0 is an existing one, anything else still has to register. */
data class LoginInfo(val userId: Int = 0, val accountId: String = "", val token: String = "", val refreshToken: String = "", val newUser: Int = 0)

data class InviteCodeRequest(val code: String)

/**
 * Lists the image urls to check; ImageCheckResponse.results is keyed by these same urls.
 */
data class ImageCheckRequest(val images: List<String>)

/** Per image url: whether it passed the check. */
data class ImageCheckResponse(val pass: Boolean = false, val results: Map<String, Boolean>? = null)

/**
 * Every field is nullable and null by default, so a caller names only the settings it changes.
 */
data class ProfileUpdateBody(
    val videoSwitch: Boolean? = null, val voiceSwitch: Boolean? = null, val isShowAge: Boolean? = null, val pushOptions: String? = null,
    val interests: String? = null, val character: String? = null, val voice: String? = null, val videoCover: String? = null,
    val introduction: String? = null,
)

/**
 * Nests the body under a profile field rather than sending its fields at the top level.
 */
data class ProfileUpdateRequest(val profile: ProfileUpdateBody)

/**
 * Latitude and longitude may be null, while the text address fields must still be given.
 */
data class LocationRequest(
    val address: String, val latitude: Double?, val longitude: Double?, val fcm_token: String,
    val type: Int, val city: String, val country: String,
)

/**
 * sort travels with each photo; collectPhotos does not reorder by it.
 */
data class UserPhoto(val url: String = "", val sort: Int = 0)

/**
 * Also the element type of RegisterRequest.photos.
 */
data class AgreementItem(val id: String = "", val content: String? = null)

/**
 * Also the element type of LoginExtraData.tags.
 */
data class AgreementDetail(val id: String = "", val name: String? = null)

/** The user's daily sign-in week: today's day number, whether today is signed, and the seven days' rewards. */
data class SessionInfo(val currentDay: Int = 0, val signed: Boolean = false, val days: List<SignDay> = emptyList()) {
    /**
     * The property days already compiles to a JVM method getDays(), so this function needs another
     * JVM name to avoid a clashing signature; Kotlin callers see both, and both give the same
     * list.
     */
    @JvmName("dayList")
    fun getDays(): List<SignDay> = days
}

/** One day of the sign-in week and its reward. */
data class SignDay(val day: Int = 0, val reward: String? = null, val amount: Int = 0, val signed: Boolean = false)

/** What one sign-in earned. */
data class SignReward(val name: String? = null, val amount: Int = 0)

/** The answer to a sign-in: the rewards it gave and the week after it. */
data class DailySignResult(val rewards: List<SignReward>? = null, val week: SessionInfo? = null) {
    /**
     * Renamed on the JVM for the same reason as SessionInfo.getDays: the rewards property already
     * owns getRewards().
     */
    @JvmName("rewardList")
    fun getRewards(): List<SignReward>? = rewards
}

data class DailySignRequest(val day: Int)

/**
 * Each switch reads as false when the reply omits it.
 */
data class ServerSwitches(val wdl: Boolean = false, val pp: Boolean = false, val pg: Boolean = false)

/** The signed-in user's profile as the server keeps it. */
data class UserInfo(
    val nickName: String? = null, val gender: Int = 0, val school: String? = null, val introduction: String? = null,
    val age: Int? = null, val weight: Int = 0, val height: Int = 0, val whunit: String = "cm/kg", val constellation: Int = 0,
    val vip: Int = 0, val status: Int = 0, val interests: String? = null, val character: String? = null,
    val photos: List<UserPhoto>? = null, val birthday: Long = 0, val voice: String? = null, val score: Int = 0,
    val city: String? = null, val authState: Int = 0, val authPhoto: String? = null, val voiceCallOpen: Boolean = false,
    val videoCallOpen: Boolean = false, val agree: List<AgreementItem>? = null, val showAge: Int = 1, val realVip: Int = 0,
    val mood: String = "lively", val level: Int = 0, val pendant: String? = null, val card: String? = null,
    val car: String? = null, val bubble: String? = null, val identityCode: String = "", val realGoldIdentity: Boolean = true,
    val videoCover: String? = null, val videoCoverStatus: Int = 0, val startTime: Long = 0L, val callType: Int = 1,
    val country: String? = null, val inviteCode: String? = null, val ipCountry: String? = null,
    val registerTime: Long? = null, val switches: ServerSwitches? = null,
    val timestamp: Long = 0, val distance: String? = null, val count: Int = 0,
    val avatarUrl: String? = null, val videoUrl: String? = null, val matchType: Int = 0,
) : java.io.Serializable {
    // Declared in the body, so uid is left out of equals, hashCode, toString and copy: two users
    // that differ only in uid compare equal, and a copy starts with an empty uid. Java
    // serialization still writes it.
    var uid: String = ""

    /** Another user as a push shows them. */
    fun age(): Int = age ?: 0
    // Like age() above, which turns a null age into 0, the accessors below return their properties
    // unchanged.
    fun city(): String? = city
    fun score(): Int? = score
    fun status(): Int = status
    fun timestamp(): Long = timestamp
    fun distance(): String? = distance
    fun count(): Int = count
    // Any vip value above 0 counts: vip 1 or 3 gives true, 0 gives false.
    fun isVip(): Boolean = vip > 0

    // Sets the body property uid rather than a constructor field, so equality is not affected.
    fun setId(id: String) {
        uid = id
    }
}

/** The user's photos, in the order the server sent them. */
fun collectPhotos(info: UserInfo): List<UserPhoto> = info.photos.orEmpty()

/**
 * An alias, not a new type: DailySignInfo and SessionInfo are the same class and can be used
 * interchangeably.
 */
typealias DailySignInfo = SessionInfo

data class ReportRequest(val type: Int, val value: Long, val first: Boolean)

/** Where the device is: coordinates and the geocoded address parts. */
data class LocationInfo(
    val longitude: Double?, val latitude: Double?, val address: String?, val province: String?, val city: String?, val country: String?,
)

/** Registration form: profile, photos, the account it is bound to (phone, Facebook or Google) and the voice intro. */
data class RegisterRequest(
    val nickname: String, val gender: Int, val birthday: String, val introduction: String, val photos: List<AgreementItem>,
    val phone: String?, val email2: String?, val facebookId: String?, val googleId: String?, val appleId: String?,
    val email: String?, val inviteCodeType: Int, val inviteCode: String?, val voice: String, val paths: String,
)

/** Another user as a call/push peer. */
data class CallInfo(
    @set:JvmName("assignId") var id: String = "", val country2: String? = null, val age: Int = 0, val city: String? = null, val score: Int? = null,
    val status: Int = 0, val timestamp: Long = 0, val distance: String? = null, val count: Int = 0, val vip: Boolean = false,
    val registerTime: Long = 0, val showAgeFlag: Int = 1,
) : java.io.Serializable {
    /**
     * Unlike in UserInfo, age here is non-null, and isVip() returns the vip flag as it is.
     */
    fun age(): Int = age
    fun city(): String? = city
    fun score(): Int? = score
    fun status(): Int = status
    fun timestamp(): Long = timestamp
    fun distance(): String? = distance
    fun count(): Int = count
    fun isVip(): Boolean = vip

    /**
     * The id property's setter is renamed assignId on the JVM, because its default name setId
     * would clash with this function. Both write the same field, which is part of equals because
     * id is a constructor property.
     */
    fun setId(id: String) {
        this.id = id
    }
}

/** A gift sent in some room, shown to every online user (push event 206). */
data class GiftBroadcastInfo(
    val senderId: Int = 0, val senderName: String? = null, val receiverId: Int = 0, val receiverName: String? = null,
    val giftId: Int = 0, val quantity: Int = 1, val avatarUrl: String? = null,
)

/** A decoration (pendant, card, car, bubble) the user owns or wears (push event 213), or one the store sells (its images, VIP need and prices). */
data class DressItem(
    val id: String = "", val type: Int = 0, val url: String? = null, val expireTime: Long = 0,
    val name: String = "", val pendant: String = "", val svga: String = "", val image: String = "",
    val requiresVip: Boolean = false, val prices: List<DressPrice> = emptyList(),
)

/** A user a push is about (a stranger's message, a match), shown by the home screen's push popups. */
data class PushUser(
    val msg: String, val userId: Int, val nickName: String, val gender: Int, val avatar: String, val isFriend: Int,
    val age: Int, val city: String?, val score: Int, val status: Int, val timestamp: Long, val distance: String?,
    val count: Int, val isVip: Boolean,
)

/** A result handed to the web page's script: passed or not, and its data. */
data class JsResult(val pass: Boolean, val data: Map<String, Any?>?)

/** Sends a gift to a user: how many, from where (scene) and how paid (type). */
data class GiftSendRequest(val toUserId: String, val giftId: Int, val count: Int, val scene: Int, val type: Int)
