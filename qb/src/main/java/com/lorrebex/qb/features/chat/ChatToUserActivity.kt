/*
 * Runs a one-to-one chat screen. The peer id from the intent starts the ChatViewModel, whose
 * messages and relation LiveData fill the list, toolbar and avatars, and whose event flow opens
 * the recharge-or-subscribe choice when the daily limit event arrives. A bottom gift panel keeps
 * its state in giftSource, selectedGift and quantity: showGifts resets all three, clicks and the
 * count popup change them, and sendPanelGift reads them to send from the bag or through the
 * ViewModel. The record button drives the voice path through VoiceRecordListener, which shares
 * topTipShown, giftBanner and recordResult with the activity and its time callback. The nested
 * Function classes hold the activity and carry call, profile, dialog and ViewModel-provider steps
 * as objects.
 */
package com.lorrebex.qb.features.chat

import gift.Gift
import android.view.View
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.qb.databinding.ActivityChatBinding
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.rtm.RtmManager
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lorrebex.qb.datasource.BlockDataSource
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.tools.audiorecordbtn.PressRecordButton
import com.lorrebex.libs.utils.AudioConfig
import com.lorrebex.libs.utils.DelayedTask
import com.lorrebex.libs.utils.RecordUtil
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.LayoutChattoGiftBinding
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.RtcMediaManager
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.qb.widget.GiftCountPopup
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch

class ChatToUserActivity : AppCompatActivity() {
    companion object {
        /**
         * Gives outside code read access to the private selectedGift.
         */
        fun getSelectedGift(activity: ChatToUserActivity): Gift? = activity.selectedGift
    }

    lateinit var binding: ActivityChatBinding
    /**
     * Renames the JVM getter so the property does not clash with the explicit getChatViewModel()
     * below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("lazyChatViewModel")
    val chatViewModel by viewModels<ChatViewModel>()
    private val messageAdapter = ChatAdapter()
    /** The voice recorder, made on the first press. */
    var giftBanner: RecordUtil? = null
    var recordResult: RecordUtil.RecordData? = null
    /**
     * True only between onStart and onCancel/onFinish of a recording; time updates are written
     * only while it holds.
     */
    var topTipShown = false
    /**
     * Read once in onCreate for the peer and used by VoiceRecordListener.canRecord to refuse
     * recording when the record is blocked.
     */
    var relationRecord: BlockDataSource.Record? = null

    fun isTopTipShownState(): Boolean = topTipShown

    fun showMessage(resId: Int) = ToastUtils.show(this, resId)

    fun getViewBinding(): ActivityChatBinding = binding

    fun getMessageAdapter(): ChatAdapter = messageAdapter

    fun getChatViewModel(): ChatViewModel = chatViewModel

    /** The gift panel: "backpack" while it shows the bag, else the catalogue; the chosen gift and how many. */
    var giftSource = "ordinary"
    private var selectedGift: Gift? = null
    private var quantity = 1
    val giftQuantity: Int get() = quantity
    private val giftAdapter = OrdinaryGiftAdapter()
    private val giftTabAdapter = GiftTabAdapter()
    /**
     * Built on first tap of the count view. It is wired to a GiftSelectListener that holds both
     * this activity and the popup.
     */
    val giftCountPopup: GiftCountPopup by lazy { GiftCountPopup(this).also { it.setListener(GiftSelectListener(this, it)) } }

    fun setGiftQuantity(count: Int) {
        quantity = count
    }

