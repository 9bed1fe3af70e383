/*
 * Handles a freshly loaded self profile by recording the user id, switching the per-user store and
 * publishing VIP status. Without updateCurrent it requests the story list, and
 * StoriesUpdateCallback then publishes the profile and calls onDone; story errors reach onError
 * through two forwarders. With updateCurrent it copies the loaded fields onto the profile already
 * held in the manager's live data, republishes that object, caches the loaded profile and calls
 * onDone.
 */
package app.user.info

import com.obnotro.vc.bean.Story
import com.obnotro.vc.bean.UserProfile
import app.im.message.CommonUtils
import app.image.MMKVProperty
import app.subs.SubsMgr
import app.im.user.config.VcConfig
import kotlinx.coroutines.launch

class ProfileLoadCallback(
    private val manager: UserInfoMgr,
    private val onSuccess: (() -> Unit)?,
    private val updateCurrent: Boolean,
    private val onDone: (() -> Unit)?,
    private val onError: ((Int, String) -> Unit)?
) : (UserProfile) -> Unit {
    override fun invoke(userProfile: UserProfile) {
        // Marks the object as the signed-in user's own profile before it is stored or published.
        userProfile.isSelf = true
        manager.userId = userProfile.id
        // Per-user values (MMKVProperty.ofUser) go to the store of whoever signed in.
        MMKVProperty.setUserId(userProfile.id.toString())
        // onSuccess runs as soon as the profile arrives, ahead of the story request and of onDone.
        onSuccess?.invoke()
        CommonUtils.setLiveValue(SubsMgr.instance.isVipLiveData, userProfile.isVip)

        if (!updateCurrent) {
            val onCall: suspend () -> List<Story> = { StoryFetcher(manager).fetch() }
            val storyCallback = StoriesUpdateCallback(userProfile, manager, onDone)
            val storyErrorCallback = ErrorCallbackForwarder(ErrorMessageForwarder(onError))
            CommonUtils.launchRequest(onCall, StoryListForwarder(storyCallback), storyErrorCallback)
        } else {
            // Fields are copied onto the existing object instead of replacing it, so fields not
            // listed, such as stories, keep their current values.
            val currentProfile = manager.getUserProfile().getValue()
            if (currentProfile != null) {
                currentProfile.nickname = userProfile.nickname
                currentProfile.avatar = userProfile.avatar
                currentProfile.gender = userProfile.gender
                currentProfile.photoList = userProfile.photoList
                currentProfile.bio = userProfile.bio
                currentProfile.age = userProfile.age
                currentProfile.country = userProfile.country
                currentProfile.birthday = userProfile.birthday
                currentProfile.email = userProfile.email
                currentProfile.verifyState = userProfile.verifyState
                currentProfile.lang = userProfile.lang
                currentProfile.source = userProfile.source
                currentProfile.createTime = userProfile.createTime
                currentProfile.vipVo = userProfile.vipVo
                currentProfile.individualConfig = userProfile.individualConfig
                currentProfile.fansCount = userProfile.fansCount
                currentProfile.fakeFansCount = userProfile.fakeFansCount
                currentProfile.interests = userProfile.interests

                CommonUtils.setLiveValue(manager.getUserProfile(), currentProfile)
                // The cache receives the loaded profile, not the merged current one.
                manager.scope.launch { SelfProfileCacheWriter(userProfile).write() }

                manager.userGenderPref = userProfile.gender
                VcConfig.getInstance().refreshRestrictLive()
            }
            // onDone runs even when no current profile exists, in which case nothing is merged.
            onDone?.invoke()
        }
    }
}
