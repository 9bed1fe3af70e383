/*
 * Shows recommended users as a vertical pager of story fragments, one per user, entered through a
 * shared-element container transform. Four lists share indexes: users, isVirtualUser, fragments
 * and fragmentHashCodes. The adapter builds fragments for newly added users in addFragments and
 * reports each fragment's hash code as its item id. Page changes go through switchCurrentFragment,
 * which pauses the old fragment's playback, starts the new one's and tracks currentPosition.
 * Load-more is offered only on the last page, behind a spinning footer, and some relation events
 * drop a user from every list or close the screen.
 */
package com.obnotro.vc.func.recommend

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.image.ToastUtils
import app.agora.event.UserRelationEvent
import app.recommend.RecommendRefreshListener
import app.recommend.RecommendStoryDataObserver
import app.im.message.CommonUtils
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityRecommendUserStoryBinding
import com.obnotro.vc.func.userprofile.UserStoryFragment
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendUserStoryActivity : BaseActivity() {
    companion object {
        const val KEY_FROM = "KEY_FROM"
        const val KEY_USER_ID = "KEY_USER_ID"
        const val INITIAL_POSITION = 0

        /** Opens the story pager at the given user; from tells which page opened it. */
        fun start(context: Context, userId: Long, from: Int, options: Bundle?) {
            val intent = Intent(context, RecommendUserStoryActivity::class.java)
            intent.putExtra(KEY_USER_ID, userId)
            intent.putExtra(KEY_FROM, from)
            // The options bundle goes straight to startActivity, so a caller can pass
            // scene-transition options for the shared-element animation set up in onCreate.
            context.startActivity(intent, options)
        }
    }

    val adapter = RecommendUserStoryAdapter(this)
    lateinit var binding: ActivityRecommendUserStoryBinding

    var from = 0
    /**
     * The footer reads this when it reaches its ordinal-4 state, to decide whether to show the
     * no-more-data toast.
     */
    var noMoreData = false
    val fragments = ArrayList<UserStoryFragment>()
    val fragmentHashCodes = ArrayList<Long>()
    /**
     * Starts at -1 so the first switchCurrentFragment call never matches it and never pauses a
     * previous fragment.
     */
    var currentPosition = -1
    var users = ArrayList<UserProfile>()
    var isVirtualUser = ArrayList<Boolean>()

    val viewpagerOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only the last page may load more. With 5 users, position 4 enables it and positions
            // 0 to 3 disable it.
            binding.refreshLayout.setEnableLoadMore(position == adapter.itemCount - 1)
            switchCurrentFragment(position)
        }
    }

    override fun isImmersive() = false

    override fun isEventBusEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        //在setContentView()方法之前，这行代码都必须在初始化过程中调用
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementsUseOverlay = false

        // binding is lateinit and is set only in createContentView, so the lines below need it to
        // have run inside super.onCreate.
        super.onCreate(savedInstanceState)

        binding.root.setTransitionName("TRANSITION_FROM_RECOMMEND")
        // The same 330 ms container transform targets the root view for both entering and
        // returning.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(binding.root)
            duration = 330
        }
        window.sharedElementExitTransition = MaterialContainerTransform().apply {
            addTarget(binding.root)
            duration = 330
        }
    }

    override fun initData() {
        // Both extras default to 0 when missing, and firstUserId is handed to the observer that
        // fills the lists.
        from = intent.getIntExtra(KEY_FROM, 0)
        val firstUserId = intent.getLongExtra(KEY_USER_ID, 0)
        RecommendViewModel.resultLiveData.observe(this, RecommendStoryDataObserver(this, firstUserId))
    }

    override fun initView() {
        binding.refreshLayout.setDragRate(1f)
        // Pull-to-refresh stays off. Load-more starts off and is switched on only by the page
        // callback when the last page is selected.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        val footerView = LayoutInflater.from(this).inflate(R.layout.fz, null, false)
        binding.refreshLayout.setRefreshFooter(RecommendFooterHolder(footerView))
        binding.refreshLayout.setOnLoadMoreListener(RecommendRefreshListener.INSTANCE)
        binding.storyPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
    }

    override fun createContentView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.az, null, false)
        binding = ActivityRecommendUserStoryBinding.bind(view)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.storyPager.unregisterOnPageChangeCallback(viewpagerOnPageChangeCallback)
        CommonUtils.unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRelationChanged(userRelationEvent: UserRelationEvent) {
        // relation codes 3 and 5 take the user out of the story list
        if (userRelationEvent.relation == 3
            || userRelationEvent.relation == 5
        ) {
            // The user is matched by id; an id not in the list leaves everything untouched.
            val index =
                users.indexOfFirst { it.id == userRelationEvent.targetId }
            if (index == -1) return
            // Removing the only user would leave an empty pager, so the screen closes instead.
            if (users.size == 1) {
                finish()
                return
            }
            // Playback moves to a neighbour before removal: the next user, or the previous one
            // when the last user is removed. Example: with 4 users, removing index 1 switches to
            // 2, and the shift below then turns currentPosition into 1, the same fragment.
            val currentIndex = if (index == users.size - 1) index - 1 else index + 1
            switchCurrentFragment(currentIndex)
            users.removeAt(index)
            isVirtualUser.removeAt(index)
            fragments.removeAt(index)
            fragmentHashCodes.removeAt(index)
            // Removing an earlier entry shifts every later index down by one, so currentPosition
            // is moved with it to keep pointing at the same fragment.
            if (currentPosition > index) currentPosition -= 1
            adapter.notifyItemRemoved(index)
        }
    }

    fun switchCurrentFragment(position: Int) {
        if (currentPosition == position) return
        // The old position is checked against the list size because removals can shrink the lists
        // after it was stored.
        if (currentPosition >= 0 && currentPosition < fragments.size) {
            val preFragment = fragments[currentPosition]
            // A fragment that is not added, is being removed or is detached is skipped, so
            // playback is only changed on a live fragment.
            if (preFragment.isAdded && !preFragment.isRemoving && !preFragment.isDetached) {
                preFragment.updatePlayback(false)
            }
        }
        currentPosition = position
        if (currentPosition < fragments.size) {
            val curFragment = fragments[currentPosition]
            if (curFragment.isAdded && !curFragment.isRemoving && !curFragment.isDetached) {
                curFragment.updatePlayback(true)
            }
        }
    }

    inner class RecommendFooterHolder(view: View) : SimpleComponent(view), RefreshFooter {
        private val loadingIcon = view.findViewById<ImageView>(R.id.pb)
        /**
         * The icon turns from 0 to 359 degrees every 2000 ms, linearly and without end, until it
         * is cancelled.
         */
        private val rotateAnimator =
            ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 359f).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }

        override fun onStateChanged(
            refreshLayout: RefreshLayout,
            oldState: RefreshState,
            newState: RefreshState
        ) {
            // the icon spins in state 12, stops in state 0; state 4 reports when nothing more is left
            when (newState.ordinal) {
                12 ->
                    rotateAnimator.start()
                0 ->
                    rotateAnimator.cancel()
                4 ->
                    if (noMoreData)
                        ToastUtils.showToastRes(R.string.ut)
                else -> Unit
            }
        }

        /**
         * Cancels the endless rotation so it does not keep running once the footer leaves the
         * window.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            rotateAnimator.cancel()
        }
    }

    inner class RecommendUserStoryAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return users.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the fragment already built in addFragments rather than a new one, so
            // fragments must be at least as long as users.
            return fragments[position]
        }

        /**
         * Item ids are fragment hash codes rather than positions, so after a removal the pager can
         * tell which surviving fragments to keep.
         */
        override fun containsItem(itemId: Long): Boolean {
            return fragmentHashCodes.contains(itemId)
        }

        override fun getItemId(position: Int): Long {
            return fragmentHashCodes[position]
        }

        /**
         * Call this only after users and isVirtualUser have been extended, since it reads both at
         * each new index.
         */
        fun addFragments() {
            val startPosition = fragments.size
            // This always equals users.size. Example: 3 fragments and 5 users build fragments for
            // positions 3 and 4, then report 2 items inserted at 3.
            val endPosition = startPosition + users.size - fragments.size
            for (position in startPosition until endPosition) {
                val storyFragment = UserStoryFragment()
                val bundle = Bundle()
                bundle.putInt("KEY_FROM", from)
                bundle.putInt("KEY_POSITION", INITIAL_POSITION)
                bundle.putBoolean("KEY_IS_VIRTUAL_USER", isVirtualUser[position])
                bundle.putParcelable(
                    "KEY_USER_ONLINE_STATUS",
                    users[position].onlineStatus
                )
                bundle.putParcelable("KEY_USER_PROFILE", users[position])
                storyFragment.arguments = bundle
                fragments.add(storyFragment)
                // The hash code is stored at the same index as the fragment, which gives getItemId
                // and containsItem their ids.
                fragmentHashCodes.add(storyFragment.hashCode().toLong())
            }
            adapter.notifyItemRangeInserted(startPosition, endPosition - startPosition)
        }
    }
}
