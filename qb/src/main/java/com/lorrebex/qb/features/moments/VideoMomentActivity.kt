/*
 * The screen keeps one Moment object and edits it in place; likes, comment counts and translation
 * state change on it, and updateCounts or bindContent redraw the views. initView shows the moment
 * passed in at once, then MomentViewModel fetches the fresh detail and the comments, and its
 * LiveData and events 102, 104 and 106 drive the rest. A single onClick serves every tappable
 * view. When the screen closes, the moment in its final state goes back in the result.
 */
package com.lorrebex.qb.features.moments

import adapter.CommentAdapter
import adapter.TopicsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.Comment
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.net.TranslateRequest
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.setVisible2
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityVideoMomentBinding
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.chat.EmojiAdapter
import com.lorrebex.qb.features.report.ReportActivity
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.ActionGuard
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.setAge
import com.lorrebex.qb.setLevel
import com.lorrebex.qb.setVipNickname
import com.lorrebex.qb.shake
import com.lorrebex.qb.util.PendantHelper
import dialog.MomentItemMenu
import kotlinx.coroutines.launch

/**
 * A video moment: the video plays looping with its progress under it, the author, text, topics, like and comment
 * counts over the bottom; the comment button opens the moment's text and comments with the comment input. Back
 * returns the moment as it stands, as [NormalMomentActivity] does.
 */
