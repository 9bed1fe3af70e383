/*
 * Holds one user's profile as Moshi parses it from JSON, stores it as a Room row and passes it
 * between Android components as a Parcelable. The listed type converters turn nested objects and
 * lists into column values. writeToParcel and the Parcel constructor must agree field by field.
 * Each nullable primitive or nested object is preceded by an int flag, 0 for null and 1 for
 * present, and each list is written as a count followed by its items. equals and hashCode are
 * hand-written so that photoList is compared by contents and so that both skip the same fields.
 */
package com.obnotro.vc.bean

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.image.ServerTimeSync
import com.squareup.moshi.Json
import com.obnotro.vc.bean.conveter.IndividualConfigConverter
import com.obnotro.vc.bean.conveter.InterestsConverter
import com.obnotro.vc.bean.conveter.StoryConverter
import com.obnotro.vc.bean.conveter.StringArrayConverter
import com.obnotro.vc.bean.conveter.UserOnlineStatusConverter
import com.obnotro.vc.bean.conveter.VipVoConverter

/**
 * Room keys rows by id. Each listed converter class turns one non-primitive property type into a
 * storable column value, so a property of a new complex type needs its converter added to this
 * list.
 */
@Entity(tableName = "UserProfile")
@TypeConverters(
    StoryConverter::class,
    StringArrayConverter::class,
    UserOnlineStatusConverter::class,
    VipVoConverter::class,
    IndividualConfigConverter::class,
    InterestsConverter::class
)
/**
 * The first five parameters have no default, so every construction, the Parcel one included, must
 * supply them. country defaults to an empty string rather than null, which lets the Parcel
 * constructor read it with a non-null assertion.
 */