    /** The gift panel's intimacy: the peer's, and what the chosen gifts add. */
    fun updateRelationshipText(activity: ChatToUserActivity) {
        // Added intimacy is the chosen gift's intimacy times the count, or 0 with no gift. For
        // example, 0.5 per gift and a count of 3 gives 1.5. With a peer record of 10, the panel
        // shows "11.50" and the tip gets "1.50".
        val add = (selectedGift?.intimacy ?: 0f) * giftQuantity
        activity.binding.flGiftLayoutContainer.tvGiftRelationShip.text = String.format("%.2f", BlockDataSource.getRecord(chatViewModel.peerId).intimacy + add)
        activity.binding.flGiftLayoutContainer.tvRelationShipTip.text = getString(R.string.gift_relation_tip, String.format("%.2f", add))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null.
        val peerId = intent.getStringExtra("user_id").orEmpty()
        relationRecord = BlockDataSource.getRecord(peerId)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.flVoiceLayout.rbVoiceBn.listen = VoiceRecordListener(this)
        binding.rvContentList.layoutManager = LinearLayoutManager(this)
        binding.rvContentList.adapter = messageAdapter
        binding.ivToolbarBack.setOnClickListener { finish() }
        binding.ivToolbarMore.setOnClickListener { ChatSettingActivity.start(this, peerId) }
        binding.ivToolbarVideo.setOnClickListener { showCallDialog() }
        binding.flTopNormal.setOnClickListener { showRelationPanel() }
        binding.ivInputSend.setOnClickListener {
            val text = binding.etInput.editText.text.toString().trim()
            if (text.isNotEmpty()) {
                // The field is cleared before the send. On failure only a toast is shown, and the
                // text is not put back.
                binding.etInput.editText.setText("")
                chatViewModel.sendText(text) { showMessage(R.string.sendFailed) }
            }
        }
        binding.ivInputGift.setOnClickListener { showGiftPanel() }
        bindGiftPanel()
        // As on the gift view: a woman who is not verified while gifts pay verified users more is offered verification.
        binding.llNotVerify.visibility = if (LoginUserManager.gender2 == 1 && com.lorrebex.qb.manager.ConfigManager.needVerifyReward2 && LoginUserManager.authState2 != 1) View.VISIBLE else View.GONE
        binding.tvVerifyAccount.setOnClickListener { VerifyOrGiftAction(this).invoke() }
        // Each emission replaces the whole list and redraws it, then jumps to the newest message.
        chatViewModel.messages.observe(this) { list ->
            messageAdapter.setMessages(list)
            messageAdapter.notifyDataSetChanged()
            binding.rvContentList.scrollToBottom()
        }
        chatViewModel.relation.observe(this) { relation ->
            binding.tvTopName.text = relation.nickname
            binding.tvRel.text = relation.nickname
            messageAdapter.setName(relation.nickname)
            messageAdapter.setRelation(relation)
            messageAdapter.setAvatar(AvatarUrls.fullUrl(relation.avatar))
            // The left avatar is the logged-in user's, from RtmManager; the right one is the
            // peer's.
            ImageLoader.load(binding.ivAvatar1, RtmManager.avatar)
            ImageLoader.load(binding.ivAvatar2, AvatarUrls.fullUrl(relation.avatar))
        }
        // Collected in lifecycleScope, so it stops when the activity is destroyed. Only Data
        // events of the daily limit type open the choice dialog; every other event is ignored.
        lifecycleScope.launch { chatViewModel.eventFlow().collect { if (it is BaseEvent.Data && it.type == ChatViewModel.DAILY_LIMIT_EVENT) showChoiceDialog() } }
        // A weak reference lets the activity be collected while the ViewModel outlives it.
        chatViewModel.activityRef = java.lang.ref.WeakReference(this)
        // The adapter passes the row position, gift and count. The resend runs as a coroutine tied
        // to this activity's lifecycle.
        messageAdapter.onSendSameGift = { position, gift, count -> lifecycleScope.launch { sendSameGiftCoroutine(gift, count, this@ChatToUserActivity, position) } }
        // viewModels keeps the same ViewModel across recreation. A peerId that is already set
        // means start ran before, so it is not repeated.
        if (chatViewModel.peerId.isEmpty()) chatViewModel.start(peerId)
    }

    /** The private photo panel's guide, shown once the panel has been laid out. */
    fun showPrivatePhotoGuideDelayed() {
        binding.flPrivatePhoto.llPrivateGuide.post { binding.flPrivatePhoto.llPrivateGuide.visibility = View.VISIBLE }
    }

    /** Video or voice: each choice goes to its call action. */
    private fun showCallDialog() {
        // lateinit lets both lambdas capture the dialog before it exists. They run only after the
        // assignment, when a choice is clicked.
        lateinit var dialog: CallDialog
        dialog = CallDialog(this, { CallDialogVideoAction(dialog, this).invoke() }, { CallDialogAudioAction(dialog, this).invoke() })
        dialog.show()
    }

    /** Today's messages are reached: recharge or subscribe. */
    private fun showChoiceDialog() {
        lateinit var listener: ChoiceDialogListener
        // The anonymous Listener forwards to the listener variable when a choice is made. This
        // lets ChoiceDialogListener, which needs the dialog, be created after it.
        val dialog = ChoiceDialog(this, object : ChoiceDialog.Listener {
            override fun onRechargeSelected() = listener.onRechargeSelected()
            override fun onSubscribeSelected() = listener.onSubscribeSelected()
        })
        listener = ChoiceDialogListener(dialog, this)
        dialog.show()
    }

