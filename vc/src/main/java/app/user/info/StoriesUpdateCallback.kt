package app.user.info

import app.im.user.config.VcConfig
import com.obnotro.vc.bean.Story
import com.obnotro.vc.bean.UserProfile
import app.im.message.CommonUtils
import kotlinx.coroutines.launch

class StoriesUpdateCallback(
    private val profile: UserProfile,
    private val manager: UserInfoMgr,
    private val onComplete: (() -> Unit)?
) : (List<Story>) -> Unit {

    override fun invoke(list: List<Story>) {
        // Replaces the stories on this profile object, so holders of this profile see the new list.
        profile.stories = ArrayList(list)

        CommonUtils.setLiveValue(manager.getUserProfile(), profile)

        // The database write runs in the manager's scope and may finish after this returns.
        manager.scope.launch {
            SelfProfileDbWriter(profile).write()
        }

        VcConfig.getInstance().refreshRestrictLive()
        // Called after the live value is set, not after the database write.
        onComplete?.invoke()
    }
}
