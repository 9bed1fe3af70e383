/*
 * Shows one moment in full: the author header, text with optional translation, a picture pager,
 * topic chips and a paged comment list, with a comment bar that switches between the soft keyboard
 * and an emoji panel. initView reads the moment from the intent and wires the views.
 * observeViewModel then starts loads on MomentViewModel and observes its LiveData, and each
 * emission rebinds the screen through bindMoment or bindContent. The keyboard listener,
 * showEmojiKeyboard and animateEmojiHide share isKeyboardShown, isEmojiVisible and a persisted
 * keyboard height that sets both the emoji panel height and the comment bar's bottom margin. The
 * screen closes through finishWithResult or finishWithDetail, and both put the current moment in
 * the result.
 */
package com.lorrebex.qb.features.moments

import adapter.CommentAdapter
import adapter.TopicsAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.Comment
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.KeyboardListener
import com.lorrebex.libs.utils.MmkvPref as PrefDelegate
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.fitStatusBar
import com.lorrebex.libs.utils.setVisible2
import com.lorrebex.qb.AvatarDefaults
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityNormalMomentBinding
import com.lorrebex.qb.databinding.ItemNormalMomentPicBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.chat.EmojiAdapter
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.ActionGuard
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.setAge
import com.lorrebex.qb.setLevel
import com.lorrebex.qb.setVipNickname
import com.lorrebex.qb.shake
import com.lorrebex.qb.util.LinkifyHelper
import com.lorrebex.qb.util.PendantHelper
import com.lorrebex.qb.R as CommonR
import dialog.MomentItemMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listens for clicks on many views through one onClick, which picks the branch by comparing the
 * clicked view with each binding view.
 */
class NormalMomentActivity : BaseActivity<ActivityNormalMomentBinding>(), View.OnClickListener {

    companion object {
        // The members the menu, hide and translate actions reach.
        fun getViewModelOf(activity: NormalMomentActivity) = activity.viewModel
        fun isSelfMoment(activity: NormalMomentActivity) = activity.isSelfMoment
        fun getCommentLauncher(activity: NormalMomentActivity) = activity.closeOnResultLauncher
        fun getDiscardLauncher(activity: NormalMomentActivity) = activity.ignoreResultLauncher
        fun refreshContent(activity: NormalMomentActivity, moment: Moment) = activity.bindContent(moment)

        /**
         * Returns at once, because the work runs in a coroutine. The arguments go to
         * MomentDetailLauncher by position, with officialMoment ahead of commentId, so any change
         * to that constructor's parameter order must be matched here.
         */
        fun launch(
            context: BaseActivity<*>,
            requestCode: Int,
            launcher: ActivityResultLauncher<Intent>? = null,
            moment: Moment? = null,
            momentId: Long = 0L,
            commentId: Long = 0L,
            officialMoment: Boolean = false
        ) {
            // A new scope is made on each call and no lifecycle cancels it, so the launch still
            // runs if the calling screen finishes first.
            CoroutineScope(Dispatchers.Main).launch {
                MomentDetailLauncher(
                    context,
                    requestCode,
                    moment,
                    momentId,
                    officialMoment,
                    commentId,
                    launcher
                ).invoke()
            }
        }
    }

    /**
     * Shared with PicsAdapter, which reads its size and items, and with PicsViewpagerActivity.
     * bindMoment clears and refills this list, so the adapter always reads the latest pictures.
     */
    val picUrls = ArrayList<String>()

    /**
     * Set in observeViewModel when sourceUserId > -1. It picks the self branch of every ViewModel
     * call, and it hides the author details, translate control, chat button and more button.
     */
    private var isSelfMoment = false
    /**
     * Stays null until the intent extra or the first momentDetail or momentInfo emission. Like and
     * comment-count changes edit it in place, and finishWithResult returns it.
     */
    private var moment: Moment? = null
    private lateinit var topicsAdapter: TopicsAdapter
    private lateinit var commentAdapter: CommentAdapter
    private val viewModel by viewModels<MomentViewModel>()
    /**
     * Assigned only in bindMoment once a moment exists, so it must be set before ivMomentMore can
     * be clicked.
     */
    private lateinit var reportMomentDialog: MomentItemMenu
    /**
     * When this is non-null, the post button sends a reply to this comment instead of a top-level
     * comment. It is cleared after a post lands and when the comment text, count or detail area is
     * tapped.
     */
    private var replyTarget: Comment? = null

    private fun getMomentViewModel(): MomentViewModel {
        return viewModel
    }

