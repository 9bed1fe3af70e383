/*
 * Runs a one-to-one chat screen. initView reads the partner from the extras, creates ChatViewModel
 * and UserMoreViewModel, and wires views to app.chat helpers that read and change this activity's
 * public state. initData loads the history, the partner's profile and the chat session. The view
 * model's LiveData events flow to observer helpers that update the list, the panels and the title.
 * The voice, emoji and more-feature panels share the keyboard's space: each toggle hides the
 * others and waits 200 ms for the keyboard to go. Media, private-photo and gift results come back
 * through onActivityResult and gift callbacks and leave through the view model.
 */
package com.obnotro.vc.func.chat

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.AlbumPhoto
import app.album.AlbumVideo
import app.beauty.util.FaceAppUtils
import app.chat.ChatBackClickListener
import app.chat.ChatBuyObserver
import app.chat.ChatContentListener
import app.chat.ChatCustomMessageObserver
import app.chat.ChatInputClearObserver
import app.chat.ChatLoadMoreListener
import app.chat.ChatLoadTask
import app.chat.ChatLoadingObserver
import app.chat.ChatMessageListObserver
import app.chat.ChatMessageObserver
import app.chat.ChatMessageUpdateObserver
import app.chat.ChatMessagesObserver
import app.chat.ChatRefreshTask
import app.chat.ChatReloadTask
import app.chat.EmojiAnimatorListener
import app.chat.EmojiInsertListener
import app.chat.EmojiShowAnimatorListener
import app.chat.FileMessageObserver
import app.chat.GiftSelectListener
import app.chat.GiftUnlockObserver
import app.chat.HidePanelRunnable
import app.chat.InputTextWatcher
import app.chat.KeyboardListener
import app.chat.MoreFeatureAnimatorListener
import app.chat.MoreFeatureShowAnimatorListener
import app.chat.ProfileSaveLambda
import app.chat.QuickMsgClickListener
import app.chat.QuickMsgShowObserver
import app.chat.QuickMsgVisibilityObserver
import app.chat.RecordAudioPermissionAction
import app.chat.SetInputTextAction
import app.chat.ShowEmojiRunnable
import app.chat.ShowGiftDialogHandler
import app.chat.ShowMoreFeatureRunnable
import app.chat.ShowQuickMsgAction
import app.chat.TranslateGuideCheck
import app.chat.UserProfileObserver
import app.chat.VoiceRecordListener
import app.chat.fetchTargetProfile
import app.chat.loadUserMoreProfile
import app.chat.room.controller.AudioPlayer
import app.chat.room.controller.KeyboardHeightTracker as SoftKeyboardUtils
import app.gift.GiftUtil
import app.im.message.MessageSender
import app.im.message.launchWithCallbacks
import app.im.model.BaseMessage
import app.im.session.WalletManager
import app.image.MMKVProperty
import app.image.VoiceRecorder
import app.user.info.UserInfoMgr
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.obnotro.common.base.BaseActivity
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.im.bean.message.SoundMessage
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.GiftBean
import com.obnotro.im.bean.message.custom.RequestGiftBean
import com.obnotro.vc.bean.Gift
import com.obnotro.vc.bean.QuickMsg
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.databinding.ActivityChatBinding
import com.obnotro.vc.databinding.LayoutQuickMsgBinding
import com.obnotro.vc.dialog.ChatReportDialog
import com.obnotro.vc.func.adapter.EmojiListAdapter
import com.obnotro.vc.func.album.SelectAlbumActivity
import com.obnotro.vc.func.userprofile.UserMoreViewModel
import com.obnotro.vc.func.userprofile.dialog.BlockDialog
import com.obnotro.vc.func.userprofile.dialog.ReportDialog
import com.obnotro.vc.widget.RequestGiftView
import com.video.andr.R
import im.message.TextMessage
import kotlin.reflect.KProperty

/**
 * The chat with one partner. The partner comes in the extras (uid, and when the caller has it,
 * name, avatar, age, gender and online status). The screen runs on [ChatViewModel]; the app.chat
 * helpers it creates read and set the members below.
 */
class ChatActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityChatBinding
    /**
     * Assigned in initView before any helper or observer is created. quickMsgDialog and every
     * observer helper depend on it being set.
     */
    lateinit var viewModel: ChatViewModel
    lateinit var mUserMoreViewModel: UserMoreViewModel
    lateinit var softKeyboardUtils: SoftKeyboardUtils

    /** The partner's IM user id. */
    @JvmField var uid = "0"
    /**
     * Starts from the extras and is replaced by the profile's nickname once initData's lookup
     * returns; gift requests show this name.
     */
    @JvmField var userName: String? = null
    /**
     * Set by initData's UserInfoMgr lookup. While null, the follow and report buttons do nothing.
     */
    @JvmField var userProfile: UserProfile? = null
    /** The partner's profile as the server last gave it (UserProfileObserver). */
    @JvmField var targetProfile: UserProfile? = null
    /** The caller's online status wins over the profile's when the extras carry one. */
    @JvmField var onlineStatus: UserOnlineStatus? = null
    @JvmField var hasOnlineStatus = false
    /**
     * The entrance tag from the extras; this class only stores it.
     */
    var entrance: String? = null
    var isFromRecommend = false
    /**
     * Carries every delayed panel runnable and reload task; onDestroy drops everything still
     * queued.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var popupWindow: PopupWindow? = null
    /** The notification prompt, once ChatNotificationObserver has inflated it. */
    @JvmField var notificationBinding: com.obnotro.vc.databinding.LayoutChatNotificationBinding? = null

    /** Whether the follow tip may still show; the private-photo guide shows once. */
    @JvmField val followTipPref = MMKVProperty.ofUser("KEY_CHAT_FOLLOW_TIP", true)
    /**
     * Both prefs are stored per user through MMKVProperty.ofUser and default to true.
     */
    @JvmField val privatePhotoGuidePref = MMKVProperty.ofUser("KEY_PRIVATE_PHOTO_GUIDE", true)

    /**
     * A Lazy, so the dialog is built on first .value, after initView has set viewModel.
     */
    val quickMsgDialog = lazy { QuickMsgDialog(this, viewModel) }
    /** The quick-message bar above the input, once QuickMsgShowObserver has inflated it. */
    @JvmField var quickMsgBinding: LayoutQuickMsgBinding? = null
    /** The translate guide shows at most once per screen (TranslateGuideCheck). */
    var firstShowInputTranslateDialog = true
    /** Tells the translate bar the language of the partner's last text (TranslateBarView.setLastMessage). */
    val languageIdentifier: LanguageIdentifier by lazy { LanguageIdentification.getClient() }

    /** A points user sees the price on gifts shown in the chat. */
    var isPointsUser = false
    /**
     * The panel flags are read by the toggles and the helpers; hidePanels resets all three
     * together.
     */
    var voicePanelShown = false
    var emojiPanelShown = false
    var isMoreFeaturePanelShown = false
    /** True while a voice message is being recorded. */
    var soundPlaying = false
    /**
     * Stays 0 until KeyboardListener reports a height; adjustMediaHeights does nothing while it is
     * 0.
     */
    var keyboardHeight = 0
    /** The translate feature (more-feature item 5) is on. */
    var isTranslatorShow = false
    var currentSoundMessage: SoundMessage? = null
    /** The message rows; they call back through ChatContentListener. */
    @JvmField var contentAdapter: ChatContentAdapter? = null
    /** Translations of received texts by message id: first the detected language, second the translation. */
    val translateCache = HashMap<String, Pair<String?, String?>>()
    /** The voice messages' player. */
    val keyboardListener: AudioPlayer get() = AudioPlayer.instance
    /**
     * The files the album and camera flows write to; onMediaResult sends them when the result
     * intent carries no usable item.
     */
    var pendingAlbumPath: String? = null
    var pendingCameraPath: String? = null
    /**
     * The four request codes, 1111 to 1114, must stay distinct, because onActivityResult routes
     * results only by code.
     */
    val requestCodeAlbum = 1111
    val requestCodeCamera = 1112
    /** The more-feature panel's entries: those the chat joins (item 5 is the translator). */
    val featureAdapter = ChatFeatureAdapter(listOf(1, 2, 4, 5))
    /** Made on the first press of the record button (VoiceRecordListener); the last take. */
    var voiceRecorder: VoiceRecorder? = null
    var voiceResult: VoiceRecorder.Result? = null
    /** The private photo: picked from the album, then given its gift and sent from PrivatePhotoActivity. */
    val requestCodePrivateAlbum = 1113
    val requestCodePrivatePhoto = 1114
    /** The partner's gift request above the input, and the request it shows. */
    val requestGiftView: RequestGiftView get() = findViewById(R.id.chat_request_gift)
    var requestedGift: RequestGiftBean? = null

    override fun createContentView(): View {
        binding = ActivityChatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // A missing uid becomes "0". Later steps treat a non-numeric uid as -1 or 0 depending on
        // the call.
        uid = intent.getStringExtra(KEY_CHAT_UID_NAME) ?: "0"
        userName = intent.getStringExtra(keyChatUsername)
        entrance = intent.getStringExtra(keyEntrance)
        isFromRecommend = intent.getBooleanExtra(keyFromRecommend, false)
        @Suppress("DEPRECATION")
        onlineStatus = intent.getParcelableExtra(keyChatOnlineStatus)
        // Here the flag is set by a non-null status, unlike the call screen, where the mere
        // presence of the key sets it.
        hasOnlineStatus = onlineStatus != null
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        // The view model needs the partner before any observer or load task uses it.
        viewModel.targetUserId = uid
        mUserMoreViewModel = ViewModelProvider(this)[UserMoreViewModel::class.java]
        // Shares one UserMoreViewModel between the screen, its dialogs and the view model.
        viewModel.userMoreViewModel = mUserMoreViewModel
        softKeyboardUtils = SoftKeyboardUtils(this)
        // The adapter gets its listener before it goes on the list, so the first rows already
        // report clicks.
        contentAdapter = ChatContentAdapter(this).also { it.listener = ChatContentListener(this) }
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = contentAdapter
        binding.ivBack.setOnClickListener(ChatBackClickListener(this))
        // The title starts from the extras with no state or VIP mark; initData redraws it once the
        // profile arrives.
        updateTitle(userName, onlineStatus, null, false)
        // Without an avatar extra, the avatar waits for the profile lookup in initData.
        intent.getStringExtra(keyChatAvatar)?.let { FaceAppUtils.loadWithPlaceholder(binding.ivAvatar, it, R.drawable.ph_image) }
        initQuickMsg()
        initTranslateBar()
        initActions()
        initGifts()
        initMedia()
        initInput()
        observeMessages()
    }

    /**
     * The input row: Send (shown while there is text: InputTextWatcher), the more-feature button and
     * its panel; the keyboard's height; the list goes back through the history when scrolled to its
     * top (ChatLoadMoreListener) and reloads the newest page when pulled down (ChatRefreshTask).
     */
    private fun initInput() {
        // The translate bar adds its own watcher to the same EditText in initTranslateBar; both
        // see every change.
        binding.inputView.editText.addTextChangedListener(InputTextWatcher(this))
        binding.ivSend.setOnClickListener { sendText() }
        binding.ivMoreFeature.setOnClickListener { toggleMoreFeaturePanel() }
        softKeyboardUtils.listener = KeyboardListener(this)
        featureAdapter.onFeature5Click = { toggleTranslator() }
        // The more-feature grid has 4 columns and the emoji grid has 8.
        binding.layoutMoreFeature.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.layoutMoreFeature.recyclerView.adapter = featureAdapter
        // Turns on history paging at the top of the list.
        binding.rvChat.setLoadMore(true)
        binding.rvChat.setLoadListen(ChatLoadMoreListener(this))
        // A tap on the messages closes the panels and the keyboard.
        binding.rvChat.clickListener = View.OnClickListener { hidePanels(); mainHandler.post(HidePanelRunnable(this)) }
        // The refresh is posted rather than run inside the refresh callback.
        binding.refreshLayout.setOnRefreshListener { mainHandler.post(ChatRefreshTask(this)) }
    }

    /** The view model's events, each to its helper; MessageSender shows a message being sent. */
    private fun observeMessages() {
        viewModel.messageListEvent.observe(this, ChatMessagesObserver(this))
        viewModel.historyListEvent.observe(this, ChatMessageListObserver(this))
        // A gift request from the partner also shows above the input (onGiftRequested).
        val newMessage = ChatMessageObserver(this)
        viewModel.newMessageEvent.observe(this) { newMessage.onChanged(it); onGiftRequested(it) }
        viewModel.messageUpdateEvent.observe(this, ChatMessageUpdateObserver(this))
        viewModel.messageStatusEvent.observe(this, ChatInputClearObserver(this))
        // sendEnabledEvent drives the loading state rather than the Send button.
        viewModel.sendEnabledEvent.observe(this, ChatLoadingObserver(this))
        // sendRequestedGift also pushes a pay entrance into errorEvent, so a short balance from
        // either path opens the top-up here.
        viewModel.errorEvent.observe(this, ChatBuyObserver(this))
        viewModel.userProfileLiveData.observe(this, UserProfileObserver(this))
        MessageSender.liveMessage.observe(this, ChatCustomMessageObserver(this))
    }

    /** Send: a text that is not blank goes out (ChatViewModel.sendMessage checks the price first). */
    private fun sendText() {
        // Only blank input is refused; the text is sent untrimmed as message type 0.
        val text = binding.inputView.editText.text.toString()
        if (text.isBlank()) return
        viewModel.sendMessage(0, text)
    }

    /**
     * The more-feature button: closes its panel, or opens it in place of the other panels; with the
     * keyboard up, the panel shows once the keyboard has gone (ShowMoreFeatureRunnable).
     */
    fun toggleMoreFeaturePanel() {
        // Set before any branch, so taps on the input do nothing while a panel is switching.
        setInputIntercept(true)
        // The 200 ms animator does nothing itself; the listener added below shows or hides the
        // panel.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200)
        if (isMoreFeaturePanelShown) {
            animator.addListener(MoreFeatureAnimatorListener(this))
        } else if (softKeyboardUtils.keyboardVisible) {
            hideKeyboardPanels()
            // The flag is set before the panel appears, so a second tap within the 200 ms takes
            // the closing branch.
            isMoreFeaturePanelShown = true
            // For example, with the keyboard up, a tap hides the keyboard at once and the runnable
            // shows the panel 200 ms later, once the keyboard has gone.
            mainHandler.postDelayed(ShowMoreFeatureRunnable(this), 200)
            return
        } else {
            // The keyboard is already down here, so only the other panels are hidden.
            hidePanels()
            animator.addListener(MoreFeatureShowAnimatorListener(this))
        }
        animator.start()
    }

    /** The voice, emoji and photo buttons and the voice and emoji panels; a sent file's update refreshes its row. */
    private fun initMedia() {
        binding.ivVoice.setOnClickListener { RecordAudioPermissionAction(this).invoke() }
        binding.layoutVoice.recordButton.listen = VoiceRecordListener(this)
        binding.ivEmoji.setOnClickListener { toggleEmojiPanel() }
        // the photo buttons (one for men, one for women) open the album's photo/video choice
        binding.ivPhoto.setOnClickListener { app.chat.ShowAlbumDialogAction(this).invoke() }
        binding.ivPhotoFemale.setOnClickListener { app.chat.ShowAlbumDialogAction(this).invoke() }
        // more-feature items 1 and 2: the album, the camera
        featureAdapter.onFeature1Click = app.chat.ShowAlbumDialogAction(this)
        featureAdapter.onFeature2Click = app.chat.ShowTakeCameraAction(this)
        binding.layoutEmoji.recyclerView.layoutManager = GridLayoutManager(this, 8)
        binding.layoutEmoji.recyclerView.adapter = EmojiListAdapter().also { it.listener = EmojiInsertListener(this) }
        viewModel.fileEvent.observe(this, FileMessageObserver(this))
    }

    /**
     * The emoji button: closes the emoji panel, or opens it in place of the other panels; with the
     * keyboard up, the panel shows once the keyboard has gone.
     */
    fun toggleEmojiPanel() {
        setInputIntercept(true)
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200)
        if (emojiPanelShown) {
            animator.addListener(EmojiAnimatorListener(this))
        } else if (softKeyboardUtils.keyboardVisible) {
            hideKeyboardPanels()
            emojiPanelShown = true
            mainHandler.postDelayed(ShowEmojiRunnable(this), 200)
            return
        } else {
            // Unlike the more-feature toggle, this branch also asks the keyboard to hide, even
            // though it is not visible.
            hideKeyboardPanels()
            animator.addListener(EmojiShowAnimatorListener(this))
        }
        animator.start()
    }

    /** A sent file message changed (FileMessageObserver): its row shows the change. */
    fun updateFileMessage(message: FileMessage) {
        // Does nothing until the adapter exists.
        contentAdapter?.updateMessage(message)
    }

    /**
     * Sends what the album or the camera gave: the album's photo or video (AlbumDialog), the
     * camera's video (TakeCameraDialog, the same request code) or its photo.
     */
    private fun onMediaResult(requestCode: Int, data: Intent?) {
        // Routed only by request code; the caller has already checked RESULT_OK.
        when (requestCode) {
            requestCodeAlbum -> {
                @Suppress("DEPRECATION")
                when (val picked = data?.getParcelableExtra<Parcelable>("album")) {
                    is AlbumPhoto -> viewModel.sendPicture(picked.path)
                    is AlbumVideo -> viewModel.sendVideo(picked.path)
                    else -> pendingAlbumPath?.let { viewModel.sendVideo(it) }
                }
            }
            // The camera result ignores the intent and sends whatever path was stored before the
            // camera opened.
            requestCodeCamera -> pendingCameraPath?.let { viewModel.sendPicture(it) }
        }
    }

    /** The call, follow and report buttons of the title bar; the notification prompt (InitChatCallback decides on it). */
    private fun initActions() {
        binding.ivVideoCall.setOnClickListener(this)
        binding.ivHasFollow.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        // refreshEvent drives the notification prompt.
        viewModel.refreshEvent.observe(this, app.chat.ChatNotificationObserver(this))
    }

    /**
     * Quick messages: the bar above the input (shown until one is sent to this partner) and
     * QuickMsgDialog from the quick-message buttons and more-feature item 4.
     */
    private fun initQuickMsg() {
        viewModel.quickMsgs.observe(this, QuickMsgShowObserver(this))
        // Hides the bar once a quick message has gone to this partner.
        viewModel.quickMsgSentEvent.observe(this, QuickMsgVisibilityObserver(this))
        // An empty table gets the five presets (ids 1-5, which QuickMsg.getRealContent shows in the user's language).
        viewModel.quickMsgs.observe(this) { if (it.isEmpty()) UserDatabase.quickMsgDao().insertAll((1..5).map { id -> QuickMsg(id, "") }) }
        binding.ivQuickMsg.setOnClickListener(this)
        // Item 4 opens the same dialog as the quick-message buttons.
        featureAdapter.onFeature4Click = ShowQuickMsgAction(this)
    }

    /** The translate bar follows the typed text; its result goes into the input (SetInputTextAction). */
    private fun initTranslateBar() {
        binding.inputView.editText.addTextChangedListener(binding.translateBar.listener)
        binding.translateBar.onOutput = SetInputTextAction(this)
    }

    /**
     * More-feature item 5: shows or hides the translate bar. Shown, it takes the language of the
     * partner's last text, and its guide shows the first time (TranslateGuideCheck).
     */
    fun toggleTranslator() {
        isTranslatorShow = !isTranslatorShow
        binding.translateBar.isVisible = isTranslatorShow
        if (isTranslatorShow) {
            // Takes the newest received TextMessage in the adapter; if there is none, null is
            // passed to the bar.
            val last = contentAdapter?.messages?.lastOrNull { !it.isSelf && it is TextMessage } as TextMessage?
            binding.translateBar.setLastMessage(last?.text)
            TranslateGuideCheck(this).invoke()
        }
    }

    override fun initData() {
        // The newest page of the history, the partner's profile from the server, the pay session.
        binding.root.post(ChatLoadTask(this))
        // A non-numeric uid skips the server fetch entirely.
        uid.toLongOrNull()?.let { id -> viewModel.launchWithCallbacks({ fetchTargetProfile(viewModel, id) }, ProfileSaveLambda(viewModel)) }
        viewModel.startChatSession()
        // Read right after startChatSession; a null session or a null flag counts as not a points
        // user.
        isPointsUser = viewModel.chatSession?.requesting == true
        // Rows of received messages show what they bring a points user.
        contentAdapter?.showPrice = isPointsUser
        // A uid that is not a number is looked up as -1.
        UserInfoMgr.getInstance().getUserProfile(uid.toLongOrNull() ?: -1L) { profile ->
            if (profile != null && !isFinishing) {
                userProfile = profile
                userName = profile.nickname
                // The rows name and show the partner (call records, recommendation tip, avatars).
                contentAdapter?.let { it.otherName = profile.nickname; it.otherAvatar = profile.avatar; it.notifyDataSetChanged() }
                // The status from the extras wins whenever the extras carried a non-null one;
                // otherwise the profile's status is used.
                updateTitle(profile.nickname, if (hasOnlineStatus) onlineStatus else profile.onlineStatus, profile.state, profile.isVip)
                FaceAppUtils.loadWithPlaceholder(binding.ivAvatar, profile.avatar, R.drawable.ph_image)
            }
        }
    }

    override fun onClick(v: View) {
        // Routes by view id, so any view that has this listener and one of these ids lands here.
        when (v.id) {
            R.id.chat_back -> onBackPressed()
            R.id.chat_quick_msg, R.id.qa -> ShowQuickMsgAction(this).invoke()
            R.id.chat_video_call -> onVideoCallClick()
            R.id.chat_has_follow -> followPartner()
            R.id.chat_more -> showReportDialog()
        }
    }

    /**
     * The video-call button: with the camera and microphone granted, the call starts
     * (ChatContentListener.onVideoCallClick); refused, AudioPermissionDialog leads to the app's settings.
     */
    fun onVideoCallClick() {
        // Both CAMERA and RECORD_AUDIO are requested together. Only an empty denied list starts
        // the call, through the adapter's listener.
        app.image.PermissionUtils.requestPermission(this, listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)) { denied ->
            if (denied.isEmpty()) contentAdapter?.listener?.onVideoCallClick() else AudioPermissionDialog(this).show()
        }
    }

    /** The follow mark: follows the partner back, unless the user already follows. */
    private fun followPartner() {
        val profile = userProfile ?: return
        // A null follow flag counts as not following, so the request still goes out.
        if (profile.follow == true) return
        // Only the profile's flag changes on success; this screen redraws no view for it.
        app.im.message.CommonUtils.launchRequest({ mUserMoreViewModel.follow(profile) }, { profile.follow = true })
    }

    /** The report sheet: unfollow (loadUserMoreProfile), block (BlockDialog) and report (ReportDialog) the partner. */
    private fun showReportDialog() {
        val profile = userProfile ?: return
        // BlockDialog and ReportDialog read the partner from the activity's UserMoreViewModel.
        mUserMoreViewModel.profile = profile
        ChatReportDialog(this, profile).apply {
            // The report callback runs loadUserMoreProfile and then clears the profile's follow
            // flag; the remove callback dismisses this sheet before it opens ReportDialog.
            reportCallback = { app.im.message.CommonUtils.launchRequest({ loadUserMoreProfile() }, { profile.follow = false }) }
            blockCallback = { BlockDialog().show(supportFragmentManager, "Chat") }
            removeCallback = {
                dismiss()
                ReportDialog().show(supportFragmentManager, "Chat")
            }
        }.show()
    }

    /**
     * Gifts: the gift button opens the panel (ShowGiftDialogHandler); the gift a locked private photo
     * asks for shows in the unlock panel (GiftUnlockObserver); the private-photo button picks a photo
     * for PrivatePhotoActivity; the partner's gift request is paid from RequestGiftView.
     */
    private fun initGifts() {
        // The gift tabs are loaded before ShowGiftDialogHandler opens the panel.
        binding.ivGift.setOnClickListener { GiftUtil.loadGiftTabs(ShowGiftDialogHandler(this, viewModel)) {} }
        viewModel.giftEvent.observe(this, GiftUnlockObserver(this))
        binding.ivPrivatePhoto.setOnClickListener {
            SelectAlbumActivity.requestStoragePermissionForActivity(this, 1, requestCodePrivateAlbum)
        }
        // Only the user id and gift are used. The count comes from requestedGift in
        // sendRequestedGift.
        requestGiftView.onSend = { userId, gift, _ -> sendRequestedGift(userId, gift) }
        // Closing the view drops the request, so a later send finds none and does nothing.
        requestGiftView.onClose = { _, _ -> requestedGift = null }
    }

    /**
     * A gift request from the partner (asked in the chat, from 0, or in a call, 1) shows with its
     * countdown: 60 s for a call's, else 30 s; the countdown pauses while the top-up it may need is open.
     */
    fun onGiftRequested(message: BaseMessage) {
        val request = (message as? CustomMessage)?.requestGiftBean?.data ?: return
        // Own requests are ignored, so the user's own echoed message never shows the bar.
        if (message.isSelf) return
        // Tabs are loaded first so GiftUtil.getGift can find the gift; an unknown gid drops the
        // request.
        GiftUtil.loadGiftTabs({
            val gift = GiftUtil.getGift(request.gid, null) ?: return@loadGiftTabs
            // A call's request (from 1) always gets "20". A chat request gets "19" only when the
            // balance is short. For example, a price of 50 times gSum 3 needs 150: a balance of
            // 120 gives "19" and 200 gives null.
            val payEntrance = when {
                request.from == 1 -> "20"
                WalletManager.availableDiamonds() < gift.price * request.gSum -> "19"
                else -> null
            }
            // A newer request replaces the one shown before.
            requestedGift = request
            // A non-numeric uid is shown as 0.
            requestGiftView.showGift(uid.toLongOrNull() ?: 0L, userName ?: "", gift, request.gSum, request.gid, payEntrance)
        }) {}
    }

    /** Pays the requested gifts (GiftSelectListener sends the gift message); too few diamonds open the request's top-up (errorEvent: ChatBuyObserver). */
    private fun sendRequestedGift(userId: Long, gift: Gift) {
        val request = requestedGift ?: return
        GiftUtil.sendGift(userId, gift, request.gSum, 2, 1, false) { code, message, bean ->
            if (code == 1) {
                app.im.message.CommonUtils.updateValue(viewModel.errorEvent, requestGiftView.payEntrance ?: "19")
                return@sendGift
            }
            // Every other code goes to GiftSelectListener; only code 0 also closes the view and
            // drops the request.
            GiftSelectListener(viewModel).onResult(code, message, bean)
            if (code == 0) {
                requestGiftView.hideGift()
                requestedGift = null
            }
        }
    }

    /** The private photo picked from the album goes to PrivatePhotoActivity; what it gives back is sent locked behind its gift. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Album and camera results are handled first for every OK result; the private-photo codes
        // fall through to the when below.
        if (resultCode == RESULT_OK) onMediaResult(requestCode, data)
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            requestCodePrivateAlbum -> {
                @Suppress("DEPRECATION")
                val photo = data.getParcelableExtra<AlbumPhoto>("album") ?: return
                // Gift tabs are loaded first, so PrivatePhotoActivity can offer gifts; it opens
                // with the partner id (0 if the uid is not a number), the path and type 0.
                GiftUtil.loadGiftTabs({
                    val intent = Intent(this, PrivatePhotoActivity::class.java)
                    intent.putExtra("id", uid.toLongOrNull() ?: 0L)
                    intent.putExtra("path", photo.path)
                    intent.putExtra("type", 0)
                    @Suppress("DEPRECATION")
                    startActivityForResult(intent, requestCodePrivatePhoto)
                }) {}
            }
            requestCodePrivatePhoto -> {
                @Suppress("DEPRECATION")
                val gift = data.getSerializableExtra("gift") as? GiftBean ?: return
                viewModel.sendGift(3, data.getStringExtra("path") ?: return, gift, data.getBooleanExtra("self_destruct", true))
            }
        }
    }

    /** The partner's name and state (busy, online, offline) in the title bar. */
    fun updateTitle(nickname: String?, status: UserOnlineStatus?, state: Int?, isVip: Boolean) {
        // A null nickname keeps the current title.
        if (nickname != null) binding.tvTitle.text = nickname
        binding.tvState.setText(
            when {
                status?.calling == true -> R.string.chat_busy
                status?.online == true -> R.string.chat_online
                else -> R.string.chat_offline
            }
        )
    }

    /** With show, the follow tip pops up under the follow mark; else the mark shows while the partner follows the user. */
    fun updateFollowView(show: Boolean) {
        if (show) {
            // The tip under the mark shows once (FollowPopupRunnable shows the mark with it).
            followTipPref.setValue(this, ::followTipPref, false)
            binding.ivHasFollow.post(app.chat.FollowPopupRunnable(this))
        } else {
            // targetProfile wins over userProfile. Only a true target_follow shows the mark; null
            // or false hides it.
            binding.ivHasFollow.isVisible = (targetProfile ?: userProfile)?.target_follow == true
        }
    }

    /** While set, taps on the input go nowhere (a panel is opening or closing). */
    fun setInputIntercept(intercept: Boolean) {
        // InputView reads this flag when it handles taps on the input.
        binding.inputView.intercept = intercept
    }

    /** Hides the keyboard and the voice, emoji and more-feature panels. */
    fun hideKeyboardPanels() {
        // The keyboard is asked to hide first, then the three panels.
        softKeyboardUtils.hideKeyboard(this)
        hidePanels()
    }

    /** Hides the voice, emoji and more-feature panels (the keyboard shows in their place: KeyboardListener). */
    fun hidePanels() {
        // Each view is paired with its flag, so the toggles always see the real state.
        binding.layoutVoice.root.isVisible = false
        voicePanelShown = false
        binding.layoutEmoji.root.isVisible = false
        emojiPanelShown = false
        binding.layoutMoreFeature.root.isVisible = false
        isMoreFeaturePanelShown = false
    }

    /** The panels take the keyboard's height, so opening one does not move the list. */
    fun adjustMediaHeights() {
        // Until a keyboard height is known, the panels keep their layout heights.
        if (keyboardHeight <= 0) return
        for (panel in listOf(binding.layoutVoice.root, binding.layoutEmoji.root, binding.layoutMoreFeature.root)) {
            // Assigning layoutParams again makes the view lay out with the new height.
            panel.layoutParams = panel.layoutParams.apply { height = keyboardHeight }
        }
    }

    /** The invite card (a missed call's row): confirming calls the partner. */
    fun onAgoreInviteClick() {
        // Confirming takes the same permission path as the call button.
        AgoreInviteDialog(this).apply {
            isVideoInvite = true
            userProfile = this@ChatActivity.userProfile
            confirmCallback = { onVideoCallClick() }
        }.show()
    }

    /** A photo or video message full screen; a tap closes it. */
    fun showMediaMessage(m: FileMessage) {
        // A full-screen dialog with no title bar. A video starts playing at once; a picture loads
        // through FaceAppUtils.
        val dialog = android.app.Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view = if (m.isVideo()) {
            android.widget.VideoView(this).apply { setVideoPath(m.getRealPath()); start() }
        } else {
            android.widget.ImageView(this).apply { FaceAppUtils.loadImage(this, m.getRealPath(), null, null, false, null, 0) }
        }
        view.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * True only while RESUMED; a paused but visible screen is not in the foreground.
     */
    fun isForeground() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** Back from another screen (a call, the top-up), the history is loaded again. */
    override fun onRestart() {
        super.onRestart()
        // Posted so the reload runs after the restart has finished.
        mainHandler.post(ChatReloadTask(this))
    }

    override fun onDestroy() {
        // Drops every queued runnable, so no panel or reload task runs on a destroyed screen. This
        // happens before super.onDestroy.
        mainHandler.removeCallbacksAndMessages(null)
        popupWindow?.dismiss()
        super.onDestroy()
    }

    companion object {
        /** One quick message of the bar (QuickMsgShowObserver): hidden without one; a tap sends it. */
        @JvmStatic
        fun bindQuickMsgView(activity: ChatActivity, binding: LayoutQuickMsgBinding, shown: MMKVProperty<Boolean>, view: TextView, msg: QuickMsg?) {
            // Hidden when there is no message; the click listener is set only when there is one.
            view.isVisible = msg != null
            if (msg == null) return
            view.text = msg.getRealContent()
            view.setOnClickListener(QuickMsgClickListener(activity, msg, binding, shown))
        }

        /**
         * These keys are shared by start and initView. initView never reads age or gender.
         */
        const val KEY_CHAT_UID_NAME = "key_chat_uid"
        const val keyChatUsername = "key_chat_username"
        const val keyChatAvatar = "key_chat_avatar"
        const val keyChatAge = "key_chat_age"
        const val keyChatGender = "key_chat_gender"
        const val keyEntrance = "key_entrance"
        const val keyChatOnlineStatus = "key_chat_online_status"
        const val keyFromRecommend = "key_from_recommend"

        /**
         * The lifted Java helpers pass one of these to MMKVProperty's getValue/setValue, which
         * read and write by key and ignore the property.
         */
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = Array(8) { ChatActivity::uid }

        /** Opens the chat with the fields the caller already has; [from] is the entrance tag. */
        @JvmStatic
        fun start(
            activity: android.app.Activity, userId: String, userName: String?, gender: Int,
            onlineStatus: UserOnlineStatus?, from: String, isFromRecommend: Boolean
        ) {
            // This overload puts no avatar, so the avatar waits for initData's profile lookup.
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(KEY_CHAT_UID_NAME, userId)
            intent.putExtra(keyChatUsername, userName)
            intent.putExtra(keyChatGender, gender)
            intent.putExtra(keyEntrance, from)
            intent.putExtra(keyChatOnlineStatus, onlineStatus)
            intent.putExtra(keyFromRecommend, isFromRecommend)
            activity.startActivity(intent)
        }

        /** Fetches the partner's profile first (with loading shown), then opens the chat. */
        @JvmStatic
        fun start(activity: BaseActivity, uid: String, from: String) {
            // The loading indicator shows before the lookup. A non-numeric uid is looked up as -1,
            // and OpenChatCallback gets the original uid and tag.
            activity.showLoading()
            UserInfoMgr.getInstance().getUserProfile(uid.toLongOrNull() ?: -1L, OpenChatCallback(activity, uid, from))
        }
    }
}