    /** The relation with the peer, over the chat; the peer's avatar opens their profile. */
    private fun showRelationPanel() {
        val dialog = android.app.Dialog(this)
        val panel = RelationPanel(this)
        // Before the relation LiveData has a value, the relation is read straight from
        // BlockDataSource. The trailing lambda dismisses the hosting dialog.
        panel.bind(chatViewModel.relation.value ?: BlockDataSource.getRelation(chatViewModel.peerId), OpenProfileAction(panel, this)) { dialog.dismiss() }
        dialog.setContentView(panel)
        dialog.show()
    }

    /** The gift panel's parts: tabs and pages of gifts, the bag, the count, send, the balance. */
    private fun bindGiftPanel() {
        val gifts = binding.flGiftLayoutContainer
        gifts.vpGift.adapter = giftAdapter
        gifts.rvTabs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        gifts.rvTabs.adapter = giftTabAdapter
        // A tab shows the "ordinary" source with the first gift of that tab's map entry selected.
        // A tab with no entry yields an empty list, so nothing is selected.
        giftTabAdapter.setOnTabClickListener { tab -> showGifts("ordinary", GiftRepository.getGiftMap()[tab.id].orEmpty()) }
        giftAdapter.setOnGiftClickListener(object : OrdinaryGiftAdapter.OrdinaryGiftListener {
            override fun onGiftClick(gift: Gift) {
                selectedGift = gift
                // Type 2 gifts open a confirm dialog. It is told whether the gift comes from the
                // bag, and its action can trigger the send.
                if (gift.type == 2) GiftConfirmDialog(this@ChatToUserActivity, gift, giftSource == "backpack", ClickSendAction(gifts)).show()
                updateRelationshipText(this@ChatToUserActivity)
            }
        })
        gifts.flGiftBag.setOnClickListener { showGifts("backpack", WalletManager.getBackpackGifts()) }
        // The count popup drops down under the count view; the click goes through
        // DebouncedClickListener.
        gifts.tvGiftSum.setOnClickListener(DebouncedClickListener({ giftCountPopup.showAsDropDown(it) }, gifts.tvGiftSum))
        gifts.tvGiftSend.setOnClickListener { sendPanelGift() }
        // Tapping the mask hides the panel without sending.
        gifts.vwGiftMask.setOnClickListener { gifts.root.visibility = View.GONE }
        val updater = GiftDiamondUpdater(gifts)
        // Observed with this activity as owner. Each balance value is passed to the updater as a
        // Float.
        WalletManager.getBalanceLiveData().observe(this) { updater(it.toFloat()) }
    }

    private fun showGiftPanel() {
        binding.flGiftLayoutContainer.root.visibility = View.VISIBLE
        // The balance is refreshed on every open, so the observer above gets a new value.
        WalletManager.refreshBalance()
        // Tabs are reloaded with the false flag, and the panel always opens on the ordinary
        // catalogue.
        giftTabAdapter.setItems(GiftRepository.getGiftTabs(false))
        showGifts("ordinary", GiftRepository.gifts())
    }

    /** Shows [list] from [source] with its first gift chosen, one of it; a first gift that needs confirming asks at once. */
    private fun showGifts(source: String, list: List<Gift>) {
        giftSource = source
        selectedGift = list.firstOrNull()
        giftAdapter.setBackpackMode(source == "backpack")
        // The bag gets only its own list. The ordinary source always loads the full catalogue, and
        // the list passed in only decides which gift is selected.
        if (source == "backpack") giftAdapter.setBackpackGifts(list) else giftAdapter.setGifts(GiftRepository.gifts(), false)
        giftAdapter.setSelectedGiftId(selectedGift?.id ?: 0)
        giftAdapter.notifyDataSetChanged()
        // The bag starts on page 0. The catalogue jumps to the first page of the selected gift's
        // category, without a scrolling animation.
        selectedGift?.let { binding.flGiftLayoutContainer.vpGift.setCurrentItem(if (source == "backpack") 0 else giftAdapter.getCategoryStartPage(it.tab), false) }
        // Every switch of source or tab resets the count to 1 and shows it.
        setGiftQuantity(1)
        binding.flGiftLayoutContainer.tvGiftSum.text = String.format("%d", giftQuantity)
        updateRelationshipText(this)
        selectedGift?.takeIf { it.type == 2 }?.let { GiftConfirmDialog(this, it, source == "backpack", SendGiftClickAction(binding.flGiftLayoutContainer)).show() }
    }