data class UserProfile(
    @PrimaryKey @Json(name = "id") var id: Long,
    @Json(name = "show_id") var showId: String,
    @Json(name = "nickname") var nickname: String,
    @Json(name = "avatar") var avatar: String,
    @Json(name = "gender") var gender: Int,
    @Json(name = "photo_list") var photoList: Array<String>? = null,
    @Json(name = "bio") var bio: String? = null,
    @Json(name = "age") var age: Int? = null,
    @Json(name = "country") var country: String = "",
    @Json(name = "online_status") var onlineStatus: UserOnlineStatus? = null,
    @Json(name = "birthday") var birthday: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "real_person_verification_state") var verifyState: Int? = null,
    @Json(name = "lang") var lang: String? = null,
    @Json(name = "source") var source: Int? = null,
    @Json(name = "follow") var follow: Boolean? = null,
    @Json(name = "target_follow") var target_follow: Boolean? = null,
    @Json(name = "mute") var mute: Boolean? = null,
    @Json(name = "target_mute") var target_mute: Boolean? = null,
    @Json(name = "mute_time") var muteTime: Long? = null,
    @Json(name = "first_story_url") var firstStoryUrl: String? = null,
    @Json(name = "create_time") var createTime: Long? = null,
    @Json(name = "state") var state: Int? = null,
    @Json(name = "type") var type: Int? = null,
    @Json(name = "default_avatar") var defaultAvatar: Boolean? = null,
    @Json(name = "invite_code") var inviteCode: String? = null,
    @Json(name = "vip") var vipVo: VipVo? = null,
    @Json(name = "individual_config") var individualConfig: IndividualConfig? = null,
    @Json(name = "fans_count") var fansCount: Int? = null,
    @Json(name = "fake_fans_count") var fakeFansCount: Int? = null,
    @Json(name = "interests") var interests: List<UserInterest>? = null,
    var isNewFans: Boolean? = false,
    var isSelf: Boolean = false,
    var stories: List<Story> = ArrayList(),
) : Parcelable, Cloneable {
    //是否为vip
    val isVip: Boolean
        get() = vipVo?.let {
            // The user counts as VIP only if expireTime is strictly later than now: with
            // expireTime 5000 and now 5000 the result is false. When ServerTimeSync reports
            // synced, now is elapsed realtime plus its offset; otherwise it is the device wall
            // clock. A null vipVo gives false.
            it.expireTime > if (ServerTimeSync.synced) {
                SystemClock.elapsedRealtime() + ServerTimeSync.timeOffset
            } else {
                System.currentTimeMillis()
            }
        } ?: false

    //type 中 4 这一位是否置位（type 为空时也为 true）
    val isPresident: Boolean
        get() = type == type?.or(4)

    //type 中 8 这一位是否置位（type 为空时也为 true）
    val isAudit: Boolean
        get() = type == type?.or(8)

    // Reads values in exactly the order writeToParcel wrote them, and Kotlin evaluates these
    // arguments left to right, so reordering either side shifts every later read. For example, age
    // 25 is read as flag 1 then 25, and a null age as just flag 0. showId, nickname, avatar and
    // country use !!, so a parcel holding null there throws NullPointerException. Booleans arrive
    // as a flag followed by 0 or 1.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArray(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else UserOnlineStatus.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else VipVo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IndividualConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else arrayListOf<UserInterest>().apply {
            // After a non-zero presence flag comes the item count, then that many UserInterest
            // records. A count of 0 gives an empty list, not null.
            repeat(
                parcel.readInt()
            ) {
                add(UserInterest.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        arrayListOf<Story>().apply {
            // stories has no presence flag because it is never null, so its count comes straight
            // after the isSelf int.
            repeat(
                parcel.readInt()
            ) { add(Story.CREATOR.createFromParcel(parcel)) }
        }
    )

    // fansCount、fakeFansCount 和 interests 不参与比较
    override fun equals(other: Any?): Boolean {
        // Any field added here must also be mixed into hashCode, and the reverse, so that equal
        // profiles always hash alike.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserProfile
        if (id != other.id) return false
        if (showId != other.showId) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (gender != other.gender) return false
        // Arrays compare by identity with !=, so photo lists are compared element by element
        // instead. Two nulls match, but a null on one side and an array on the other do not.
        val ownPhotos = photoList
        if (ownPhotos != null) {
            val otherPhotos = other.photoList ?: return false
            if (!ownPhotos.contentEquals(otherPhotos)) return false
        } else if (other.photoList != null) {
            return false
        }
        if (bio != other.bio) return false
        if (age != other.age) return false
        if (country != other.country) return false
        if (onlineStatus != other.onlineStatus) return false
        if (birthday != other.birthday) return false
        if (email != other.email) return false
        if (verifyState != other.verifyState) return false
        if (lang != other.lang) return false
        if (source != other.source) return false
        if (follow != other.follow) return false
        if (target_follow != other.target_follow) return false
        if (mute != other.mute) return false
        if (target_mute != other.target_mute) return false
        if (muteTime != other.muteTime) return false
        if (firstStoryUrl != other.firstStoryUrl) return false
        if (createTime != other.createTime) return false
        if (state != other.state) return false
        if (type != other.type) return false
        if (defaultAvatar != other.defaultAvatar) return false
        if (inviteCode != other.inviteCode) return false
        if (vipVo != other.vipVo) return false
        if (individualConfig != other.individualConfig) return false
        if (isSelf != other.isSelf) return false
        if (stories != other.stories) return false
        if (isNewFans != other.isNewFans) return false
        return true
    }

    // Mixes the same fields that equals compares, each step taking 31 times the previous result. A
    // null field adds 0 and Int fields add their value directly. photoList uses contentHashCode to
    // match the content comparison in equals. Example: id 1 gives 1, then showId "a" gives
    // 31*1+97=128.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + showId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + gender
        result = 31 * result + (photoList?.contentHashCode() ?: 0)
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (age ?: 0)
        result = 31 * result + country.hashCode()
        result = 31 * result + (onlineStatus?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (verifyState ?: 0)
        result = 31 * result + (lang?.hashCode() ?: 0)
        result = 31 * result + (source ?: 0)
        result = 31 * result + (follow?.hashCode() ?: 0)
        result = 31 * result + (target_follow?.hashCode() ?: 0)
        result = 31 * result + (mute?.hashCode() ?: 0)
        result = 31 * result + (target_mute?.hashCode() ?: 0)
        result = 31 * result + (muteTime?.hashCode() ?: 0)
        result = 31 * result + (firstStoryUrl?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (defaultAvatar?.hashCode() ?: 0)
        result = 31 * result + (inviteCode?.hashCode() ?: 0)
        result = 31 * result + (vipVo?.hashCode() ?: 0)
        result = 31 * result + (individualConfig?.hashCode() ?: 0)
        result = 31 * result + isSelf.hashCode()
        result = 31 * result + stories.hashCode()
        result = 31 * result + (isNewFans?.hashCode() ?: 0)
        return result
    }

    // Object.clone makes a shallow copy, so the copy shares photoList, stories, interests and the
    // nested objects with the original. If cloning throws or yields another type, the same
    // instance is returned, so callers cannot assume they hold a separate object.
    public override fun clone(): UserProfile {
        return try {
            super.clone() as? UserProfile ?: this
        } catch (e: Exception) {
            this
        }
    }

    // Writes fields in constructor parameter order. Strings, nullable ones included, go straight
    // to writeString. Each nullable number, Boolean or nested Parcelable is preceded by 1 or 0 so
    // the reader knows whether a value follows, and Booleans themselves are stored as 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(showId)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(gender)
        // writeStringArray records a null array itself, so photoList needs no extra flag, and
        // createStringArray reads it back as null.
        parcel.writeStringArray(photoList)
        parcel.writeString(bio)
        age.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        parcel.writeString(country)
        onlineStatus.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Inside run, this is onlineStatus, so the call goes to the nested object's own
                // writeToParcel, not the profile's. The same holds for vipVo and individualConfig
                // below.
                writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(birthday)
        parcel.writeString(email)
        verifyState.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        parcel.writeString(lang)
        source.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        follow.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            }
        }
        target_follow.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            }
        }
        mute.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            }
        }
        target_mute.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            }
        }
        muteTime.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(this)
            }
        }
        parcel.writeString(firstStoryUrl)
        createTime.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(this)
            }
        }
        state.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        type.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        defaultAvatar.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            }
        }
        parcel.writeString(inviteCode)
        vipVo.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        individualConfig.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        fansCount.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        fakeFansCount.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        interests.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.size)
                // The size is written first and then each item, matching the repeat loop in the
                // Parcel constructor.
                interests!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        isNewFans.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            }
        }
        // isSelf and the stories count are written without a presence flag because neither
        // property can be null.
        parcel.writeInt(if (isSelf) 1 else 0)
        parcel.writeInt(stories.size)
        stories.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android reaches this through CREATOR to rebuild a profile from a Parcel. newArray returns an
    // array of nulls of the requested size.
    class Creator : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            return UserProfile(parcel)
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = Creator()
    }
}
