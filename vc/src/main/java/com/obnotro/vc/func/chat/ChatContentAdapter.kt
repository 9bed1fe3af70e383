/*
 * Renders a chat conversation in a RecyclerView, picking a row layout for each message and filling
 * it with text, voice, media, gift, call, recom, team yaya or window-secure content.
 * getItemViewType reads each message's messageType, side and custom payload and returns a TYPE_*
 * code. onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills the
 * parts every row shares (avatar, time header, send status, price, first-message tag) and then
 * calls the holder's bindContent. The fields showPrice, otherName and otherAvatar are read on
 * every bind, so a change shows only on rows bound afterwards. Row actions go out through listener
 * or through click listener objects built with this adapter.
 */
package com.obnotro.vc.func.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.core.common.load
import app.core.common.loadCenterCrop
import app.core.common.loadFitCenter
import app.image.MMKVProperty
import app.image.ServerTimeSync
import app.image.StorageManager
import app.image.dpToPxWithContext as dpToPx
import app.image.ResourceUtils.getDrawable
import app.image.getFormattedString
import app.image.getString as getResString
import app.image.getString
import app.image.isFastClick
import app.image.setVisible
import app.im.message.ImSdk
import im.message.TextMessage
import app.im.model.BaseMessage
import im.time.formatDuration
import im.time.formatRelativeTime
import app.chat.AgoreVideoClickListener
import app.chat.BaseChatClickListener
import app.chat.ChatItemClickListener
import app.chat.CustomMessageClickListener
import app.chat.FileOptionClickListener as FileDefaultClickListener
import app.chat.FileViewClickListener
import app.chat.FileMessageHandlerClickListener as GiftSelfClickListener
import app.chat.CustomActionClickListener as GiftSelfRecvClickListener
import app.chat.CustomAltActionClickListener as GiftSendClickListener
import app.chat.GiftToastClickListener as GiftSendExpiredClickListener
import app.chat.CurMessageHandlerClickListener as PrivateGiftClickListener
import app.chat.FileViewHolderClickListener as PrivateLockClickListener
import app.chat.FileOptionAltClickListener as PrivateOtherClickListener
import app.chat.FileOptionExtraClickListener as PrivateSelfClickListener
import app.chat.RecomSpanRunnable
import app.chat.TeamYayaApplyClickListener
import app.chat.TeamYayaApplyListener
import app.chat.TeamYayaInviteAcceptListener
import app.chat.TeamYayaInviteDeclineListener
import app.chat.TranslateViewUpdater
import app.gift.GiftUtil
import app.im.user.config.VcConfig
import app.user.info.UserInfoMgr
import app.chat.room.controller.PriceInfo
import app.statistics.StatisticsReporter
import app.chat.input.GiftExpireTransformation
import com.video.andr.R
import com.obnotro.common.widget.CircleImageView
import com.obnotro.common.base.BaseApplication
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.im.bean.message.SoundMessage
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.TeamYayaGuildApplyBean
import com.obnotro.im.bean.message.custom.TeamYayaGuildInviteBean
import com.obnotro.vc.bean.DefaultGift
import com.obnotro.vc.widget.MessageTranslateView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import jp.wasabeef.glide.transformations.BlurTransformation
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatContentAdapter(
    private val activity: ChatActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While false, both BaseChatViewHolder.bindPrice and the gift override leave every price label
     * hidden.
     */
    var showPrice: Boolean = false

    /**
     * Peer display name inserted into the call, gift, recom tip and other formatted strings; empty
     * until set.
     */
    var otherName: String = ""

    /**
     * Avatar source for rows judged to come from the peer; a null value is passed straight to
     * loadCenterCrop.
     */
    var otherAvatar: String? = null

    /**
     * Backing list in display order, so adapter position i is messages[i]. Code that edits it
     * directly must make the matching notify call itself, because only updateMessage notifies
     * here.
     */
    @JvmField
    val messages = arrayListOf<BaseMessage>()

    /**
     * Receives sound play, missed-call, URL and other row actions; while it is null, the ?. calls
     * drop those actions without effect.
     */
    @JvmField
    var listener: ChatActionListener? = null

    /**
     * Replaces the first entry with the same msgID and rebinds only that row. A message whose
     * msgID is not in the list is ignored, not appended.
     */
    fun updateMessage(message: BaseMessage) {
        val index = messages.indexOfFirst { it.msgID == message.msgID }
        if (index != -1) {
            messages[index] = message
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Types 0, 2 and 4 split on isSelf into text, sound and file rows. Type 8 is a custom message
     * whose payload is tested in a fixed order: gift, then a shown call instruction, then recom,
     * then any team yaya bean, then window secure. Anything unmatched returns 0, which no TYPE_*
     * constant uses, so onCreateViewHolder gives it the empty row.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return when (message.messageType) {
            0 -> {
                if (message.isSelf) {
                    TYPE_TEXT_SELF
                } else {
                    TYPE_TEXT_OTHER
                }
            }

            4 -> {
                if (message.isSelf) {
                    TYPE_FILE_SELF
                } else {
                    TYPE_FILE_OTHER
                }
            }

            2 -> {
                if (message.isSelf) {
                    TYPE_SOUND_SELF
                } else {
                    TYPE_SOUND_OTHER
                }
            }

            8 -> {
                // The cast throws if a type-8 message is not a CustomMessage, and it smart-casts
                // the payload checks below.
                message as CustomMessage
                // Gift data wins over every other payload, so a message carrying both a gift and a
                // call is drawn as a gift.
                if (message.giftBean?.data != null) {
                    return if (message.isSelf) {
                        TYPE_GIFT_SELF
                    } else {
                        TYPE_GIFT_OTHER
                    }
                }
                val data = message.agoraBean?.data
                // Call rows appear only when isShowUIInst() is true. Otherwise, or for an inst not
                // listed below, the checks continue to recom and the later payloads.
                if (data?.isShowUIInst() == true) {
                    when (data.inst) {
                        "request" -> {
                            // For a call request the side follows isSelf, like ordinary messages.
                            return if (message.isSelf) {
                                TYPE_AGORA_SELF
                            } else {
                                TYPE_AGORA_OTHER
                            }
                        }
                        "cancel_call_time_out", "refuse", "end_call", "cancel_call" -> {
                            // For the four closing instructions the side follows who placed the
                            // call, not who sent the message. Example: the peer sends "refuse" for
                            // a call the current user started, so call_form_id equals userId2 and
                            // the row is TYPE_AGORA_SELF.
                            return if (data.call_form_id == UserInfoMgr.get.userId2) {
                                TYPE_AGORA_SELF
                            } else {
                                TYPE_AGORA_OTHER
                            }
                        }
                    }
                }
                if (message.recomBean?.data != null) {
                    return TYPE_RECOM
                }
                // Any one of the three team yaya payloads selects the same row, and
                // TeamYayaViewHolder decides which of them to draw.
                if (message.teamYayaBean?.data != null ||
                    message.teamYayaGuildInviteBean?.data != null ||
                    message.teamYayaGuildApplyBean?.data != null
                ) {
                    return TYPE_TEAM_YAYA
                }
                if (message.windowSecureBean?.data != null) {
                    return TYPE_WINDOW_SECURE
                }
                return 0
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * Fills the shared views and then delegates. Status, price and first-message tag are set here
     * before bindContent runs, so holder-specific code starts from a known base.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns BaseChatViewHolder subclasses.
        val viewHolder = holder as BaseChatViewHolder
        val message = messages[position]
        // Null for the first row, which always gets a time header.
        val preMessage = messages.getOrNull(position - 1)
        val isSelf: Boolean
        val agoraData = (message as? CustomMessage)?.agoraBean?.data
        // Call messages pick the avatar side by caller id, matching the closing-call rule in
        // getItemViewType. All other messages compare sender with userId2 as a string.
        if (agoraData?.inst != null) {
            if (agoraData.call_form_id == UserInfoMgr.get.userId2) {
                isSelf = true
                viewHolder.ivAvatar?.loadCenterCrop(UserInfoMgr.get.userProfile.value?.avatar)
            } else {
                isSelf = false
                viewHolder.ivAvatar?.loadCenterCrop(otherAvatar)
            }
        } else if (message.sender != UserInfoMgr.get.userId2.toString()) {
            isSelf = false
            viewHolder.ivAvatar?.loadCenterCrop(otherAvatar)
        } else {
            isSelf = true
            viewHolder.ivAvatar?.loadCenterCrop(UserInfoMgr.get.userProfile.value?.avatar)
        }
        // The avatar listener gets the side computed above, not message.isSelf, so on call rows it
        // follows the caller.
        viewHolder.ivAvatar?.setOnClickListener(
            ChatItemClickListener(
                viewHolder.ivAvatar,
                this,
                isSelf
            )
        )
        // A time header shows on the first row, or when this message is more than three minutes
        // after the previous one. Timestamps are seconds and are scaled to milliseconds. Example:
        // previous 1000 and current 1181 give 181000 ms > 180000, so it shows; current 1180 gives
        // exactly 180000, so it stays hidden.
        if (preMessage == null) {
            viewHolder.tvTime?.isVisible = true
            viewHolder.tvTime?.text = formatRelativeTime(Date(message.timestamp * 1000))
        } else if (message.timestamp * 1000 - preMessage.timestamp * 1000 > 3 * 60 * 1000) {
            viewHolder.tvTime?.isVisible = true
            viewHolder.tvTime?.text = formatRelativeTime(Date(message.timestamp * 1000))
        } else {
            viewHolder.tvTime?.isVisible = false
        }
        // The status icon is updated only for self-sent messages.
        if (message.isSelf) {
            viewHolder.ivStatus?.apply {
                // Stops any spin left from an earlier bind of this recycled view before the new
                // status is drawn.
                clearAnimation()
                when (message.status) {
                    // Status 3 shows the failure icon, with a click handler built from the holder,
                    // the adapter and the message.
                    3 -> {
                        isVisible = true
                        setImageResource(R.drawable.ic_send_fail)
                        setOnClickListener(
                            BaseChatClickListener(
                                viewHolder,
                                this@ChatContentAdapter,
                                message
                            )
                        )
                    }

                    // Status 1 spins the sending icon around its centre, one linear turn per 500
                    // ms, repeating until a later bind calls clearAnimation. Clicks are removed
                    // while it spins.
                    1 -> {
                        isVisible = true
                        setImageResource(R.drawable.ic_sending)
                        val rotateAnimation = RotateAnimation(
                            0f,
                            360f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        rotateAnimation.duration = 500
                        rotateAnimation.repeatCount = Animation.INFINITE
                        rotateAnimation.interpolator = LinearInterpolator()
                        startAnimation(rotateAnimation)
                        setOnClickListener(null)
                    }

                    else -> {
                        // Any other status hides the icon.
                        isVisible = false
                    }
                }
            }
        }
        // bindPrice is open, and GiftViewHolder replaces it with rules based on the gift cost.
        viewHolder.bindPrice(message)
        // The first-message tag shows only on self-sent messages flagged isFirstMsg. Every other
        // row sets it GONE, so a recycled row does not keep it.
        if (message.isSelf && message.isFirstMsg) {
            viewHolder.tvFirst?.visibility = View.VISIBLE
        } else {
            viewHolder.tvFirst?.visibility = View.GONE
        }
        viewHolder.bindContent(message, preMessage)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the view itself. The self and
     * other variants of a kind share one holder class and differ only in layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEXT_SELF -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_text_self,
                    parent,
                    false
                )
                TextViewHolder(view)
            }

            TYPE_TEXT_OTHER -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_text_other,
                    parent,
                    false
                )
                TextViewHolder(view)
            }

            TYPE_SOUND_SELF -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_sound_self,
                    parent,
                    false
                )
                SoundViewHolder(view)
            }

            TYPE_SOUND_OTHER -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_sound_other,
                    parent,
                    false
                )
                SoundViewHolder(view)
            }

            TYPE_FILE_SELF -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_file_self,
                    parent,
                    false
                )
                FileViewHolder(view)
            }

            TYPE_FILE_OTHER -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_file_other,
                    parent,
                    false
                )
                FileViewHolder(view)
            }

            TYPE_GIFT_OTHER -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_gift_other,
                    parent,
                    false
                )
                GiftViewHolder(view)
            }

            TYPE_GIFT_SELF -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_gift_self,
                    parent,
                    false
                )
                GiftViewHolder(view)
            }

            TYPE_AGORA_OTHER -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_video_other,
                    parent,
                    false
                )
                AgoreVideoViewHolder(view)
            }

            TYPE_AGORA_SELF -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_video_self,
                    parent,
                    false
                )
                AgoreVideoViewHolder(view)
            }

            TYPE_RECOM -> {
                // Users with gender 0 get the plain text-other layout for recom rows, and everyone
                // else gets the recom layout. RecomViewHolder.bindContent repeats the same gender
                // test to decide which views to fill.
                val view = if (UserInfoMgr.get.userProfile.value?.gender == 0) {
                    LayoutInflater.from(activity).inflate(
                        R.layout.item_list_chat_text_other,
                        parent,
                        false
                    )
                } else {
                    LayoutInflater.from(activity).inflate(
                        R.layout.item_list_chat_recom,
                        parent,
                        false
                    )
                }
                RecomViewHolder(view)
            }

            TYPE_TEAM_YAYA -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_yaya_team,
                    parent,
                    false
                )
                TeamYayaViewHolder(view)
            }

            TYPE_WINDOW_SECURE -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_window_secure,
                    parent,
                    false
                )
                WindowSecureViewHolder(view)
            }

            else -> {
                // View type 0 and any unknown code get an empty row.
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_chat_empty,
                    parent,
                    false
                )
                EmptyViewHolder(view)
            }
        }
    }

    /**
     * Looks up the shared views once per holder. They are nullable because findViewById returns
     * null when a layout lacks the id, and every use goes through ?.
     */
    abstract inner class BaseChatViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val clContent: ViewGroup? = itemView.findViewById(R.id.cl_content)

        val tvTime: TextView? = itemView.findViewById(R.id.tv_time)

        val ivAvatar: CircleImageView? = itemView.findViewById(R.id.ivAvatar)

        val ivStatus: ImageView? = itemView.findViewById(R.id.ivStatus)

        val tvPrice: TextView? = itemView.findViewById(R.id.tvPrice)

        val tvFirst: TextView? = itemView.findViewById(R.id.tvFirst)

        /**
         * prevMessage is the row above, or null for the first row.
         */
        abstract fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?)

        /**
         * A price shows only for peer messages or replies, and only when showPrice is on and
         * maskFunction is off. A reply uses replyCostD2 and takes precedence over paid, which uses
         * costD2; with neither flag set there is no label. Example: a peer message with reply
         * false and paid true shows "+" followed by costD2.
         */
        open fun bindPrice(curMessage: BaseMessage) {
            // Hidden first, so every early return leaves the label hidden on a recycled row.
            tvPrice?.visibility = View.GONE
            if (curMessage.isSelf && !curMessage.reply) return
            if (!showPrice) {
                return
            }
            if (VcConfig.getInstance().maskFunction) return
            val price = if (curMessage.reply) {
                PriceInfo.INSTANCE.replyCostD2
            } else if (curMessage.paid) {
                PriceInfo.INSTANCE.costD2
            } else {
                null
            }
            if (price != null) {
                tvPrice?.isVisible = true
                tvPrice?.text = "+${price}"
            }
        }
    }

    inner class TextViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

        val tvContent: TextView? = itemView.findViewById(R.id.tvContent)

        val translationLayout: MessageTranslateView? =
            itemView.findViewById(R.id.translation_layout)

        /**
         * Non-text messages leave the row untouched. Peer messages post a TranslateViewUpdater to
         * tvContent's queue instead of running it during the bind, while self messages simply hide
         * the translation area.
         */
        override fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?) {
            if (curMessage !is TextMessage) {
                return
            }
            tvContent?.text = curMessage.text
            if (curMessage.isSelf) {
                translationLayout?.isVisible = false
            } else {
                tvContent?.post(TranslateViewUpdater(this, curMessage))
            }
        }
    }

    inner class SoundViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

        private val ivPlay: ImageView = itemView.findViewById(R.id.iv_voice_play)

        private val ivPlaying: ImageView = itemView.findViewById(R.id.iv_voice_playing)

        private val tvVoiceTime: TextView = itemView.findViewById(R.id.tv_voice_time)

        private val vUnread: View? = itemView.findViewById(R.id.vUnread)

        /**
         * Tapping the bubble plays the voice file, downloading it first when the local path does
         * not exist. A failed download is ignored and nothing plays. Repeated quick taps are
         * dropped by isFastClick.
         */
        override fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?) {
            if (curMessage !is SoundMessage) {
                return
            }
            val clickView = clContent
            if (clickView != null) {
                clickView.setOnClickListener {
                    if (clickView.isFastClick) {
                        return@setOnClickListener
                    }
                    if (File(curMessage.getRealPath()).exists()) {
                        listener?.onSoundPlay(curMessage)
                    } else {
                        curMessage.downloadSound(object : ImSdk.ImActionCallback {
                            override fun onSuccess() {
                                listener?.onSoundPlay(curMessage)
                            }

                            override fun onError(code: Int, msg: String) {}
                        })
                    }
                }
            }
            // The unread dot shows until isSoundMessageRead is set.
            vUnread?.isVisible = !curMessage.isSoundMessageRead
            val duration = curMessage.duration
            tvVoiceTime.text = "${duration}s"
            // Bubble width grows with duration up to 7 seconds: an 80dp base plus duration/7 of
            // 70dp. Example at density 2: 3 s gives 3/7*140 + 160 = 220 px; 10 s is capped at 7,
            // giving 300 px; 0 s gives 160 px.
            val newDuration = if (7 < duration) 7 else duration
            val newWidth = newDuration.toFloat() / 7 *
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        70f,
                        itemView.context.resources.displayMetrics
                    ).toInt() +
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        itemView.context.resources.displayMetrics
                    ).toInt()
            val lp = clContent?.layoutParams
            lp?.width = newWidth.toInt()
            clContent?.layoutParams = lp
            // Playing swaps the static icon for the animated one. The animated view's background
            // must be an AnimationDrawable or the cast throws. The non-playing path calls stop so
            // a recycled row does not keep animating.
            if (curMessage.playing) {
                ivPlay.isVisible = false
                ivPlaying.isVisible = true
                (ivPlaying.background as AnimationDrawable).start()
            } else {
                ivPlay.isVisible = true
                ivPlaying.isVisible = false
                (ivPlaying.background as AnimationDrawable).stop()
            }
        }
    }

    inner class AgoreVideoViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

        private val tvFinishCall: TextView = itemView.findViewById(R.id.tv_finish_call)

        private val tvCancelCall: TextView = itemView.findViewById(R.id.tv_cancel_call)

        private val clMiss: View = itemView.findViewById(R.id.cl_missed_call)

        private val tvMissCall: TextView = itemView.findViewById(R.id.tv_miss_call)

        private val clRequest: View = itemView.findViewById(R.id.ll_request_call)

        private val tvRequestContent: TextView = itemView.findViewById(R.id.tv_request_call)

        private val ivRequestAccept: View? = itemView.findViewById(R.id.ivRequestAccept)

        /**
         * Returns unchanged for messages without call data. Otherwise it hides all four panels and
         * shows only the one matching inst; an inst not listed leaves all four hidden.
         */
        override fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?) {
            val data = (curMessage as? CustomMessage)?.agoraBean?.data ?: return
            tvFinishCall.isVisible = false
            tvCancelCall.isVisible = false
            clRequest.isVisible = false
            clMiss.isVisible = false
            when(data.inst) {
                "request" -> {
                    clRequest.isVisible = true
                    // The accept button gets its listener only on peer requests; self requests
                    // show just the text.
                    if (curMessage.isSelf) {
                        tvRequestContent.text =
                            getFormattedString(R.string.call_request_self, otherName)
                    } else {
                        tvRequestContent.text =
                            getFormattedString(R.string.call_request_other, otherName)
                        ivRequestAccept?.setOnClickListener(
                            AgoreVideoClickListener(this@ChatContentAdapter)
                        )
                    }
                }
                "cancel_call_time_out", "cancel_call" -> {
                    clMiss.isVisible = true
                    // The missed-call wording is chosen by caller id. Tapping the panel passes the
                    // message to onAgoraInviteClick unless the tap is a quick repeat.
                    if (data.call_form_id == UserInfoMgr.get.userId2) {
                        tvMissCall.text = getFormattedString(R.string.call_missed_self, otherName)
                    } else {
                        tvMissCall.text = getFormattedString(R.string.call_missed_other, otherName)
                    }
                    clMiss.setOnClickListener {
                        if (!clMiss.isFastClick) {
                            listener?.onAgoraInviteClick(curMessage)
                        }
                    }
                }
                "refuse" -> {
                    tvCancelCall.isVisible = true
                    // When the current user placed the call, the peer's name is inserted;
                    // otherwise the localized "you" string is used.
                    if (data.call_form_id == UserInfoMgr.get.userId2) {
                        tvCancelCall.text = getFormattedString(R.string.call_refused, otherName)
                    } else {
                        tvCancelCall.text =
                            getFormattedString(R.string.call_refused, getString(R.string.you))
                    }
                }
                "end_call" -> {
                    tvFinishCall.isVisible = true
                    // The end-of-call line shows the call length formatted by formatDuration from
                    // end_time.
                    tvFinishCall.text =
                        getFormattedString(
                            R.string.call_end,
                            formatDuration(data.end_time)
                        )
                }
            }
        }
    }

    /**
     * The optional labels are looked up lazily on first use and may be null, so a layout without
     * one of them is tolerated.
     */
    inner class GiftViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

        private val tvGiftContent: TextView = itemView.findViewById(R.id.tv_gift_content)

        private val ivGift: ImageView = itemView.findViewById(R.id.iv_gift)

        private val tvGiftWait: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_gift_wait) }

        private val tvGiftExpire: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_gift_expire) }

        private val tvGiftFail: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_gift_fail) }

        private val tvGiftReceived: TextView? by lazy { itemView.findViewById<TextView>(R.id.tv_gift_received) }

        private val tvExpireTime: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tv_chat_gift_expire_time)
        }

        /**
         * Gift prices ignore the sender side and the reply and paid flags. The label shows when
         * the gift data is recv, showPrice is on and maskFunction is off, using formatGiftPrice on
         * its cost. A null formatted price hides the label.
         */
        override fun bindPrice(curMessage: BaseMessage) {
            tvPrice?.visibility = View.GONE
            if (VcConfig.getInstance().maskFunction) {
                return
            }
            if (curMessage is CustomMessage) {
                val data = curMessage.giftBean?.data
                if (data != null) {
                    if (data.recv && showPrice) {
                        val price = PriceInfo.INSTANCE
                            .formatGiftPrice(curMessage.giftBean?.data!!.cost)
                        if (price != null) {
                            tvPrice?.isVisible = true
                            tvPrice?.text = "+${price}"
                        } else {
                            tvPrice?.isVisible = false
                        }
                    }
                }
            }
        }

        /**
         * Resets the five status labels, resolves the gift image, marks old unreceived gifts as
         * expired, and then draws the self or peer variant.
         */
        override fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?) {
            // A non-custom message makes the cast throw; a custom message without gift data
            // returns.
            curMessage as CustomMessage
            val giftData = curMessage.giftBean?.data ?: return
            tvGiftWait?.isVisible = false
            tvGiftReceived?.isVisible = false
            tvGiftFail?.isVisible = false
            tvExpireTime?.isVisible = false
            tvGiftExpire?.isVisible = false
            // Looks up the gift by id, passing along a DefaultGift built from the message's own
            // id, name, count and cost.
            val gift = GiftUtil.getGift(
                giftData.id, DefaultGift(
                    giftData.id,
                    giftData.giftName,
                    giftData.sum,
                    giftData.cost
                )
            )
            // Current time in milliseconds: the server-synced clock (elapsedRealtime plus
            // timeOffset) when ServerTimeSync.isSynced, otherwise the device wall clock.
            val nowTime = if (ServerTimeSync.isSynced) {
                SystemClock.elapsedRealtime() + ServerTimeSync.timeOffset
            } else {
                System.currentTimeMillis()
            }
            // Gifts older than three days (259200 s) and not received are flagged expired. The
            // flag is written into the message's gift data and never cleared here, so it persists
            // for later binds. Example: timestamp 1000000 and now 1259201000 ms give 259201 s
            // elapsed, so the gift is expired.
            if (nowTime / 1000 - curMessage.timestamp > 60 * 60 * 24 * 3 && !giftData.recv) {
                giftData.isExpire = true
            }
            // Self-sent gifts name the peer, and the image is greyed through
            // GiftExpireTransformation when expired. One label shows, in this priority: failed
            // (status 3), then received, then expired, then waiting.
            if (curMessage.isSelf) {
                tvGiftContent.text =
                    getFormattedString(
                        R.string.gift_send_self, otherName, giftData.giftName,
                        giftData.sum
                    )
                if (giftData.isExpire) {
                    ivGift.loadFitCenter(
                        gift?.image,
                        RequestOptions().transform(GiftExpireTransformation()),
                        placeholder = R.drawable.ic_gift_placeholder
                    )
                } else {
                    ivGift.loadFitCenter(gift?.image, placeholder = R.drawable.ic_gift_placeholder)
                }
                if (curMessage.status == 3) {
                    tvGiftFail?.isVisible = true
                } else {
                    if (giftData.recv) {
                        tvGiftReceived?.isVisible = true
                    } else {
                        if (giftData.isExpire) {
                            tvGiftExpire?.isVisible = true
                        } else {
                            tvGiftWait?.isVisible = true
                        }
                    }
                }
                ivGift.setOnClickListener(
                    GiftSelfRecvClickListener(this@ChatContentAdapter, curMessage)
                )
            } else {
                // For peer-sent gifts, received ones show plainly and open through
                // CustomMessageClickListener. Expired ones are greyed and get the expired
                // listener. Pending ones show the unopened image plus a deadline.
                tvGiftContent.text =
                    getFormattedString(R.string.gift_send_other, giftData.giftName, giftData.sum)
                if (giftData.recv) {
                    ivGift.loadFitCenter(gift?.image, placeholder = R.drawable.ic_gift_placeholder)
                    ivGift.setOnClickListener(
                        CustomMessageClickListener(this@ChatContentAdapter, curMessage)
                    )
                } else {
                    if (giftData.isExpire) {
                        ivGift.loadFitCenter(
                            gift?.image, RequestOptions().transform(GiftExpireTransformation()),
                            placeholder = R.drawable.ic_gift_placeholder
                        )
                        ivGift.setOnClickListener(GiftSendExpiredClickListener.instance)
                    } else {
                        ivGift.setImageResource(R.drawable.ic_gift_unopened)
                        tvExpireTime?.isVisible = true
                        // A new formatter is built on each bind. The deadline is the send time
                        // plus three days in milliseconds: a timestamp of 1000000 gives 1000000000
                        // + 259200000 = 1259200000 ms, formatted in the device's locale and
                        // default time zone.
                        val formatter = SimpleDateFormat(
                            "MM-dd-yyyy HH:mm:ss", Locale.getDefault()
                        )
                        tvExpireTime?.text =
                            getFormattedString(
                                R.string.gift_expire_time,
                                formatter.format(curMessage.timestamp * 1000 + 3 * 24 * 60 * 60 * 1000)
                            )
                        ivGift.setOnClickListener(
                            GiftSendClickListener(this@ChatContentAdapter, curMessage)
                        )
                    }
                }
                // Peer rows show the expired label whenever the flag is set.
                tvGiftExpire?.isVisible = giftData.isExpire
            }
        }
    }

    inner class FileViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

        /**
         * Stored globally under KEY_PRIVATE_CLICK with default false, so every FileViewHolder
         * reads and writes the same value. While it is false, locked peer files show the badge and
         * send a statistics event on each bind.
         */
        var hadClickPrivate by MMKVProperty.ofGlobal(
            "KEY_PRIVATE_CLICK",
            false
        )

        private val ivImage: ImageView = itemView.findViewById(R.id.iv_chat_image_image)

        private val ivVideo: ImageView = itemView.findViewById(R.id.iv_chat_video_play)

        private val ivHolder: ImageView = itemView.findViewById(R.id.iv_chat_file_placehold)

        private val tvVideoTime: TextView = itemView.findViewById(R.id.tv_chat_video_time)

        private val llContent: View = itemView.findViewById(R.id.ll_content)

        val vBadge: View? = itemView.findViewById(R.id.vBadge)

        private val vFromIcon: View = itemView.findViewById(R.id.iv_burn)

        private val clPrivate: View = itemView.findViewById(R.id.ll_private)

        private val clGift: View = itemView.findViewById(R.id.ll_gift)

        private val ivGift: ImageView = itemView.findViewById(R.id.iv_gift)

        private val tvNum: TextView = itemView.findViewById(R.id.tv_num)

        private val tvTag: TextView = itemView.findViewById(R.id.tv_state)

        /**
         * One target per holder, reused for every blurred load, so each Glide into() on it
         * replaces that holder's earlier bitmap request.
         */
        private val imageTarget = BitmapImageViewTarget(ivImage)

        /**
         * Resets the media views, then either draws a burned private file or sizes the content
         * box. Burned files stop there. All others get a placeholder, and the image follows once
         * the file exists locally.
         */
        override fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?) {
            if (curMessage !is FileMessage) {
                return
            }
            ivImage.isVisible = false
            ivVideo.isVisible = false
            tvVideoTime.isVisible = false
            vBadge?.isVisible = false
            val gift = GiftUtil.getGift(
                curMessage.gid, DefaultGift(
                    curMessage.gid,
                    curMessage.gName,
                    curMessage.gSum,
                    curMessage.cost
                )
            )
            // Burned means isPrivate(), burn and privateRead are all true.
            val burn = curMessage.isPrivate() && curMessage.burn && curMessage.privateRead
            if (burn) {
                vFromIcon.isVisible = true
                vFromIcon.setOnClickListener(null)
                // The local copy is deleted when the row binds.
                val file = File(curMessage.getRealPath())
                if (file.exists()) {
                    StorageManager.deleteFile(file)
                }
                llContent.isVisible = false
                // The sender keeps a gift summary: the gift image and an "x" count when gid > 0,
                // otherwise the no-gift icon and text. The peer sees only the burn icon.
                if (curMessage.isSelf) {
                    clPrivate.isVisible = true
                    clGift.isVisible = true
                    if (curMessage.gid > 0) {
                        ivGift.load(gift?.image, placeholder = R.drawable.ic_gift_placeholder)
                        tvNum.text = "x" + curMessage.gSum
                    } else {
                        ivGift.setImageResource(R.drawable.ic_private_no_gift)
                        tvNum.text = getString(R.string.private_no_gift)
                    }
                    tvTag.isVisible = false
                    clGift.setOnClickListener(
                        GiftSelfClickListener(
                            this@ChatContentAdapter, curMessage
                        )
                    )
                } else {
                    clPrivate.isVisible = false
                }
            } else {
                vFromIcon.isVisible = false
                llContent.isVisible = true
                clPrivate.isVisible = false
                ivHolder.isVisible = true
                // The content box fits the media's aspect ratio into a square of chat_image_size,
                // with the longer side fixed. A zero dimension falls back to the default size.
                // Example with default 300: 800x400 gives 300x150, 400x800 gives 150x300, 0x0
                // gives 300x300. Integer division truncates.
                var newWidth = curMessage.width
                var newHeight = curMessage.height
                val defaultSize = llContent.resources.getDimensionPixelOffset(R.dimen.chat_image_size)
                if (newWidth == 0) {
                    newWidth = defaultSize
                }
                if (newHeight == 0) {
                    newHeight = defaultSize
                }
                val lp = llContent.layoutParams
                if (newWidth > newHeight) {
                    lp.width = defaultSize
                    lp.height = defaultSize * newHeight / newWidth
                } else {
                    lp.width = defaultSize * newWidth / newHeight
                    lp.height = defaultSize
                }
                llContent.layoutParams = lp
                // This is an interim listener that bindFile replaces once the file is available.
                llContent.setOnClickListener(FileViewClickListener.INSTANCE)
            }
            // Burned rows never load media.
            if (burn) {
                return
            }
            if (curMessage.isPhoto()) {
                ivHolder.setImageResource(R.drawable.ic_chat_photo_holder)
            }
            if (curMessage.isVideo()) {
                tvVideoTime.text = "${curMessage.duration}s"
                ivHolder.setImageResource(R.drawable.ic_chat_video_holder)
            }
            if (File(curMessage.getRealPath()).exists()) {
                bindFile(curMessage)
            } else {
                // The download callback may arrive after the row has been recycled for another
                // message. It binds only if the activity is alive and this row still shows the
                // same message; errors leave the placeholder in place.
                curMessage.downloadFile(object : ImSdk.ImActionCallback {
                    override fun onSuccess() {
                        if (activity.isFinishing) {
                            return
                        }
                        if (messages.getOrNull(adapterPosition)?.msgID != curMessage.msgID) {
                            return
                        }
                        bindFile(curMessage)
                    }

                    override fun onError(code: Int, msg: String) {

                    }
                })
            }
        }

        /**
         * Shows the image over the placeholder and picks one of five presentations: self private
         * read, self private unread, peer private locked, peer private unlocked, or non-private.
         * Each one assigns its own click listeners.
         */
        private fun bindFile(curMessage: FileMessage) {
            ivImage.isVisible = true
            ivHolder.isVisible = false
            if (curMessage.isVideo()) {
                tvVideoTime.isVisible = true
                ivVideo.isVisible = true
            }
            //私照类型的要添加上烧礼物对应的图标
            if (curMessage.isPrivate()) {
                val gift = GiftUtil.getGift(
                    curMessage.gid, DefaultGift(
                        curMessage.gid,
                        curMessage.gName,
                        curMessage.gSum,
                        curMessage.cost
                    )
                )
                // On the sender side llContent always opens the self listener. Once the file is
                // read, the clear image and gift summary show; before that, a blurred copy shows
                // with the unread tag.
                if (curMessage.isSelf) {
                    clPrivate.isVisible = true
                    llContent.setOnClickListener(
                        PrivateSelfClickListener(this@ChatContentAdapter, curMessage)
                    )
                    if (curMessage.privateRead) {
                        ivImage.load(curMessage.getRealPath())
                        clGift.isVisible = true
                        if (curMessage.gid > 0) {
                            ivGift.load(gift?.image, placeholder = R.drawable.ic_gift_placeholder)
                            tvNum.text = "x" + curMessage.gSum
                        } else {
                            ivGift.setImageResource(R.drawable.ic_private_no_gift)
                            tvNum.text = getString(R.string.private_no_gift)
                        }
                        tvTag.isVisible = false
                        clGift.setOnClickListener(
                            PrivateGiftClickListener(this@ChatContentAdapter, curMessage)
                        )
                    } else {
                        Glide.with(ivImage).asBitmap().load(curMessage.getRealPath())
                            .transform(BlurTransformation()).into(imageTarget)
                        clGift.isVisible = false
                        tvTag.isVisible = true
                        tvTag.text = getString(R.string.private_unread)
                    }
                } else {
                    // A locked peer file shows a blurred image, the locked tag and, while
                    // hadClickPrivate is false, the badge and a statistics event on each bind. The
                    // event uses statisticsObj "1" for video and "2" otherwise, biz set to the gid
                    // (or 0 when negative), and the sender or an empty target.
                    if (curMessage.lock) {
                        Glide.with(ivImage).asBitmap().load(curMessage.getRealPath())
                            .transform(BlurTransformation()).into(imageTarget)
                        clPrivate.isVisible = true
                        clGift.isVisible = false
                        tvTag.isVisible = true
                        tvTag.text = getString(R.string.private_locked)
                        vBadge?.setVisible(!hadClickPrivate)
                        if (!hadClickPrivate) {
                            StatisticsReporter.report(
                                "f000_intimate_photo_gift",
                                statisticsObj = if (curMessage.isVideo()) "1" else "2",
                                biz = (if (curMessage.gid >= 0) curMessage.gid else 0).toString(),
                                targetId = curMessage.sender ?: ""
                            )
                        }
                        // Unlike the other listeners, this one also receives the holder itself.
                        llContent.setOnClickListener(
                            PrivateLockClickListener(
                                this, this@ChatContentAdapter, curMessage
                            )
                        )
                    } else {
                        ivImage.load(curMessage.getRealPath())
                        clPrivate.isVisible = false
                        llContent.setOnClickListener(
                            PrivateOtherClickListener(this@ChatContentAdapter, curMessage)
                        )
                    }
                }
            } else {
                ivImage.load(curMessage.getRealPath())
                llContent.setOnClickListener(
                    FileDefaultClickListener(this@ChatContentAdapter, curMessage)
                )
            }
        }
    }

    inner class RecomViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

        private val tvContent: TextView? = itemView.findViewById(R.id.tvContent)

        val tvTip: TextView? = itemView.findViewById(R.id.tv_tip)

        override fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?) {
            // Uses the same gender test as onCreateViewHolder, so each branch fills the views of
            // the layout chosen there. Gender 0 picks one of recom_chat_texts by userId % 3; for
            // example, userId 10 gives index 1. The array needs at least three entries.
            if (UserInfoMgr.get.userProfile.value?.gender == 0) {
                if (curMessage !is CustomMessage) {
                    return
                }
                val recomData = curMessage.recomBean?.data ?: return
                val index = (recomData.userId % 3).toInt()
                val text = itemView.context.resources.getStringArray(R.array.recom_chat_texts)[index]
                tvContent?.text = text
            } else {
                // Other users get the tip string with the peer name set at once. A posted
                // RecomSpanRunnable receives both icon spans and the text to work on later.
                val iconTip = ImageSpan(activity, R.drawable.ic_recom_tip)
                val iconPointEnd = ImageSpan(activity, R.drawable.ic_recom_point_end)
                val text = activity.getString(R.string.recom_chat_tip, otherName)
                tvTip?.text = text
                tvTip?.post(RecomSpanRunnable(iconPointEnd, text, iconTip, this))
            }
        }
    }

    inner class TeamYayaViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

        private val cardView: CardView = itemView.findViewById(R.id.vClick)

        private val ivImage: ImageView = itemView.findViewById(R.id.ivImage)

        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

        private val tvBody: TextView = itemView.findViewById(R.id.tvBody)

        private val btnAction: TextView = itemView.findViewById(R.id.tvFollow)

        private val llTwoAction: LinearLayout = itemView.findViewById(R.id.ll_two_action)
        private val tvTwoActionLeft: TextView = itemView.findViewById(R.id.tv_two_action_left)
        private val tvTwoActionRight: TextView = itemView.findViewById(R.id.tv_two_action_right)

        private val guildApplyInfo: ConstraintLayout = itemView.findViewById(R.id.cl_guild_apply_info)
        private val guildApplyAvatar: CircleImageView = itemView.findViewById(R.id.civ_guild_apply_avatar)
        private val tvNameApply: TextView = itemView.findViewById(R.id.tv_guild_apply_name)
        private val tvShowIdApply: TextView = itemView.findViewById(R.id.tv_guild_apply_show_id)

        /**
         * Only one payload is drawn, through the ?: chain: the plain team notice first, then a
         * guild invite, then a guild apply. Each let block ends in a Unit value, so a later block
         * runs only when the earlier data is null.
         */
        override fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?) {
            if (curMessage !is CustomMessage) {
                return
            }
            curMessage.teamYayaBean?.data?.let {
                // The plain notice restores the default button background and white text, since a
                // recycled row may carry guild styling.
                tvTitle.setVisible(it.title != null)
                btnAction.background = getDrawable(R.drawable.bg_yaya_action)
                btnAction.setTextColor(Color.WHITE)
                btnAction.setVisible(it.btnText != null)
                llTwoAction.setVisible(false)
                guildApplyInfo.setVisible(false)
                // The image shows only when its URL, width and height are all present. Its height
                // keeps the aspect ratio at screen width minus 52dp. Example: a 1080 px screen at
                // density 3 gives 924 px, so a 600x300 image gets height 462.
                if (it.image != null &&
                    it.imageHeight != null &&
                    it.imageWidth != null
                ) {
                    ivImage.setVisible(true)
                    ivImage.loadFitCenter(it.image, placeholder = R.drawable.ic_image_placeholder)
                    val lp = ivImage.layoutParams
                    val wm = BaseApplication.getApplication()
                        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val outMetrics = DisplayMetrics()
                    wm.defaultDisplay.getRealMetrics(outMetrics)
                    val width = outMetrics.widthPixels - dpToPx(52f)
                    lp.height = width * (it.imageHeight ?: 0) / (it.imageWidth ?: 1)
                    this.ivImage.layoutParams = lp
                } else {
                    ivImage.setVisible(false)
                }
                if (it.title != null) {
                    tvTitle.text = it.title
                }
                if (it.btnText != null) {
                    btnAction.text = it.btnText
                }
                tvBody.text = it.body
                // The show event is logged on every bind. The target is the bean id as a string,
                // which becomes the text "null" when the id is missing, and biz defaults to empty.
                val msgId = curMessage.teamYayaBean?.id.toString()
                val biz =  curMessage.teamYayaBean?.biz ?: ""
                StatisticsReporter.report(
                    "f000_yayapush_show",
                    biz = biz,
                    targetId = msgId
                )
                // A click is logged only for a non-empty link, but onUrlClick is called either
                // way, possibly with null.
                cardView.setOnClickListener {
                    if (cardView.isFastClick) return@setOnClickListener
                    val link = curMessage.teamYayaBean?.data?.link
                    if (!link.isNullOrEmpty()) {
                        val msgId = curMessage.teamYayaBean?.id.toString()
                        val biz =  curMessage.teamYayaBean?.biz ?: ""
                        StatisticsReporter.report(
                            "c000_yayapush_click",
                            biz = biz,
                            targetId = msgId
                        )
                    }
                    listener?.onUrlClick(link)
                }
            }?: curMessage.teamYayaGuildInviteBean?.data?.let {
                tvTitle.text = it.title
                tvBody.text = it.body
                ivImage.setVisible(false)
                guildApplyInfo.setVisible(false)
                // For an invite, opType 1 shows the accepted label, 2 shows the refused label, and
                // any other value shows the two-button row with the join text.
                when(it.opType) {
                    1 -> {
                        btnAction.text = getResString(R.string.guild_invite_accepted)
                        btnAction.background = getDrawable(R.drawable.bg_guild_action_green)
                        btnAction.setTextColor(Color.parseColor("#b343d7a0"))
                        btnAction.setVisible(true)
                        llTwoAction.setVisible(false)
                    }
                    2 -> {
                        btnAction.text = getResString(R.string.guild_refused)
                        btnAction.background = getDrawable(R.drawable.bg_guild_action_grey)
                        btnAction.setTextColor(Color.parseColor("#4d3c3c43"))
                        btnAction.setVisible(true)
                        llTwoAction.setVisible(false)
                    }
                    else -> {
                        tvTwoActionLeft.setTextColor(Color.parseColor("#1A1A1A"))
                        btnAction.setVisible(false)
                        llTwoAction.setVisible(true)
                        tvTwoActionRight.text = getResString(R.string.guild_invite_join)
                    }
                }
                // Both buttons get listeners on every bind with this message and bean, though they
                // are visible only in the two-button case.
                tvTwoActionLeft.setOnClickListener(
                    TeamYayaInviteDeclineListener(
                        this@ChatContentAdapter,
                        curMessage, it
                    )
                )
                tvTwoActionRight.setOnClickListener(
                    TeamYayaInviteAcceptListener(
                        this@ChatContentAdapter,
                        curMessage, it
                    )
                )
            }?: curMessage.teamYayaGuildApplyBean?.data?.let {
                tvTitle.text = it.title
                tvBody.text = it.body
                guildApplyAvatar.load(it.avatar)
                tvNameApply.text = it.nickname
                tvShowIdApply.text = it.showId
                ivImage.setVisible(false)
                guildApplyInfo.setVisible(true)
                // For an apply, opType 0 shows the two-button row with the agree text. Other
                // values show a single text-only label with its background cleared: 1 agreed, 2
                // refused, 3 expired.
                when (it.opType) {
                    0 -> {
                        tvTwoActionLeft.setTextColor(Color.parseColor("#FF3665"))
                        llTwoAction.setVisible(true)
                        btnAction.setVisible(false)
                        tvTwoActionRight.text = getResString(R.string.guild_apply_agree)
                    }
                    else -> {
                        llTwoAction.setVisible(false)
                        btnAction.setVisible(true)
                        btnAction.background = null
                        when(it.opType) {
                            1 -> {
                                btnAction.text = getResString(R.string.guild_apply_agreed)
                                btnAction.setTextColor(Color.parseColor("#43D7A0"))
                            }
                            2 -> {
                                btnAction.text = getResString(R.string.guild_refused)
                                btnAction.setTextColor(Color.parseColor("#FF3665"))
                            }
                            3 -> {
                                btnAction.text = getResString(R.string.guild_apply_expired)
                                btnAction.setTextColor(Color.parseColor("#4D3C3C43"))
                            }
                        }
                    }
                }
                // The apply listeners are attached on every bind, whatever the opType, with this
                // message and bean.
                tvTwoActionLeft.setOnClickListener(
                    TeamYayaApplyClickListener(
                        this@ChatContentAdapter,
                        curMessage, it
                    )
                )
                tvTwoActionRight.setOnClickListener(
                    TeamYayaApplyListener(
                        this@ChatContentAdapter,
                        curMessage, it
                    )
                )
            }
        }
    }

    inner class WindowSecureViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

        private val tvContent: TextView = itemView.findViewById(R.id.tvContent)

        /**
         * Uses the record wording when isRecordScreen is true and the capture wording otherwise,
         * including when data is missing. The nickname defaults to empty. Non-custom messages
         * leave the text unchanged.
         */
        override fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?) {
            if (curMessage is CustomMessage) {
                val isRecord = curMessage.windowSecureBean?.data?.isRecordScreen == true
                tvContent.text = if (isRecord) {
                    getFormattedString(
                        R.string.window_secure_record,
                        curMessage.nickname ?: ""
                    )
                } else {
                    getFormattedString(
                        R.string.window_secure_capture,
                        curMessage.nickname ?: ""
                    )
                }
            }
        }
    }

    /**
     * Used for view type 0, which getItemViewType returns for unmatched messages; only the shared
     * views are bound.
     */
    inner class EmptyViewHolder(itemView: View) : BaseChatViewHolder(itemView) {

        override fun bindContent(curMessage: BaseMessage, prevMessage: BaseMessage?) {
        }
    }

    /** What the rows ask of the screen; ChatContentListener carries it out (its names). */
    interface ChatActionListener {

        /**
         * Called by SoundViewHolder once the voice file exists locally, either at once or after a
         * successful download.
         */
        fun onSoundPlay(m: SoundMessage)

        /**
         * Called when a missed-call panel is tapped, except for quick repeats.
         */
        fun onAgoraInviteClick(m: CustomMessage)

        fun onGiftShow(m: CustomMessage)

        fun onMediaClick(m: FileMessage)

        fun onVideoCallClick()

        fun onPrivateFileClick(m: FileMessage)

        fun onGiftFileShow(m: FileMessage)

        fun onGiftReceive(m: CustomMessage)

        /**
         * Called from team notice cards; url may be null or empty.
         */
        fun onUrlClick(url: String?)

        fun onMessageSend(m: BaseMessage)

        fun onAvatarClick(isSelf: Boolean)

        fun onGuildApplyClick(customMessage: CustomMessage, bean: TeamYayaGuildApplyBean, agree: Boolean)

        fun onGuildInviteClick(customMessage: CustomMessage, bean: TeamYayaGuildInviteBean, agree: Boolean)
    }

    /**
     * View type codes must stay distinct and non-zero, because 0 is the fallback that
     * onCreateViewHolder turns into the empty row. These instance fields are initialized during
     * construction, before any adapter callback runs.
     */
    private val TYPE_TEXT_SELF = 1

    private val TYPE_TEXT_OTHER = 2

    private val TYPE_GIFT_SELF = 3

    private val TYPE_GIFT_OTHER = 4

    private val TYPE_FILE_SELF = 5

    private val TYPE_FILE_OTHER = 6

    private val TYPE_SOUND_SELF = 7

    private val TYPE_SOUND_OTHER = 8

    private val TYPE_AGORA_SELF = 9

    private val TYPE_AGORA_OTHER = 10

    private val TYPE_RECOM = 11

    private val TYPE_TEAM_YAYA = 14

    private val TYPE_WINDOW_SECURE = 15
}