    /** Sends the chosen gifts, paid with coins or taken from the bag; once sent the panel closes. */
    private fun sendPanelGift() {
        // With nothing selected, the tap does nothing.
        val gift = selectedGift ?: return
        lifecycleScope.launch {
            val sent = if (giftSource == "backpack") {
                // peerId must parse as an Int here, or toInt throws. A bag send counts as sent
                // when status is 1.
                GiftRepository.sendBagGift(chatViewModel.peerId.toInt(), 2, gift.id, giftQuantity, gift.name, false, "", 0f).status == 1
            } else {
                // A catalogue send counts as sent when code is 1.
                chatViewModel.sendGift(gift, giftQuantity, 2, 1).code == 1
            }
            // On failure the panel stays open with its selection and count.
            if (!sent) return@launch
            AnalyticsManager.logGiftSent(LoginUserManager.genderValue)
            GiftSender.send(ChatIdHelper.chatId(chatViewModel), gift)
            ChatUiHelper.onGiftSent(this@ChatToUserActivity)
            // The panel hides only after the gift is logged, sent to the chat and the UI is
            // updated.
            binding.flGiftLayoutContainer.root.visibility = View.GONE
        }
    }

    /**
     * Each choice dismisses the dialog first, then navigates and logs. Recharge is logged as "2"
     * and subscribe as "1", with the user's gender value.
     */
    class ChoiceDialogListener(
        val dialog: ChoiceDialog,
        val activity: ChatToUserActivity,
    ) : ChoiceDialog.Listener {
        override fun onRechargeSelected() {
            dialog.dismiss()
            Navigator.openRecharge(activity)
            AnalyticsManager.logChoice("2", LoginUserManager.genderValue)
        }

        override fun onSubscribeSelected() {
            dialog.dismiss()
            Navigator.openSubscribe(activity)
            AnalyticsManager.logChoice("1", LoginUserManager.genderValue)
        }
    }

    class OpenUserProfileAltAction(
        val panel: RelationPanel,
        val activity: ChatToUserActivity,
    ) : Function0<Unit> {
        override fun invoke() {
            // Opens the profile from the panel's context, with the chat id taken from the
            // activity's ViewModel.
            UserProfileActivity.launcher.start(
                ctx = panel.context,
                userId = 1,
                profile = null,
                chatId = ChatIdHelper.chatId(activity.chatViewModel)
            )
        }
    }

    object UserInfoProvider : Function0<Gift> {
        override fun invoke(): Gift {
            // Returns whatever GiftRepository.Instance reports as the current gift.
            return GiftRepository.Instance.currentGift()
        }
    }

    object NoOpAction : Function0<Unit> { override fun invoke() {} }