    /**
     * Registered at the end of initView. When the keyboard opens, the emoji panel is closed at
     * once, the keyboard height is saved, and that height lifts the comment bar and sizes the
     * emoji panel. The panel can then later take exactly the keyboard's space.
     */
    private val keyboardListener = object : KeyboardListener() {
        override fun onKeyboardChanged(show: Boolean, height: Int) {
            isKeyboardShown = show
            if (isKeyboardShown) {
                animateEmojiHide(0)
                // The last keyboard height is stored and reused as the emoji panel height
                var cacheKeyBoardHeight by PrefDelegate.create("AslkdlaDsjqo3iwrj", ScreenUtils.dpToPx(350))
                cacheKeyBoardHeight = height
                mBinding.layoutInput.root.layoutParams.run {
                    (this as ConstraintLayout.LayoutParams).bottomMargin = cacheKeyBoardHeight
                    mBinding.layoutInput.root.layoutParams = this
                }

                mBinding.flEmojiLayout.root.layoutParams.run {
                    (this as ConstraintLayout.LayoutParams).height = cacheKeyBoardHeight
                    mBinding.flEmojiLayout.root.layoutParams = this
                }
            } else {
                // When showEmojiKeyboard hides the keyboard, it has already set isEmojiVisible, so
                // the margin is kept and the bar stays above the incoming emoji panel.
                if (!isEmojiVisible) {
                    mBinding.layoutInput.root.layoutParams.run {
                        (this as ConstraintLayout.LayoutParams).bottomMargin = 0
                        mBinding.layoutInput.root.layoutParams = this
                    }
                }
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Handed out through getCommentLauncher. When the launched screen returns RESULT_OK, this
     * screen closes too.
     */
    val closeOnResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Handed out through getDiscardLauncher. The launched screen's result is ignored.
     */
    val ignoreResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * A copy of the last bound picture list. If a rebind brings an equal list, the existing
     * adapter and current page are kept instead of resetting to the first picture.
     */
    private var lastPics: List<String>? = null
    private var picsAdapter: PicsAdapter? = null
    /**
     * Makes sure the page-change callback is added only once, even though the pager adapter is
     * replaced whenever the picture list changes.
     */
    private var pageChangeRegistered = false
    private var isEmojiVisible = false
    private var isKeyboardShown = false

    /**
     * Returns false because the toolbar fits itself under the status bar in initView.
     */
    override fun isStatusBarFitted(): Boolean {
        return false
    }

    /**
     * Order matters here. The moment must be read from the intent before observeViewModel, which
     * branches on it. applyEmojiHeight runs last and sizes the panel from the stored height.
     */
    override fun initView(savedInstanceState: Bundle?) {

        mBinding.toolbarNormalMoment.fitStatusBar()
        intent.run {
            // On Android 13 and later the typed overload is used; older versions cast the result.
            // If the extra is missing or has the wrong type, the result is null.
            moment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra(
                    "key_normal_moment_detail",
                    Moment::class.java
                )
            } else {
                getSerializableExtra("key_normal_moment_detail") as? Moment
            }
        }

        mBinding.toolbarNormalMoment.setLeftBtn { finishWithResult() }
        mBinding.tvMomentToChat.setOnClickListener(this)
        mBinding.tvMomentCommentTxt.setOnClickListener(this)
        mBinding.tvMomentCommentCount.setOnClickListener(this)
        mBinding.clMomentDetail.setOnClickListener(this)
        mBinding.layoutInput.ivMomentLike.setOnClickListener(this)
        mBinding.layoutInput.ivCommentPost.setOnClickListener(this)
        mBinding.ivMomentMore.setOnClickListener(this)
        mBinding.avatarMoment.setOnClickListener(this)
        topicsAdapter = TopicsAdapter()
        mBinding.rvMomentTopics.adapter = topicsAdapter
        mBinding.rvMomentTopics.layoutManager = FlexboxLayoutManager(this)
        // If the screen was opened with key_from 10 and the moment belongs to the logged-in user,
        // the topic page opens positioned by this post's id and creation time. Otherwise the plain
        // topic page opens. Clicks are ignored while the moment is null.
        topicsAdapter.setOnTopicClickListener { t ->
            val current = moment ?: return@setOnTopicClickListener
            if (intent.getIntExtra("key_from", 0) == 10
                && current.userId == LoginUserManager.getUserId2()
            ) {
                TopicDetailsActivity.startFromMyPost(this@NormalMomentActivity, t.topicId, current.momentId, current.createTime)
            } else {
                TopicDetailsActivity.startTopicDetails(this@NormalMomentActivity, t.topicId)
            }

        }

        // The post button is shown only while the input has text. onClick still checks for empty
        // text again.
        mBinding.layoutInput.etCommentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mBinding.layoutInput.ivCommentPost.visibility = View.GONE
                } else {
                    mBinding.layoutInput.ivCommentPost.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        commentAdapter = CommentAdapter()
        mBinding.rvComments.layoutManager = LinearLayoutManager(this)
        mBinding.rvComments.adapter = commentAdapter
        commentAdapter.setOnAvatarClickListener { userId ->
            UserProfileActivity.launch(
                this@NormalMomentActivity,
                9,
                userId = userId
            )
        }
        // Opens menu type 2 for the tapped comment. isMine is passed both to the menu and to its
        // action handler.
        commentAdapter.setOnMoreClickListener { comment ->

            val isMine = comment.userId == LoginUserManager.getUserId2()

            MomentItemMenu(
                2,
                isMine,
                this@NormalMomentActivity
            ).apply {
                setOnActionListener(MomentItemMenuAction(isMine, this@NormalMomentActivity, comment))
                show()
            }
        }

        // Passes the comment's current isLiked value. Nothing on the comment is flipped here.
        commentAdapter.setOnLikeClickListener { comment ->
            getMomentViewModel().likeComment(isSelfMoment, comment.id, comment.isLiked)
        }

        // Replies are only offered on other users' comments; tapping reply on your own comment
        // does nothing. The draft is cleared. The hint shows the nickname when nameVisible is 1
        // (an empty string if the nickname is null), and the anonymous label otherwise.
        commentAdapter.setOnReplyClickListener { comment ->
            if (comment.userId != LoginUserManager.getUserId2()) {
                mBinding.layoutInput.etCommentInput.text.clear()
                mBinding.layoutInput.etCommentInput.hint =
                    getResString(CommonR.string.you_comment,
                        if (comment.nameVisible == 1) {
                            comment.nickname ?: ""
                        } else {
                            getString(CommonR.string.anonymous_user)
                        }
                    )
                showKeyboard(mBinding.layoutInput.etCommentInput)
                replyTarget = comment
            }
        }

        // Caps the input at 200 characters. This also applies to emoji text appended by the panel,
        // since the filter acts on the editable text.
        mBinding.layoutInput.etCommentInput.filters = arrayOf(InputFilter.LengthFilter(200))

        initEmojiPanel()
        observeViewModel()
        applyEmojiHeight()

        // Channel 5 carries user id strings. When one equals the moment author's id, compared as
        // text, the screen closes.
        EventBus.with<String>(5)
            .observe(this) { userId ->
                if (moment?.userId.toString() == userId) {
                    finish()
                }
            }
        registerKeyboardListener(keyboardListener)
    }

    /**
     * Builds an 8-column emoji grid. Picking an emoji appends it and moves the cursor to the end.
     * The toggle button is sent through onClick, so all show and hide logic stays in one place.
     */
    private fun initEmojiPanel() {
        val layoutManager = GridLayoutManager(this, 8)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.flEmojiLayout.rvEmojiList.layoutManager = layoutManager

        val emojiAdapter = EmojiAdapter()
        emojiAdapter.setOnEmojiClick(object : EmojiAdapter.OnEmojiClickListener {
            override fun onEmojiClick(string: String) {
                mBinding.layoutInput.etCommentInput.append(string)
                mBinding.layoutInput.etCommentInput.setSelection(mBinding.layoutInput.etCommentInput.text.length)
            }
        })
        mBinding.flEmojiLayout.rvEmojiList.adapter = emojiAdapter

        val ivCommentEmoji = mBinding.layoutInput.ivCommentEmoji
        ivCommentEmoji.setOnClickListener { onClick(ivCommentEmoji) }
        mBinding.flEmojiLayout.flEmojiDelete.setOnClickListener(this)
    }

    /**
     * Back always consumes the key. If the emoji panel is open, it closes with a 200 ms animation.
     * Otherwise the screen finishes with a result so the caller gets the updated moment.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEmojiVisible) {
                animateEmojiHide(200)
            } else {
                finishWithResult()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sizes the emoji panel from the stored keyboard height before any keyboard has shown in this
     * session. The 350dp default applies on first use.
     */
    private fun applyEmojiHeight() {
        var cacheKeyBoardHeight by PrefDelegate.create("AslkdlaDsjqo3iwrj", ScreenUtils.dpToPx(350))
        mBinding.flEmojiLayout.root.layoutParams.run {
            (this as ConstraintLayout.LayoutParams).height = cacheKeyBoardHeight
            mBinding.flEmojiLayout.root.layoutParams = this
        }
    }

    /**
     * There are two paths. If the keyboard is up, the flag is set before hiding it, so the
     * keyboard-hide callback keeps the bar margin; the panel then appears 200 ms later in the
     * keyboard's place. If the keyboard is down, the bar margin animates from 0 to the stored
     * height over 200 ms. The panel is shown, and the flag set, only when the animation ends.
     */
    fun showEmojiKeyboard() {
        val cacheKeyBoardHeight by PrefDelegate.create("AslkdlaDsjqo3iwrj", ScreenUtils.dpToPx(350))

        if (isKeyboardShown) {
            isEmojiVisible = true

            hideKeyboard()

            mBinding.layoutInput.root.postDelayed({
                mBinding.flEmojiLayout.root.visibility = View.VISIBLE
            }, 200)
        } else {
            ValueAnimator.ofFloat(0F, 1F)?.apply {
                this.duration = 200
                this.addUpdateListener { animator ->
                    val scale = animator.animatedValue as Float
                    mBinding.layoutInput.root.layoutParams.run {
                        (this as ConstraintLayout.LayoutParams).bottomMargin =
                            (cacheKeyBoardHeight * scale).toInt()
                        mBinding.layoutInput.root.layoutParams = this
                    }
                }
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        mBinding.flEmojiLayout.root.visibility = View.VISIBLE
                        isEmojiVisible = true
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }
                })
            }?.start()
        }
    }


    /**
     * A duration of 0 hides the panel, clears the flag and drops the bar margin in one step. Any
     * other duration hides the panel at the start and animates the margin from the stored height
     * to 0. The flag is cleared only at the end, so a keyboard-hide callback during the animation
     * leaves the margin alone.
     */
    fun animateEmojiHide(duration: Long) {
        if (duration == 0L) {
            mBinding.flEmojiLayout.root.visibility = View.GONE
            isEmojiVisible = false
            mBinding.layoutInput.root.layoutParams.run {
                (this as ConstraintLayout.LayoutParams).bottomMargin = 0
                mBinding.layoutInput.root.layoutParams = this
            }
        } else {
            val animator = ValueAnimator.ofFloat(1F, 0F)
            animator.duration = duration

            animator.addUpdateListener { valueAnimator ->
                val scale = valueAnimator.animatedValue as Float
                val cacheKeyBoardHeight by PrefDelegate.create("AslkdlaDsjqo3iwrj", ScreenUtils.dpToPx(350))
                mBinding.layoutInput.root.layoutParams.run {
                    (this as ConstraintLayout.LayoutParams).bottomMargin =
                        (cacheKeyBoardHeight * scale).toInt()
                    mBinding.layoutInput.root.layoutParams = this
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    mBinding.flEmojiLayout.root.visibility = View.GONE
                }

                override fun onAnimationEnd(p0: Animator) {
                    isEmojiVisible = false
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })

            animator.start()
        }
    }

    /**
     * Reads the target comment id as a serializable Long, defaulting to 0. A known moment loads
     * its detail plus either the comments around that id (when key_from is 9) or the first comment
     * page. The official branch passes true as the self flag to both loads.
     */
    private fun observeViewModel() {
        val commentId = intent.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra("key_moment_comment", Long::class.javaObjectType)
            } else {
                getSerializableExtra("key_moment_comment") as? Long
            }
        } ?: 0L
        val fromType = intent.getIntExtra("key_from", 0)

        if (moment != null) {
            // A sourceUserId of 0 or more counts as self, so 0 also takes the self branch.
            isSelfMoment = moment!!.sourceUserId > -1
            mBinding.ivMomentMore.setVisible2(!isSelfMoment)

            bindMoment()

            getMomentViewModel().loadMomentDetail(isSelfMoment, moment!!.momentId)
            if (fromType == 9) {
                getMomentViewModel().loadCommentsAround(isSelfMoment, moment!!.momentId, commentId)
            } else {
                getMomentViewModel().loadComments(isSelfMoment, moment!!.momentId)
            }
        } else if (intent.getBooleanExtra("key_official", false)) {
            mBinding.ivMomentMore.setVisible2(false)

            getMomentViewModel().loadMomentDetail(true, moment!!.momentId)
            getMomentViewModel().loadComments(true, moment!!.momentId)
        }

        // Copies the translation state from the moment shown before onto the fresh one, so a
        // refresh keeps a translation the user already opened. It then replaces the moment and
        // rebinds the whole screen.
        getMomentViewModel().momentDetail
            .observe(this) { m ->
                val d = this@NormalMomentActivity.moment
                if (d != null) {
                    m.showTranslated = d.showTranslated
                    m.translateState = d.translateState
                    m.translatedContent = d.translatedContent
                }
                this@NormalMomentActivity.moment = m

                bindMoment()
            }

        // Replaces all topic chips with the emitted list.
        getMomentViewModel().topics
            .observe(this) { topics ->
                topicsAdapter.replaceItems(topics!!)
            }

        // Replaces the moment but rebinds only the text and translate control, not the header,
        // pictures or counts.
        getMomentViewModel().momentInfo
            .observe(this) { deed ->
                this@NormalMomentActivity.moment = deed
                moment?.run {
                    this@NormalMomentActivity.bindContent(this)
                }
            }

        // Works on a copy of the list. When the moment's author is the logged-in user, comments
        // from blocked users are removed from the copy. For example, 10 comments with 2 from
        // blocked users show 8. The highlight index is then found in the filtered list.
        getMomentViewModel().comments
            .observe(this) { comments ->
                val data = ArrayList<Comment>(comments)

                moment?.run {
                    if (this.userId == LoginUserManager.getUserId2()) {
                        comments!!.forEach {
                            if (BlockDataSource.isBlocked(it.userId.toString())) {
                                data.remove(it)
                            }
                        }
                    }
                }

                commentAdapter.setItems(data)
                applyCommentHighlight(data)
            }

        // The local comment count goes up only for non-self moments. The new comment is put at the
        // top of the list. Then the input is cleared and unfocused, the hint and reply target are
        // reset, and the keyboard and emoji panel close at once.
        getMomentViewModel().postedComment
            .observe(this) { comment ->
                moment?.run {
                    if (!isSelfMoment) {
                        this.commentCount = this.commentCount + 1

                        updateCommentCount(this)
                    }
                }
                commentAdapter.addItem(0, comment!!)

                showToast(R.string.moment_comment_posted)
                mBinding.layoutInput.etCommentInput.clearFocus()
                mBinding.layoutInput.etCommentInput.setText("")
                mBinding.layoutInput.etCommentInput.hint = getResString(R.string.comment_hint_txt)
                replyTarget = null

                hideKeyboard()

                animateEmojiHide(0)
            }
    }

    /**
     * Reads the same key as observeViewModel, but as a plain long. It does nothing when there is
     * no target, the list is empty, or the id is not in the list. Otherwise it collapses the app
     * bar so the list has room, and highlights after the next layout pass.
     */
    private fun applyCommentHighlight(data: ArrayList<Comment>) {
        val targetId = intent.getLongExtra("key_moment_comment", 0L)
        if (targetId <= 0 || data.isEmpty()) return
        val index = data.indexOfFirst { it.id == targetId }
        if (index < 0) return
        mBinding.appBarLayout.setExpanded(false)
        mBinding.rvComments.post { highlightComment(index) }
    }

    /**
     * Scrolls the list to the item, then waits 100 ms for its view. If the view is still not laid
     * out, nothing more happens. The outer scroll view stops 100dp above the item. For example,
     * item top 300, list top 1200 and 100dp = 300px gives 1200. The row background fades from
     * translucent black to transparent over 1.2 s.
     */
    private fun highlightComment(index: Int) {
        mBinding.rvComments.scrollToPosition(index)
        mBinding.rvComments.postDelayed({
            val lm = mBinding.rvComments.layoutManager as LinearLayoutManager
            val holder = lm.findViewByPosition(index)
            if (holder != null) {
                val top = holder.top + mBinding.rvComments.top - ScreenUtils.dpToPx(100)
                mBinding.nsRefreshLayoutComment.smoothScrollTo(0, top)
                val endColor = 0
                val startColor = 0x22000000
                ObjectAnimator.ofArgb(holder, "backgroundColor", startColor, endColor)
                    .apply {
                        duration = 1200
                        start()
                    }
            }
        }, 100)
    }

    /**
     * Returns the same ViewModel instance that the observers use.
     */
    override fun provideViewModel(): BaseViewModel {
        return getMomentViewModel()
    }

    /**
     * Code 102 stops the load-more spinner. Codes 103 and 104 show a toast and then call
     * finishWithDetail. Code 106 expects a Comment payload; it removes that comment and lowers the
     * count for non-self moments. Codes 105, 107, 108 and 109 only show a toast, and any other
     * code is ignored.
     */
    override fun onEvent(data: BaseEvent.BaseEventData) {
        when (data.code) {
            102 -> {
                mBinding.refreshLayoutComment.finishLoadMore()
            }

            103 -> {
                showToast(R.string.comment_reported)
                finishWithDetail()
            }

            104 -> {
                showToast(R.string.moment_comment_deleted)
                finishWithDetail()
            }

            105 -> {
                showToast(R.string.reported)
            }

            106 -> {
                showToast(R.string.moment_comment_deleted)

                (data.payload as Comment).run {
                    commentAdapter.removeItem(this)

                    moment?.run {
                        if (!isSelfMoment) {
                            this.commentCount = this.commentCount - 1

                            updateCommentCount(this)
                        }
                    }
                }
            }

            107 -> {
                showToast(R.string.reported)
            }

            108 -> {
                showToast(R.string.reported)
            }

            109 -> {
                showToast(R.string.reported)
            }
        }
    }

    /**
     * The like count is hidden at zero. The icon follows isLiked.
     */
    private fun updateLikes(it: Moment) {
        if (it.likeCount > 0) {
            mBinding.tvMomentLikesCount.text = it.likeCountText
            mBinding.tvMomentLikesCount.setVisible2(true)
        } else {
            mBinding.tvMomentLikesCount.setVisible2(false)
        }

        mBinding.layoutInput.ivMomentLike.setImageResource(
            if (it.isLiked) {
                R.drawable.icon_like_moment
            } else {
                R.drawable.icon_moment_like
            }
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.tvMomentToChat -> {
                ChatStarter.startChat(
                    this,
                    (moment?.userId)?.toString() ?: null.toString(),
                    "5",
                    false,
                    moment?.momentId ?: 0L
                )

                AnalyticsManager.reportChatSource("2")
            }

            // Flips the like on the moment in place before the ViewModel call, so the screen
            // updates at once. For example, 4 likes while liked becomes 3 and not liked.
            // likeMoment receives the already-flipped moment.
            mBinding.layoutInput.ivMomentLike -> {
                moment?.run {
                    if (this.isLiked) {
                        this.likeCount = this.likeCount - 1
                        this.isLiked = false
                    } else {
                        this.likeCount = this.likeCount + 1
                        this.isLiked = true
                    }

                    updateLikes(this)

                    mBinding.layoutInput.ivMomentLike.shake()

                    getMomentViewModel().likeMoment(isSelfMoment, this)
                }
            }

            // Tapping any of these switches the input back to a top-level comment.
            mBinding.tvMomentCommentTxt,
            mBinding.tvMomentCommentCount,
            mBinding.clMomentDetail -> {
                replyTarget = null
                mBinding.layoutInput.etCommentInput.hint = getResString(R.string.comment_hint_txt)
            }

            // Returns without a message when the user is restricted or muted, when the text is
            // empty, or when no moment is loaded. A reply passes the target's id, user id and
            // nickname, with an empty string for a null nickname.
            mBinding.layoutInput.ivCommentPost -> {

                if (ActionGuard.isRestricted() || ActionGuard.isMuted()) {
                    return
                }

                val text = mBinding.layoutInput.etCommentInput.text
                if (text.isNullOrEmpty()) return

                this.moment?.run {
                    if (replyTarget != null) {
                        getMomentViewModel().replyComment(
                            this@NormalMomentActivity,
                            this,
                            isSelfMoment,
                            replyTarget!!.id,
                            text.toString(),
                            replyTarget!!.userId,
                            replyTarget!!.nickname ?: ""
                        )
                    } else {
                        getMomentViewModel().postComment(
                            this@NormalMomentActivity,
                            this,
                            isSelfMoment,
                            momentId,
                            text.toString()
                        )
                    }
                }
            }

            // This dialog is rebuilt on every bindMoment, so it always acts on the latest moment.
            mBinding.ivMomentMore -> {
                this.reportMomentDialog.show()
            }

            // Opens the source user's profile when sourceUserId > 0, and the author's otherwise.
            // Note that a sourceUserId of 0 counts as self in observeViewModel but opens userId
            // here.
            mBinding.tvMomentNickname, mBinding.avatarMoment -> {
                this.moment?.run {
                    UserProfileActivity.launch(
                        this@NormalMomentActivity,
                        8,
                        userId = if (this.sourceUserId > 0) this.sourceUserId else this.userId
                    )

                    AnalyticsManager.reportProfileSource("1")
                }
            }

            // Showing the panel runs the animated path; hiding it is instant.
            mBinding.layoutInput.ivCommentEmoji -> {
                if (!isEmojiVisible) {
                    showEmojiKeyboard()
                } else {
                    animateEmojiHide(0)
                }
            }

            // Sends a single key-down delete, which removes one character before the cursor just
            // as a key press would.
            mBinding.flEmojiLayout.flEmojiDelete -> {
                val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                mBinding.layoutInput.etCommentInput.dispatchKeyEvent(event)
            }
        }
    }

    /**
     * The count is hidden at zero, otherwise it shows the formatted count text.
     */
    private fun updateCommentCount(it: Moment) {
        if (it.commentCount > 0) {
            mBinding.tvMomentCommentCount.text = it.commentCountText
            mBinding.tvMomentCommentCount.setVisible2(true)
        } else {
            mBinding.tvMomentCommentCount.setVisible2(false)
        }
    }

    /**
     * Runs on each momentDetail emission. The load-more listener and menu dialog are rebuilt with
     * this moment, so they capture its id. The picture pager is only rebuilt when the list differs
     * from lastPics.
     */
    fun bindMoment() {
        val moment = this.moment
        if (moment != null) {
            mBinding.refreshLayoutComment.setOnLoadMoreListener { _ ->
                getMomentViewModel().loadComments(this@NormalMomentActivity.isSelfMoment, moment.momentId)
            }

            val mine = moment.userId == LoginUserManager.getUserId2()
            reportMomentDialog = MomentItemMenu(1, mine, this).apply {
                setOnActionListener(MomentDetailMenuAction(mine, this@NormalMomentActivity, moment))
            }

            if (!moment.pics.isNullOrEmpty()) {
                mBinding.viewpagerMomentPics.setVisible2(true)
                mBinding.tvMomentPicsIndex.setVisible2(true)

                val pics = moment.pics!!
                picUrls.clear()
                picUrls.addAll(pics)

                // Lists are compared by content. The kept page is clamped to the valid range; for
                // example, page 5 with 3 pictures becomes index 2 and shows the third of three.
                if (pics == lastPics) {
                    val page = mBinding.viewpagerMomentPics.currentItem.coerceIn(0, (picUrls.size - 1).coerceAtLeast(0))
                    mBinding.tvMomentPicsIndex.text = getResString(R.string.photo_index, (page + 1), picUrls.size)
                } else {
                    lastPics = pics.toList()
                    mBinding.tvMomentPicsIndex.text = getResString(R.string.photo_index, 1, picUrls.size)
                    picsAdapter = PicsAdapter()
                    mBinding.viewpagerMomentPics.adapter = picsAdapter
                    if (!pageChangeRegistered) {
                        pageChangeRegistered = true
                        // Reads picUrls when it fires, so its count stays right after later list
                        // changes.
                        mBinding.viewpagerMomentPics.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                mBinding.tvMomentPicsIndex.text =
                                    getResString(R.string.photo_index, position + 1, picUrls.size)
                            }
                        })
                    }

                    // The pager height can only grow: each loaded image can raise it to its
                    // computed height, but never lower it.
                    picsAdapter?.onPicSizeChanged = { w, h ->
                        val targetH = computeImageHeightFor(w, h)
                        if (mBinding.viewpagerMomentPics.height < targetH) {
                            mBinding.viewpagerMomentPics.layoutParams.height = targetH
                        }
                    }
                }
            } else {
                // With no pictures, the adapter and cache are dropped and the pager and index are
                // hidden.
                lastPics = null
                picsAdapter = null
                mBinding.viewpagerMomentPics.adapter = null
                mBinding.viewpagerMomentPics.setVisible2(false)
                mBinding.tvMomentPicsIndex.setVisible2(false)
            }

            mBinding.avatarMoment.setPendant(PendantHelper.getPendantUrl(moment.pendant))
            // Self moments show the official avatar, the "my moment" title, a plain nickname style
            // and no verify badge.
            if (isSelfMoment) {
                ImageLoader.loadImage(
                    mBinding.avatarMoment,
                    AvatarDefaults.OFFICIAL_AVATAR,
                    true
                )
                mBinding.tvMomentNickname.text = ScreenUtils.getString(this@NormalMomentActivity, R.string.title_my_moment)
                mBinding.tvMomentNickname.setVipNickname(0, false)
                mBinding.ivVerifyMoment.setVisible2(false)
            } else {
                moment.avatar?.let { url ->
                    ImageLoader.loadImage(
                        mBinding.avatarMoment,
                        url,
                        true
                    )
                }
                mBinding.tvMomentNickname.text = moment.nickname

                val vip = moment.isSvip

                // The VIP nickname style is applied only when isSvip is non-null.
                vip?.let { svip ->
                    mBinding.tvMomentNickname.setVipNickname(moment.vipLevel, svip)
                }

                if (moment.verified != 1) {
                    mBinding.ivVerifyMoment.visibility = View.GONE
                } else {
                    mBinding.ivVerifyMoment.visibility = View.VISIBLE
                }
            }

            mBinding.tvMomentAge.setAge(moment.age)
            // Gender 1 gets the boy icon; any other value gets the girl icon.
            mBinding.ivGenderMoment.setImageResource(
                if (moment.gender == 1)
                    R.drawable.icon_gender_boy_in_moment
                else
                    R.drawable.icon_gender_girl_in_moment
            )
            mBinding.ivLevelMoment.setLevel(moment.level)

            mBinding.ivVipMoment.setVisible2(CoinFormatter.isVip(moment.vipLevel))

            // For self moments, these are hidden after being set above, so the self check wins.
            if (isSelfMoment) {
                mBinding.tvMomentAge.setVisible2(false)
                mBinding.ivGenderMoment.setVisible2(false)
                mBinding.ivLevelMoment.setVisible2(false)

                mBinding.ivVerifyMoment.setVisible2(false)
                mBinding.ivVipMoment.setVisible2(false)
            }

            mBinding.tvMomentPostTime.text = DateUtil.formatTime(this@NormalMomentActivity, moment.createTime, true)

            // Chat is offered only for a non-self moment that is not the user's own, and only when
            // the user's gender differs from the author's.
            mBinding.tvMomentToChat.setVisible2(
                !isSelfMoment &&
                        this@NormalMomentActivity.moment!!.userId != LoginUserManager.getUserId2() &&
                        LoginUserManager.getGender2() != this@NormalMomentActivity.moment!!.gender
            )

            // The text is bound before the moment is pushed back to the ViewModel and before the
            // counts and like icon refresh.
            bindContent(moment)

            getMomentViewModel().updateMoment(moment)

            updateCommentCount(moment)

            updateLikes(moment)
        }
    }

    /**
     * The translation is shown only when it is non-empty and showTranslated is set. Self moments
     * get linkified text with LinkMovementMethod so the links respond to taps. Other moments get
     * plain text, and empty content hides the view. The translate control is hidden for self
     * moments and wired up for all others.
     */
    private fun bindContent(m: Moment) {
        mBinding.tvTranslateMoment.bindMoment(m)
        if (m.content.isNotEmpty()) {
            mBinding.tvMomentDetailContent.setVisible2(true)

            if (m.translatedContent?.isNotEmpty() == true && m.showTranslated) {
                mBinding.tvMomentDetailContent.text = m.translatedContent
            } else {
                if (isSelfMoment) {
                    mBinding.tvMomentDetailContent.text = ""

                    LinkifyHelper.bindLinkText(
                        m.content,
                        mBinding.tvMomentDetailContent,
                        m.createTime,
                        true
                    )
                    mBinding.tvMomentDetailContent.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    mBinding.tvMomentDetailContent.text = m.content
                }
            }
        } else {
            mBinding.tvMomentDetailContent.setVisible2(false)
        }

        if (isSelfMoment) {
            mBinding.tvTranslateMoment.setVisible2(false)
        } else {
            bindTranslate(m)
        }
    }

    /**
     * Each call replaces both handlers with new ones bound to the given moment and this screen.
     */
    private fun bindTranslate(m: Moment) {
        mBinding.tvTranslateMoment.onClickEvent =
            TranslateClickAction(
                m,
                this
            )
        mBinding.tvTranslateMoment.onChangeShowEvent =
            MomentToggleCallback(
                m,
                this
            )
    }

    /**
     * Reads the outer picUrls list, so its items follow whatever bindMoment last stored.
     */
    inner class PicsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Called with each image's loaded width and height. bindMoment uses it to grow the pager.
         */
        var onPicSizeChanged: ((Int, Int) -> Unit)? = null
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return PicViewHolder(
                ItemNormalMomentPicBinding.inflate(layoutInflater, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return picUrls.size
        }

        /**
         * Each bind reports the loaded size of its image to onPicSizeChanged and opens the
         * full-screen viewer on tap.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is PicViewHolder) return

            ImageLoader.loadWithSize(
                AvatarUrls.getImageUrl(picUrls[position]),
                holder.binding.ivMomentPicture
            ) { w, h -> onPicSizeChanged?.invoke(w, h) }

            holder.binding.root.setOnClickListener {
                onPicClick(this@NormalMomentActivity, position, it)
            }
        }

        /**
         * Opens the viewer at the tapped position over the whole list. The view argument is not
         * read.
         */
        private fun onPicClick(
            normalMomentActivity: NormalMomentActivity,
            position: Int,
            view: View
        ) {
            PicsViewpagerActivity.start(normalMomentActivity, normalMomentActivity.picUrls, position)
        }
    }

    /**
     * The target box is screen width by width × 500/375. A width or height of 0 falls back to the
     * box size. Images wider than the box's 0.75 ratio get their height scaled to the screen
     * width; all others get the full box height. On a 1080px screen the box height is 1440: a
     * 1000×500 image gives 540, a 600×1200 image gives 1440, and 0×0 gives 1440.
     */
    private fun computeImageHeightFor(w: Int, h: Int): Int {
        val screenW = ScreenUtils.screenWidth()
        val defaultH = screenW * 500 / 375
        val width = if (w == 0) screenW else w
        val height = if (h == 0) defaultH else h
        val maxW = ScreenUtils.screenWidth()
        val maxH = maxW * 500 / 375
        val maxRatio = maxW * 1.0f / maxH
        val imageRatio = width * 1.0f / height
        return if (imageRatio > maxRatio) {
            maxW * height / width
        } else {
            maxH
        }
    }

    /**
     * Returns RESULT_OK with the moment, including any local like or count changes. A null moment
     * puts a null extra.
     */
    fun finishWithResult() {
        val data = Intent()
        data.putExtra("key_normal_moment_detail", moment)

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Sets result code 103 with the moment, then finishes 1000 ms later. The toast that onEvent
     * shows just before this call therefore appears while the screen is still open.
     */
    fun finishWithDetail() {
        val data = Intent()
        data.putExtra("key_normal_moment_detail", moment)

        setResult(103, data)
        window.decorView.postDelayed({
            finish()
        }, 1_000)
    }

    /**
     * Holds the picture item binding so onBindViewHolder can reach the image view.
     */
    class PicViewHolder(val binding: ItemNormalMomentPicBinding) :
        RecyclerView.ViewHolder(binding.root)


}
