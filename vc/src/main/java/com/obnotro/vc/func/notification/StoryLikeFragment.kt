/*
 * Lists story-like notifications and keeps them current. The view model's loading and
 * notifications LiveData, plus the inner manager's notification stream, feed the adapter through
 * observer objects that are given this fragment. Clicking a liked story opens it among the
 * signed-in user's own stories, and clicking a user id opens that profile. Profile change events
 * rewrite, redraw and save the matching notifications.
 */
package com.obnotro.vc.func.notification

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.GsonUtil
import app.image.ToastUtils
import app.user.info.UserInfoMgr
import app.agora.event.UserUpdateEvent
import app.notification.NotificationInnerMgr
import app.notification.StoryLikeInsertObserver
import app.notification.StoryLikeListObserver
import app.notification.StoryLikeLoadingObserver
import app.notification.StoryLikeTypeToken
import app.notification.UpdateItemCoroutine
import com.video.andr.R
import com.obnotro.common.base.BaseFragment
import com.obnotro.im.bean.message.custom.StoryLikeBean
import com.obnotro.vc.databinding.FragmentStoryLikeBinding
import com.obnotro.vc.func.story.StoryVideoActivity
import com.obnotro.vc.func.userprofile.UserProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoryLikeFragment : BaseFragment(false) {

    /**
     * Assigned in createView; every use of binding needs that call to have run first, since
     * reading a lateinit before assignment throws.
     */
    lateinit var binding: FragmentStoryLikeBinding
    lateinit var viewModel: NotificationViewModel
    @JvmField val adapter = StoryLikeAdapter()

    override fun initView(view: View) {
        binding.likeList.layoutManager = LinearLayoutManager(requireContext())
        // Looks the clicked url up in the signed-in user's own story list. Every story whose url
        // matches starts StoryVideoActivity at its index; with no match, no profile or no stories,
        // a toast is shown instead.
        adapter.onUrlClick = { url ->
            var startedStory = false
            UserInfoMgr.getInstance().userProfile.value?.let {
                it.stories?.let { stories ->
                    for (i in stories.indices) {
                        if (stories[i].url == url) {
                            startedStory = true
                            StoryVideoActivity.start(requireContext(), i)
                        }
                    }
                }
            }
            if (!startedStory) {
                ToastUtils.showToastRes(R.string.wv)
            }
        }
        adapter.onItemIdClick = { userId ->
            UserProfileActivity.start(requireContext(), 15, userId = userId)
        }
        binding.likeList.adapter = adapter
    }

    override fun initEvents() {
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)

        viewModel.loading.observe(this, StoryLikeLoadingObserver(this))

        viewModel.notifications.observe(this, StoryLikeListObserver(this))

        NotificationInnerMgr.getInstance().notificationLiveData.observe(this, StoryLikeInsertObserver(this))
    }

    override fun loadData() {
        viewModel.getNotificationList(true)
    }

    var viewModelBound = false

    override fun createView(): View {
        binding = FragmentStoryLikeBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        // updateRead is called only when viewModelBound is true, and it runs before the view is
        // torn down.
        if (viewModelBound) {
            viewModel.updateRead()
        }
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userUpdateEvent(userUpdateEvent: UserUpdateEvent) {
        val userProfile = userUpdateEvent.userProfile
        // Each notification's message holds a StoryLikeBean as JSON. When its userId equals the
        // updated profile's id, the nickname and avatar are copied in, with verifyState copied
        // only if present, and the bean is written back as JSON. The row is redrawn at the same
        // index, so adapter positions must match the notifications list.
        viewModel.notifications.value?.let { notifications ->
            notifications.forEachIndexed { index, notificationInner ->
                val bean = GsonUtil.gson().fromJson<StoryLikeBean>(notificationInner.message, StoryLikeTypeToken().type)
                if (bean.userId == userProfile.id) {
                    bean.nickname = userProfile.nickname
                    bean.avatar = userProfile.avatar
                    userProfile.verifyState?.let {
                        bean.verifyState = it.toInt()
                    }
                    notificationInner.message = GsonUtil.gson().toJson(bean)
                    adapter.notifyItemChanged(index)

                    // Persists the changed notification on the IO dispatcher in the view model's
                    // scope.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        UpdateItemCoroutine(notificationInner)
                    }
                }
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