    class DefaultViewModelFactoryProvider(
        val activity: ComponentActivity,
    ) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            // Supplies the activity's default factory lazily, when the provider is invoked.
            return activity.defaultViewModelProviderFactory
        }
    }

    class CallDialogVideoConfirmAction(
        private val dialog: CallDialog,
        val activity: ChatToUserActivity
    ) : Function0<Unit> {
        /**
         * Logs the call choice before anything else. If RtcCallManager reports a busy line, only a
         * toast is shown. Otherwise the ViewModel's isCallAllowed decides whether CallHelper
         * starts.
         */
        override fun invoke() {
            AnalyticsManager.logCallChoice("2")
            dialog.dismiss()
            if (RtcCallManager.isVideoBusy()) {
                activity.showMessage(R.string.callBusy)
                return
            }
            if (activity.chatViewModel.isCallAllowed()) {
                CallHelper.startAudioAgain(activity, true)
            }
        }
    }

    class VoiceRecordListener(
        val activity: ChatToUserActivity
    ) : PressRecordButton.RecordListener {
        override fun canRecord(): Boolean {
            // A missing record does not block, so recording is allowed.
            return !(activity.relationRecord?.isBlocked() ?: false)
        }

        override fun onCancel() {
            activity.topTipShown = false
            // The recorder is stopped and its result kept, but a cancel sends nothing.
            activity.recordResult = activity.giftBanner?.stop()
            // The time label goes back to 0.0. Clearing topTipShown first keeps late time ticks
            // from overwriting it.
            activity.binding.flVoiceLayout.tvChatVoiceTime.text = activity.getString(
                R.string.chatVoiceTime,
                String.format("%.1f", 0.0f)
            )
            activity.binding.flVoiceLayout.tvRecodeTip.visibility = View.GONE
            activity.binding.vwIntercept.visibility = View.GONE
            RtcMediaManager.stopRecordingState()
        }

        override fun onFinish() {
            activity.topTipShown = false
            activity.recordResult = activity.giftBanner?.stop()
            activity.binding.flVoiceLayout.tvChatVoiceTime.text = activity.getString(R.string.chatVoiceTime, String.format("%.1f", 0.0f))
            // Relies on onStart having made the recorder. Recordings under 1000 ms are dropped
            // with a toast. Longer ones are sent only when the ViewModel allows.
            if (activity.recordResult!!.duration() < 1000L) {
                ToastUtils.show(activity, R.string.recordTooShort)
            } else if (activity.chatViewModel.isCallAllowed()) {
                CallHelper.sendVoiceMessage(activity)
            }
            activity.binding.flVoiceLayout.tvRecodeTip.visibility = View.GONE
            activity.binding.vwIntercept.visibility = View.GONE
            RtcMediaManager.stopRecordingState()
        }

        override fun onHoverChanged(hover: Boolean) {
            activity.binding.flVoiceLayout.tvRecodeTip.text = activity.getString(
                if (hover) R.string.recordTipHover else R.string.recordTipNormal
            )
        }

        override fun onStart() {
            activity.topTipShown = true
            activity.binding.vwIntercept.visibility = View.VISIBLE
            activity.binding.flVoiceLayout.tvRecodeTip.text = activity.getString(R.string.recordTipNormal)
            activity.binding.flVoiceLayout.tvRecodeTip.visibility = View.VISIBLE
            // The recorder and its time callback are made once and reused for every later press.
            if (activity.giftBanner == null) {
                activity.giftBanner = RecordUtil(AudioConfig.Instance.recordDir())
                activity.giftBanner!!.addCallback(
                    VoiceTimeCallback(this, activity)
                )
            }
            activity.giftBanner?.start()
            RtcMediaManager.startRecordingState()
        }

        class VoiceTimeCallback(
            private val owner: VoiceRecordListener,
            private val activity: ChatToUserActivity,
        ) : Function1<Long, Unit> {
            override fun invoke(elapsedMillis: Long) {
                // Each tick is handed to DelayedTask.Instance with the listener as owner, and the
                // label is formatted there.
                DelayedTask.Instance.post(owner) {
                    updateVoiceTimeText(elapsedMillis, activity)
                }
            }

            companion object {
                // Shows the elapsed recording time and stops the button once 60 seconds are reached.
                fun updateVoiceTimeText(elapsedMillis: Long, activity: ChatToUserActivity) {
                    // For example, 60400 ms gives 60.4 s, shown as "60.4". toInt gives 60, so the
                    // button finishes the recording. 59999 ms gives 59 and does not.
                    val recordInSeconds = elapsedMillis / 1000.0f
                    if (activity.isTopTipShownState()) {
                        activity.binding.flVoiceLayout.tvChatVoiceTime.text = activity.getString(
                                R.string.chatVoiceTime,
                                String.format("%.1f", recordInSeconds)
                            )
                        if (recordInSeconds.toInt() == 60) {
                            // finishRecording ends the press from code, which leads to the same
                            // onFinish path as a release.
                            activity.binding.flVoiceLayout.rbVoiceBn.finishRecording()
                        }
                    }
                }
            }
        }
    }

    class ViewModelStoreProvider(val activity: ComponentActivity): Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            // Hands out the activity's own store, so ViewModels share the activity's lifetime.
            return activity.viewModelStore
        }
    }

    class DefaultViewModelCreationExtrasProvider(
        val creatorExtras: Function0<CreationExtras>?,
        val activity: ComponentActivity,
    ): Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            // Extras from the caller win. If the caller gave none, or its function returns null,
            // the activity's defaults are used.
            return creatorExtras?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }

    class OpenUserProfileAction(
        val panel: RelationPanel,
        val activity: ChatToUserActivity,
    ) : Function0<Unit> {
        override fun invoke() {
            // Same start call as OpenUserProfileAltAction; this is the one showRelationPanel
            // passes to the panel.
            UserProfileActivity.launcher.start(
                ctx = panel.context,
                userId = 1,
                profile = null,
                chatId = ChatIdHelper.chatId(activity.chatViewModel)
            )
        }
    }

    class CallDialogVideoAction(
        val dialog: CallDialog,
        val activity: ChatToUserActivity
    ) : Function0<Unit> {
        /**
         * Runs from the call dialog's video choice. The dialog is dismissed before the checks. A
         * busy line ends with a toast, and a refused isCallAllowed ends silently.
         */
        override fun invoke() {
            dialog.dismiss()
            if (RtcCallManager.isVideoBusy()) {
                activity.showMessage(R.string.callBusy)
                return
            }
            if (activity.chatViewModel.isCallAllowed()) {
                CallHelper.startVideoCall(activity, false)
            }
        }
    }

    class CallDialogAudioRetryAction(
        private val dialog: CallDialog,
        val activity: ChatToUserActivity
    ) : Function0<Unit> {
        /**
         * Dismisses first. An audio line that is busy ends with a toast; otherwise the call starts
         * again only when the ViewModel allows.
         */
        override fun invoke() {
            dialog.dismiss()
            if (RtcCallManager.isAudioBusy()) {
                activity.showMessage(R.string.callBusy)
                return
            }
            if (activity.chatViewModel.isCallAllowed()) {
                CallHelper.startAudioAgain(activity, false)
            }
        }
    }

    class GiftSendClickAction(val binding: LayoutChattoGiftBinding): Function0<Unit> {
        override fun invoke() {
            // Replays a click on the panel's send view, so the send goes through sendPanelGift
            // with the current selection and count.
            binding.tvGiftSend.performClick()
        }
    }

    class CallDialogAudioConfirmAction(
        private val dialog: CallDialog,
        val activity: ChatToUserActivity
    ) : Function0<Unit> {
        /**
         * Logs the choice, then dismisses. A busy check in RtcCallManager returns early with a
         * toast; otherwise CallHelper runs only when the ViewModel allows.
         */
        override fun invoke() {
            AnalyticsManager.logCallChoice("2")
            dialog.dismiss()
            if (RtcCallManager.isVideoBusy()) {
                activity.showMessage(R.string.callBusy)
                return
            }
            if (activity.chatViewModel.isCallAllowed()) {
                CallHelper.startVideoCall(activity, true)
            }
        }
    }

    class LiveDataObserverWrapper(
        val function: Function1<Any?, Unit>
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * Exposes the wrapped function so equality can compare what two wrappers run.
         */
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Two adapters are equal when they wrap the same function. LiveData therefore treats
         * wrappers around one lambda as one observer. hashCode follows the same delegate to stay
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

    class GiftSendCallback(
        val dialog: GiftDialog,
        val activity: ChatToUserActivity
    ) : Function1<Gift?, Unit> {
        /**
         * A null gift does nothing.
         */
        override fun invoke(gift: Gift?) {
            if (gift != null) {
                // Runs in the dialog's lifecycleScope, so the send is cancelled if the dialog's
                // lifecycle ends. One gift is sent, and the dialog closes only on code 1.
                dialog.lifecycleScope.launch {
                    val result = activity.chatViewModel.sendGift(gift, 1, 2, 1)
                    if (result.code != 1) return@launch
                    AnalyticsManager.logGiftSent(LoginUserManager.genderValue)
                    GiftSender.send(ChatIdHelper.chatId(activity.chatViewModel), gift)
                    ChatUiHelper.onGiftSent(activity)
                    dialog.dismiss()
                }
            }
        }
    }

    class CallDialogAudioAction(
        private val dialog: CallDialog,
        val activity: ChatToUserActivity
    ) : Function0<Unit> {
        /**
         * Runs from the call dialog's voice choice. The dialog is dismissed first. A busy audio
         * line ends with a toast; otherwise the call starts only when the ViewModel allows.
         */
        override fun invoke() {
            dialog.dismiss()
            if (RtcCallManager.isAudioBusy()) {
                activity.showMessage(R.string.callBusy)
                return
            }
            if (activity.chatViewModel.isCallAllowed()) {
                CallHelper.startAudioCall(activity, false)
            }
        }
    }

    class CallDialogAudioSecondAction(
        private val dialog: CallDialog,
        val activity: ChatToUserActivity
    ) : Function0<Unit> {
        /**
         * Logs "1" as the call choice before dismissing. The busy check and the isCallAllowed gate
         * run in the same order as in the other call actions.
         */
        override fun invoke() {
            AnalyticsManager.logCallChoice("1")
            dialog.dismiss()
            if (RtcCallManager.isVideoBusy()) {
                activity.showMessage(R.string.callBusy)
                return
            }
            if (activity.chatViewModel.isCallAllowed()) {
                CallHelper.startAudioCall(activity, true)
            }
        }
    }
}