class VideoMomentActivity : BaseActivity<ActivityVideoMomentBinding>(), View.OnClickListener {
    /**
     * Null until read from the intent; while null, initView binds nothing and every click is
     * ignored. It is replaced by the fetched detail.
     */
    private var moment: Moment? = null
    private val viewModel by viewModels<MomentViewModel>()
    private val topicsAdapter = TopicsAdapter()
    private val detailTopicsAdapter = TopicsAdapter()
    private val commentAdapter = CommentAdapter()
    /**
     * The comment being answered; null means the next post comments on the moment itself.
     */
    private var replyTarget: Comment? = null
    /**
     * Used when reporting the moment: a completed report closes this screen as well.
     */
    private val closeOnResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) finish()
    }
    /**
     * Comment reports need no follow-up, so their result is dropped.
     */
    private val ignoreResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun isStatusBarFitted(): Boolean = false

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        moment = intent.getSerializableExtra(MomentDetailLauncher.Key.MOMENT) as? Moment
        // All these views share onClick, which tells them apart by identity.
        listOf(mBinding.ivVideoMomentGoBack, mBinding.ivMomentMore, mBinding.ivMomentDetailMore, mBinding.avatarMoment,
            mBinding.tvMomentNickname, mBinding.llChat, mBinding.ivVMomentLike, mBinding.tvVMomentLike,
            mBinding.ivVMomentComment, mBinding.tvVMomentComment, mBinding.tvShow, mBinding.layoutInput.ivMomentLike,
            mBinding.layoutInput.ivCommentPost, mBinding.layoutInput.ivCommentEmoji, mBinding.flEmojiLayout.flEmojiDelete,
            mBinding.tvMomentCommentTxt, mBinding.tvMomentCommentCount).forEach { it.setOnClickListener(this) }
        mBinding.toolbarMomentContent.setLeftBtn { mBinding.clVideoMomentContent.setVisible2(false) }

        mBinding.rvVMomentTopics.layoutManager = FlexboxLayoutManager(this)
        mBinding.rvVMomentTopics.adapter = topicsAdapter
        mBinding.rvMomentTopics.layoutManager = FlexboxLayoutManager(this)
        mBinding.rvMomentTopics.adapter = detailTopicsAdapter
        // The topic rows over the video and in the panel both open the same topic page.
        val openTopic: (com.lorrebex.libs.net.Topic) -> Unit = { TopicDetailsActivity.startTopicDetails(this, it.topicId) }
        topicsAdapter.setOnTopicClickListener(openTopic)
        detailTopicsAdapter.setOnTopicClickListener(openTopic)

        mBinding.rvComments.layoutManager = LinearLayoutManager(this)
        mBinding.rvComments.adapter = commentAdapter
        commentAdapter.setOnAvatarClickListener { UserProfileActivity.launch(this, 9, it) }
        // Passes the comment's current like state, and likeComment sends the opposite.
        commentAdapter.setOnLikeClickListener { viewModel.likeComment(false, it.id, it.isLiked) }
        commentAdapter.setOnMoreClickListener { comment ->
            val isMine = comment.userId == LoginUserManager.getUserId2()
            // The menu action deletes the viewer's own comment and reports anyone else's.
            MomentItemMenu(2, isMine, this).apply {
                setOnActionListener {
                    if (isMine) viewModel.deleteComment(false, comment)
                    else {
                        ReportActivity.start(this@VideoMomentActivity, 3, comment.userId.toString(), comment.id, comment.content ?: "", ignoreResultLauncher)
                        AnalyticsManager.logReport("3")
                    }
                }
                show()
            }
        }
        // Replies are offered only on other users' comments. The input is cleared, its hint names
        // the author, or an anonymous user when nameVisible is not 1, and replyTarget is set for
        // the next post.
        commentAdapter.setOnReplyClickListener { comment ->
            if (comment.userId != LoginUserManager.getUserId2()) {
                mBinding.layoutInput.etCommentInput.text.clear()
                mBinding.layoutInput.etCommentInput.hint = getResString(R.string.you_comment,
                    if (comment.nameVisible == 1) comment.nickname ?: "" else getString(R.string.anonymous_user))
                showKeyboard(mBinding.layoutInput.etCommentInput)
                replyTarget = comment
            }
        }
        // Comments are capped at 200 characters, and the post button shows only while there is
        // text.
        mBinding.layoutInput.etCommentInput.filters = arrayOf(InputFilter.LengthFilter(200))
        mBinding.layoutInput.etCommentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = mBinding.layoutInput.ivCommentPost.setVisible2(!s.isNullOrEmpty())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding.flEmojiLayout.rvEmojiList.layoutManager = GridLayoutManager(this, 8)
        mBinding.flEmojiLayout.rvEmojiList.adapter = EmojiAdapter().apply {
            setOnEmojiClick(object : EmojiAdapter.OnEmojiClickListener {
                override fun onEmojiClick(string: String) {
                    // The emoji is appended at the end of the input, not at the cursor.
                    mBinding.layoutInput.etCommentInput.append(string)
                }
            })
        }

        // The player reports its progress to the bar under it.
        mBinding.videoPlayMoment.setOnProgress { mBinding.progressView.setProgress(it) }
        // The fetched moment replaces the intent copy but takes over its translation state, so a
        // translation made before the fetch stays shown.
        viewModel.momentDetail.observe(this) { m ->
            moment?.let { m.showTranslated = it.showTranslated; m.translatedContent = it.translatedContent }
            moment = m
            bindMoment(m)
        }
        // Every load replaces the whole list.
        viewModel.comments.observe(this) { commentAdapter.setItems(it.orEmpty()) }
        // A new comment or reply goes to the top, the count rises by one, and the input goes back
        // to commenting on the moment.
        viewModel.postedComment.observe(this) { comment ->
            moment?.let { it.commentCount++; updateCounts(it) }
            commentAdapter.addItem(0, comment!!)
            showToast(R.string.moment_comment_posted)
            mBinding.layoutInput.etCommentInput.setText("")
            mBinding.layoutInput.etCommentInput.hint = getResString(R.string.comment_hint_txt)
            replyTarget = null
            hideKeyboard()
        }
        // Without a moment in the intent, nothing is played or loaded.
        val m = moment ?: return
        mBinding.videoPlayMoment.setVideoUrl(AvatarUrls.fullUrl(m.videoUrl))
        // Load more fetches the whole comment list again and ends through event 102.
        mBinding.refreshLayoutComment.setOnLoadMoreListener { viewModel.loadComments(false, m.momentId) }
        // The intent copy is shown at once, and the fetched detail redraws it when it arrives.
        bindMoment(m)
        viewModel.loadMomentDetail(false, m.momentId)
        viewModel.loadComments(false, m.momentId)
    }

    private fun bindMoment(m: Moment) {
        mBinding.avatarMoment.setPendant(PendantHelper.getPendantUrl(m.pendant))
        m.avatar?.let { ImageLoader.loadImage(mBinding.avatarMoment, it, true) }
        mBinding.tvMomentNickname.text = m.nickname
        m.isSvip?.let { mBinding.tvMomentNickname.setVipNickname(m.vipLevel, it) }
        mBinding.tvMomentAge.setAge(m.age)
        mBinding.ivGenderMoment.setImageResource(if (m.gender == 1) R.drawable.icon_gender_boy_in_moment else R.drawable.icon_gender_girl_in_moment)
        mBinding.ivLevelMoment.setLevel(m.level)
        mBinding.ivVerifyMoment.setVisible2(m.verified == 1)
        mBinding.ivVipMoment.setVisible2(CoinFormatter.isVip(m.vipLevel))
        mBinding.tvMomentPostTime.text = DateUtil.formatTime(this, m.createTime, true)
        // Both time labels show the same text.
        mBinding.tvMomentDetailPostTime.text = mBinding.tvMomentPostTime.text
        // Chat is offered on another user's moment when the viewer's gender differs from the author's.
        val mine = m.userId == LoginUserManager.getUserId2()
        mBinding.llChat.setVisible2(!mine && LoginUserManager.getGender2() != m.gender)
        topicsAdapter.replaceItems(m.topics.orEmpty())
        detailTopicsAdapter.replaceItems(m.topics.orEmpty())
        bindContent(m)
        updateCounts(m)
    }

    private fun bindContent(m: Moment) {
        // The translation replaces the text only while showTranslated is on and a translation
        // exists; otherwise the original shows.
        val text = if (m.showTranslated && !m.translatedContent.isNullOrEmpty()) m.translatedContent else m.content
        // Visibility follows the original text, so a moment without text hides both labels.
        mBinding.llContent.setVisible2(m.content.isNotEmpty())
        mBinding.tvVMomentContent.text = text
        mBinding.tvMomentDetailContent.text = text
        mBinding.tvMomentDetailContent.setVisible2(m.content.isNotEmpty())
        // The translate labels over the video and in the panel act on the same moment, so toggling
        // either one redraws both texts.
        for (view in listOf(mBinding.tvTranslateMoment, mBinding.tvMomentDetailTranslate)) {
            view.bindMoment(m)
            view.onClickEvent = { translate(m) }
            view.onChangeShowEvent = { shown -> m.showTranslated = shown; bindContent(m) }
        }
    }

    /** The text goes to the translation service in the app's language, as [TranslateClickAction] does. */
    private fun translate(m: Moment) {
        // A thrown error counts as failure; only a success with code 0 and a text stores the
        // translation.
        lifecycleScope.launch {
            val r = runCatching {
                ApiClient.service.translate(TranslateRequest(srcText = m.content, targetLanguage = ScreenUtils.getLanguage(), devId = ScreenUtils.getDeviceId()))
            }.getOrNull()
            val text = r?.data?.text
            m.translatedContent = if (r?.isSuccess == true && r.data?.code == 0 && text != null) text else "-1error"
            m.showTranslated = m.translatedContent != "-1error"
            bindContent(m)
        }
    }

    private fun updateCounts(m: Moment) {
        // The overlay and the panel show the same counts and the same like icon.
        mBinding.tvVMomentLike.text = m.likeCountText
        mBinding.tvMomentLikesCount.text = m.likeCountText
        mBinding.tvVMomentComment.text = m.commentCountText
        mBinding.tvMomentCommentCount.text = m.commentCountText
        val icon = if (m.isLiked) R.drawable.icon_like_moment else R.drawable.icon_moment_like
        mBinding.ivVMomentLike.setImageResource(icon)
        mBinding.layoutInput.ivMomentLike.setImageResource(icon)
    }

    override fun onClick(v: View?) {
        // Clicks do nothing until a moment is known.
        val m = moment ?: return
        when (v) {
            mBinding.ivVideoMomentGoBack -> finishWithResult()
            mBinding.ivMomentMore, mBinding.ivMomentDetailMore -> {
                val mine = m.userId == LoginUserManager.getUserId2()
                MomentItemMenu(1, mine, this).apply {
                    setOnActionListener {
                        // Deleting reports back through event 104. Other users' moments are
                        // reported instead, and a finished report closes this screen.
                        if (mine) viewModel.deleteMoment(m.momentId)
                        else {
                            ReportActivity.start(this@VideoMomentActivity, 2, m.userId.toString(), m.momentId, m.content, closeOnResultLauncher)
                            AnalyticsManager.logReport("2")
                        }
                    }
                    show()
                }
            }
            mBinding.avatarMoment, mBinding.tvMomentNickname -> {
                // Opens the source user when sourceUserId is above 0, and otherwise the author:
                // with sourceUserId 0 and userId 42, user 42 opens.
                UserProfileActivity.launch(this, 8, if (m.sourceUserId > 0) m.sourceUserId else m.userId)
                AnalyticsManager.reportProfileSource("1")
            }
            mBinding.llChat -> {
                ChatStarter.startChat(this, m.userId.toString(), "5", false, m.momentId)
                AnalyticsManager.reportChatSource("2")
            }
            // The like flips at once and the count moves by one; the server is told after.
            mBinding.ivVMomentLike, mBinding.tvVMomentLike, mBinding.layoutInput.ivMomentLike -> {
                // The count moves before the flag flips: a liked moment with 10 likes becomes
                // unliked with 9.
                m.likeCount += if (m.isLiked) -1 else 1
                m.isLiked = !m.isLiked
                updateCounts(m)
                (v as? android.widget.ImageView)?.shake()
                // moment.isLiked now holds the new state, which is what likeMoment sends. Only the
                // icons shake when tapped, not the count text.
                viewModel.likeMoment(false, m)
            }
            mBinding.ivVMomentComment, mBinding.tvVMomentComment, mBinding.tvShow -> mBinding.clVideoMomentContent.setVisible2(true)
            mBinding.tvMomentCommentTxt, mBinding.tvMomentCommentCount -> {
                // Clears any reply target and returns the input to commenting on the moment.
                replyTarget = null
                mBinding.layoutInput.etCommentInput.hint = getResString(R.string.comment_hint_txt)
            }
            mBinding.layoutInput.ivCommentPost -> {
                // Restricted or muted users cannot post; the tap is ignored.
                if (ActionGuard.isRestricted() || ActionGuard.isMuted()) return
                val text = mBinding.layoutInput.etCommentInput.text?.toString()
                if (text.isNullOrEmpty()) return
                val target = replyTarget
                if (target != null) viewModel.replyComment(this, m, false, target.id, text, target.userId, target.nickname ?: "")
                else viewModel.postComment(this, m, false, m.momentId, text)
            }
            // Toggles the emoji grid.
            mBinding.layoutInput.ivCommentEmoji -> mBinding.flEmojiLayout.root.setVisible2(mBinding.flEmojiLayout.root.visibility != View.VISIBLE)
            // Deletes as a backspace key press would, removing the character before the cursor.
            mBinding.flEmojiLayout.flEmojiDelete ->
                mBinding.layoutInput.etCommentInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }

    override fun onEvent(data: BaseEvent.BaseEventData) {
        when (data.code) {
            // Ends the load-more indicator whether or not the load worked.
            102 -> mBinding.refreshLayoutComment.finishLoadMore()
            104 -> {
                showToast(R.string.moment_comment_deleted)
                // The caller gets result code 103 with the moment, and the screen closes a second
                // later, after the toast has appeared.
                setResult(103, Intent().putExtra(MomentDetailLauncher.Key.MOMENT, moment))
                window.decorView.postDelayed({ finish() }, 1_000)
            }
            106 -> {
                showToast(R.string.moment_comment_deleted)
                // The payload is the comment object sent with the delete request, so the adapter
                // removes that same item.
                commentAdapter.removeItem(data.payload as Comment)
                moment?.let { it.commentCount--; updateCounts(it) }
            }
        }
    }

    /** Back closes the comments first, then the screen with the moment as it stands now. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is handled here; other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        if (mBinding.clVideoMomentContent.visibility == View.VISIBLE) mBinding.clVideoMomentContent.setVisible2(false)
        else finishWithResult()
        return true
    }

    private fun finishWithResult() {
        // The caller receives the moment with its changed likes, comment count and translation
        // state.
        setResult(RESULT_OK, Intent().putExtra(MomentDetailLauncher.Key.MOMENT, moment))
        finish()
    }

    override fun onDestroy() {
        // The player is released before the rest of the activity is torn down.
        mBinding.videoPlayMoment.release()
        super.onDestroy()
    }

    companion object {
        fun start(context: BaseActivity<*>, from: Int, launcher: ActivityResultLauncher<Intent>?, moment: Moment) {
            val intent = Intent(context, VideoMomentActivity::class.java)
                .putExtra(MomentDetailLauncher.Key.FROM, from).putExtra(MomentDetailLauncher.Key.MOMENT, moment)
            // With a launcher, the caller gets the result back; without one, the screen starts
            // plainly and its result goes nowhere.
            launcher?.launch(intent) ?: context.startActivity(intent)
        }
    }
}
