/*
 * Hosts a user's story screen by reading the source, position, virtual-user flag and profile from
 * the launching intent and passing them to one UserStoryFragment placed in R.id.gq. Its root view
 * plays a Material container transform as both the shared-element enter and exit transition.
 * Closing can also come from the event bus, where relation values 3 and 5 call finish. On finish
 * it posts a UserUpdateEvent with the profile at most once, and only when the profile's id differs
 * from UserInfoMgr's user id.
 */
package com.obnotro.vc.func.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentTransaction
import app.im.message.CommonUtils
import app.agora.event.UserRelationEvent
import app.agora.event.UserUpdateEvent
import app.user.info.UserInfoMgr
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityUserStoryBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserStoryActivity : BaseActivity() {

    companion object {
        const val KEY_POSITION = "KEY_POSITION"
        const val KEY_FROM = "KEY_FROM"

        const val KEY_IS_VIRTUAL_USER = "KEY_IS_VIRTUAL_USER"
        const val KEY_USER_PROFILE = "KEY_USER_PROFILE"
        const val KEY_USER_ONLINE_STATUS = "KEY_USER_ONLINE_STATUS"
    }

    /**
     * Set to false on the first finish call, so later finish calls, such as a relation event
     * followed by back navigation, never post the update event a second time.
     */
    private var shouldNotifyOnFinish = true

    /**
     * Assigned from the KEY_USER_PROFILE extra in initData; finish checks isInitialized because it
     * can still be unassigned.
     */
    private lateinit var userProfile: UserProfile
    var position: Int = 0
    var fromSource: Int = 0
    lateinit var binding: ActivityUserStoryBinding
    var isVirtualUser: Boolean = false

    override fun finish() {
        if (shouldNotifyOnFinish) {
            shouldNotifyOnFinish = false
            // Nothing to report while no profile has been loaded
            if (!::userProfile.isInitialized) {
                return
            }
            if (userProfile.id != UserInfoMgr.getInstance().getUserId()) {
                EventBus.getDefault().post(UserUpdateEvent(userProfile))
            }
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content is set
        window.apply {
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            setSharedElementsUseOverlay(false)
        }
        // Read here as well as in initData, so fromSource already holds the intent value before
        // super.onCreate runs.
        fromSource = intent.getIntExtra(KEY_FROM, 0)
        super.onCreate(savedInstanceState)

        // Shared-element transitions pair views by transitionName, so this string must match the
        // one set on the launching screen's view.
        binding.root.transitionName = "TRANSITION_FROM_RECOMMEND"
        window.apply {
            // Enter and exit each get their own transform instance with the same 330 ms duration,
            // and both target only the root view.
            sharedElementEnterTransition = MaterialContainerTransform().apply {
                addTarget(binding.root)
                duration = 330L
            }
            sharedElementExitTransition = MaterialContainerTransform().apply {
                addTarget(binding.root)
                duration = 330L
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.cleanUp(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRelationChanged(userRelationEvent: UserRelationEvent) {
        // Relation codes that close this screen
        when (userRelationEvent.relation) {
            // Any other relation value is ignored and the screen stays open.
            3, 5 -> {
                finish()
            }
        }
    }

    fun isFitsSystemWindows(): Boolean = false

    override fun isEventBusEnabled(): Boolean = true

    override fun initData() {
        fromSource = intent.getIntExtra(KEY_FROM, 0)
        position = intent.getIntExtra(KEY_POSITION, 0)
        isVirtualUser = intent.getBooleanExtra(KEY_IS_VIRTUAL_USER, false)
        val userOnlineStatus = intent.getParcelableExtra<UserOnlineStatus>(KEY_USER_ONLINE_STATUS)
        intent.getParcelableExtra<UserProfile>(KEY_USER_PROFILE)?.let {
            userProfile = it
        }
        val storyFragment = UserStoryFragment()
        // The fragment gets the same extras the activity received, except that the online status
        // comes from the profile's own onlineStatus field.
        val bundle = Bundle().apply {
            putInt(KEY_FROM, fromSource)
            putInt(KEY_POSITION, position)
            putBoolean(KEY_IS_VIRTUAL_USER, isVirtualUser)
            putParcelable(KEY_USER_ONLINE_STATUS, userProfile.onlineStatus)
            putParcelable(KEY_USER_PROFILE, userProfile)
        }
        storyFragment.arguments = bundle
        val fm = supportFragmentManager

        // After recreation the fragment manager restores the earlier fragment into R.id.gq, so
        // adding one unconditionally would stack a second copy.
        if (fm.findFragmentById(R.id.gq) == null) {
            val transaction: FragmentTransaction = fm.beginTransaction()
            // The fragment is added and committed only when the container does not already hold one.
            transaction.add(R.id.gq, storyFragment)
            transaction.show(storyFragment)
            transaction.commit()
        }

    }

    override fun initView() {}

    fun initListener() {}

    /**
     * binding is assigned only here, and onCreate reads binding.root after super.onCreate returns,
     * so that read depends on this having run first.
     */
    override fun createContentView(): View {
        binding = ActivityUserStoryBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

}
