/*
 * Shows a two-column, cursor-paged grid of users: VIP viewers get full cards with crush, chat and
 * video-call buttons, and non-VIP viewers get locked cards that open the VIP page. loadData resets
 * the cursor and replaces the list, while onLoadMore appends the next page and stores the returned
 * cursor for the following request. A crush tap plays an SVGA and sends the crush, then either
 * enters chat or posts event 3 with false. The event-3 observer re-enables the button and, on
 * true, rebinds the card and may show the chat or video-call guide. Each one-shot guide bubble
 * needs a VIP viewer, an idle refresh layout and a persisted flag that showing the guide clears.
 * The crush guide is triggered from a scroll listener that is attached only for VIP viewers.
 */
package com.lorrebex.qb.features.home.message.wsm

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParseException
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseRecyclerAdapter
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.CursorRequest
import com.lorrebex.libs.net.UserPageData
import com.lorrebex.libs.net.WsmUser
import com.lorrebex.libs.net.handleApiError
import com.lorrebex.libs.tools.regioncodeselector.RegionCodeLoader
import com.lorrebex.libs.tools.regioncodeselector.RegionItem
import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.libs.utils.WindowUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.applyVipName
import com.lorrebex.qb.databinding.ActivityWsmBinding
import com.lorrebex.qb.databinding.LayoutGuideCommonBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.home.recommend.RecommendHelper
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.ActionGuard
import com.lorrebex.qb.manager.DecorationManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.StatisticsManager
import com.lorrebex.qb.manager.VipNavigator
import com.lorrebex.qb.widget.OnlineView
import com.lorrebex.qb.widget.SvgaView
import com.scwang.smart.refresh.layout.constant.RefreshState
import guide.GuidePopup
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import javax.net.ssl.SSLHandshakeException
import kotlin.math.roundToInt

/**
 * Grid of users with crush / chat / video-call actions and one-time guide bubbles.
 */
class WSMActivity : BaseActivity<ActivityWsmBinding>() {

    // 引导标志——持久化到 PrefBoolean。
    private var showVideoCallGuide: Boolean by PrefBoolean.create("U0hPV19WSURFT19DQUxMX0dVSURF", true)
    /**
     * Each flag starts true and is set false by the method that shows its guide, so a guide
     * appears once per stored preference.
     */
    private var showCrushGuide: Boolean by PrefBoolean.create("U0hPV19DUlVTSF9HVUlERQ", true)
    private var showChatGuide: Boolean by PrefBoolean.create("U0hPV19DSEFUX0dVSURF", true)

    /** Cursor of the next page; reset to 0 on a full reload. */
    private var cursor: Long = 0
    /**
     * Holds the popup built by the latest showGuideBubble call; each call replaces it.
     */
    private var guidePopup: GuidePopup? = null

    /**
     * An inner class, so the adapter reads activity state such as regionCodes, lifecycleScope and
     * the guide helpers.
     */
    private val adapter = WSMAdapter()

    /**
     * Loaded once when the activity is constructed; onBindData scans this list on every full-card
     * bind to resolve a country name.
     */
    private val regionCodes: ArrayList<RegionItem> = RegionCodeLoader().loadList()

    /**
     * A single instance, so the remove-then-add pairs below never register it twice on the
     * RecyclerView.
     */
    private val scrollListener = ScrollTrackingListener()

    override fun initView(bundle: Bundle?) {
        StatisticsManager.reportWsmShow()

        binding.toolbar.let {
            ViewUtils.fitStatusBar(it)
            it.setLeftBtn { finish() }
        }

        binding.refreshLayout.let { layout ->
            layout.resetNoMoreData()
            // Load-more and pull-down refresh go through separate paths: one appends the next page
            // by cursor, the other reloads from the start.
            layout.setOnLoadMoreListener { onLoadMore(layout) }
            layout.setOnRefreshListener { onPullDownRefresh(layout) }
        }

        // 「解锁按钮」—— 仅在非会员用户上显示。
        binding.tvUnlock.let {
            // The unlock button is visible only to non-VIP viewers, who see locked cards.
            ViewUtils.setVisible(it, !LoginUserManager.isVip())

            if (LoginUserManager.isVip()) {
                // Removing before adding keeps exactly one registration, because the event-20
                // handler repeats this step.
                binding.rv.removeOnScrollListener(scrollListener)
                binding.rv.addOnScrollListener(scrollListener)
            }
            it.setOnClickListener { VipNavigator.openVip(this, "11") }
        }

        // Payload: first is the user id as a string, second is whether the crush succeeded;
        // onCrushButtonClick posts false on failure. Only a card that is currently laid out is
        // touched here; off-screen cards pick up the new state when they are next bound.
        EventBus.event<Pair<String, Boolean>>(3).observe(this) { event: Pair<String, Boolean> ->
            val index = adapter.indexOfUser(event.first)
            // indexOfUser returns -1 when the user is not in the list, and the event is then
            // ignored.
            if (index != -1) {
                val layoutManager = binding.rv.layoutManager
                if (layoutManager != null) {
                    layoutManager.findViewByPosition(index)?.let { view ->
                        // Re-enable the crush button once the crush request has finished.
                        view.findViewById<ImageView>(R.id.ivCrush).setEnabled(true)

                        if (event.second) {
                            // The non-null payload triggers a rebind of that card, so
                            // bindRecommendCrushChat works out again which action button to show.
                            adapter.notifyItemChanged(index, Any())

                            // The guide chosen matches the button bindRecommendCrushChat shows:
                            // video call for online users, chat otherwise.
                            if (adapter.getUser(index).isOnline) {
                                // Online user → video-call guide.
                                if (canShowVideoCallGuide()) binding.rv.post {
                                    // Posting defers the guide until the queued rebind has run, so
                                    // the bubble anchors to the button that has just been made
                                    // visible.
                                    view.findViewById<View>(R.id.ivVideoCall)?.let { onVideoCallGuideClick(it) }
                                }
                            } else {
                                // Offline user → chat guide.
                                if (canShowChatGuide()) binding.rv.post {
                                    view.findViewById<View>(R.id.ivChat)?.let { onChatGuideClick(it) }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Re-applies every VIP-dependent piece of state: the unlock button, the scroll listener
        // for the crush guide, and the card view types.
        EventBus.event<Int>(20).observe(this) { _: Int ->
            ViewUtils.setVisible(binding.tvUnlock, !LoginUserManager.isVip())
            if (LoginUserManager.isVip()) {
                binding.rv.removeOnScrollListener(scrollListener)
                binding.rv.addOnScrollListener(scrollListener)
            }
            // A full refresh is needed because getItemViewType depends only on VIP status, so
            // every item's view type may change at once.
            adapter.notifyDataSetChanged()
        }

        binding.rv.let { recyclerView ->
            recyclerView.setAdapter(adapter)
            recyclerView.addItemDecoration(GridSpacingDecoration())
            // Two columns; GridSpacingDecoration relies on even adapter positions landing in the
            // left column.
            recyclerView.setLayoutManager(GridLayoutManager(this, 2))

            val tvRefresh = binding.empty.tvRefresh
            // The empty view's refresh button is hidden here, so pull-down refresh is the only way
            // to reload an empty list.
            tvRefresh.visibility = View.GONE
            binding.empty.tvDes.text = getString(R.string.wsm_empty)

            recyclerView.setEmptyView(binding.empty.root)
        }

        // The first page loads when the view is set up; later reloads come only from pull-down
        // refresh.
        loadData()
    }

    // ---- 数据加载 ----

    /** 下拉刷新的入口：从头重新加载，然后收起刷新动画。 */
    private fun onPullDownRefresh(refreshLayout: SmartRefreshLayout) {
        // loadData only launches a coroutine and returns, so the refresh animation is finished
        // before the request completes; the loading overlay covers the wait instead.
        loadData()
        refreshLayout.finishRefresh()
    }

    /** 加载更多的入口：按 cursor 加载下一页并追加到列表。 */
    private fun onLoadMore(refreshLayout: SmartRefreshLayout) {
        lifecycleScope.launch {
            val result: ApiResult<UserPageData> = try {
                // Sends the cursor returned by the previous page; for example, a page that
                // returned cursor 40 makes this request CursorRequest(40).
                val response = ApiClient.service.getWsmUsers(CursorRequest(cursor))
                // A response that is not successful is turned into an ApiException, so the catch
                // block below maps it the same way as transport errors.
                if (!response.isSuccess()) throw ApiException(response.code, response.msg)
                response
            } catch (e: Exception) {
                ApiResult<UserPageData>().also { error ->
                    error.exception = e
                    // Branch order matters: SSLHandshakeException, SocketTimeoutException and
                    // UnknownHostException are all IOExceptions, and the SSL branch must come
                    // first to get -300 rather than -200.
                    when (e) {
                        is ApiException -> {
                            error.code = e.code
                            error.msg = e.msg
                        }
                        is HttpException -> {
                            // HTTP 400 maps to -100 and any other HTTP status to -200; for
                            // example, a 503 yields -200.
                            error.code = if (e.code() == 400) -100 else -200
                            // The OkHttp error body can be read only once, so it is kept in a
                            // local and used for both msg and parsing.
                            val body = e.response()?.errorBody()?.string()
                            if (body != null) {
                                error.msg = body
                                try {
                                    // Tries to read the error body as a page payload; a body that
                                    // does not parse leaves data null.
                                    error.data = GsonHolder.gson.fromJson(body, UserPageData::class.java)
                                } catch (parseError: Exception) {
                                    error.data = null
                                }
                            }
                        }
                        is SSLHandshakeException -> error.code = -300
                        is SocketTimeoutException, is UnknownHostException, is IOException -> error.code = -200
                        is JsonParseException -> error.code = -400
                        else -> error.code = -500
                    }
                }
            }
            if (!result.isSuccess()) handleApiError(result, false)
            // Called on success and failure alike, so the load-more footer never stays spinning.
            refreshLayout.finishLoadMore()
            if (result.isSuccess() && result.data != null) {
                // Only a successful page advances the cursor; after a failure, the next load-more
                // retries the same cursor.
                cursor = result.data!!.cursor
                result.data!!.users
                // Appends to the current list; loadData uses setData instead, which replaces it.
                adapter.addData(result.data!!.users)
            }
        }
    }

    // ---- 引导显示条件 ----

    /** Called when the RecyclerView reports scroll-state == IDLE. */
    private fun onScrollStateIdle() {
        // Does nothing when no fully visible, un-crushed card is found, and the listener stays
        // attached for the next idle state.
        if (canShowCrushGuide()) {
            val itemView = findCrushItemView() ?: return
            val crushButton = itemView.findViewById<View>(R.id.ivCrush) ?: return
            showCrushGuide(crushButton)
        }
    }

    /**
     * A guide needs a VIP viewer, no refresh or load-more in progress, and its persisted flag
     * still true; the video-call and crush checks below run the same tests in the same order.
     */
    private fun canShowChatGuide(): Boolean {
        if (!LoginUserManager.isVip()) return false
        if (!isRefreshIdle()) return false
        if (!showChatGuide) return false
        return true
    }

    private fun canShowVideoCallGuide(): Boolean {
        if (!LoginUserManager.isVip()) return false
        if (!isRefreshIdle()) return false
        if (!showVideoCallGuide) return false
        return true
    }

    private fun canShowCrushGuide(): Boolean {
        if (!LoginUserManager.isVip()) return false
        if (!isRefreshIdle()) return false
        if (!showCrushGuide) return false
        return true
    }

    /** = (refreshLayout.state == None). True when no in-flight refresh/load. */
    private fun isRefreshIdle(): Boolean =
        binding.refreshLayout.state == RefreshState.None

    /**
     * Same test as isRefreshIdle; onCrushButtonClick uses it to ignore taps while the list is
     * refreshing or loading.
     */
    private fun isRefreshStateIdle(): Boolean =
        binding.refreshLayout.state == RefreshState.None

    /**
     * Picks a fully visible card of a user who has not been crushed yet, within the
     * refresh layout's visible area.
     */
    private fun findCrushItemView(): View? {
        // 在屏幕上定位刷新器（去掉状态栏 + 50dp）。
        val location = IntArray(2)
        // Fills location with the window x and y of the refresh layout; only y is used.
        binding.refreshLayout.getLocationInWindow(location)

        // Converts the layout's window y into a top offset measured below the status bar.
        val top = location[1] - WindowUtils.getStatusBarHeight(this)
        // Lower limit for accepted child bottoms, in RecyclerView coordinates. Example: height
        // 1800, top 100 and 50dp = 150px give 1800 - (100 - 150) = 1850.
        val bottom = binding.refreshLayout.height -
            (top - ViewUtils.dp2px(this, 50F).roundToInt())

        var targetView: View? = null
        // Records the top of the first accepted child in the scan, which is a card in the lowest
        // fully visible row.
        var firstTop = Int.MIN_VALUE

        // Scan from the last child backwards.
        for (i in binding.rv.childCount - 1 downTo 0) {
            val child = binding.rv.getChildAt(i)
            val position =
                binding.rv.layoutManager?.getPosition(child) ?: continue

            if (position == RecyclerView.NO_POSITION) continue
            // Only children lying fully between the RecyclerView's top and the computed bottom
            // limit are considered.
            if (child.top < 0 || child.bottom > bottom) continue

            // Set before the crush check, so the row stays fixed even when every user in it has
            // already been crushed.
            if (firstTop == Int.MIN_VALUE) firstTop = child.top

            val data = adapter.getUserId(position).toString()

            // 跳过已经发过 crush 的用户。
            if (BlockDataSource.hasCrushed(data)) continue

            // Cards in the firstTop row keep replacing the candidate, so the left column wins over
            // the right. Example: bottom row 6 and 7 at top 900 and child 5 at 500: scanning 7
            // then 6 leaves 6 as the candidate, and child 5 returns 6. If 6 and 7 were both
            // crushed, child 5 itself is returned.
            if (child.top != firstTop) return targetView ?: child else targetView = child
        }

        // Reached when no other row was met: returns the candidate from the bottom row, or null if
        // nothing qualified.
        return targetView
    }

    // ---- 引导显示 ----

    private fun showCrushGuide(view: View) {
        // The flag is cleared before the bubble shows, so the guide is not offered again even if
        // the popup is dismissed at once.
        showCrushGuide = false
        val content = getString(R.string.guide_crush)
        val icon = R.drawable.ic_guide_crush
        val bg = R.drawable.bg_guide_crush
        showGuideBubble(view, bg, content, icon)
        // With the flag now false, the scroll listener has no further work and is detached.
        removeScrollListener()
    }

    private fun onVideoCallGuideClick(view: View) {
        // Clears the persisted flag, then shows the video-call bubble anchored on the card's
        // video-call button.
        showVideoCallGuide = false
        val content = getString(R.string.guide_video_call)
        val icon = R.drawable.ic_guide_video_call
        val bg = R.drawable.bg_guide_video_call
        showGuideBubble(view, bg, content, icon)
    }

    private fun onChatGuideClick(view: View) {
        // Clears the persisted flag, then shows the chat bubble anchored on the card's chat
        // button.
        showChatGuide = false
        val content = getString(R.string.guide_chat)
        val icon = R.drawable.ic_guide_chat
        val bg = R.drawable.bg_guide_chat
        showGuideBubble(view, bg, content, icon)
    }

    /** The scroll listener only serves the crush guide; drop it once that guide was shown. */
    private fun removeScrollListener() {
        // The listener stays attached while the crush guide has not yet been shown.
        if (!showCrushGuide) {
            binding.rv.removeOnScrollListener(scrollListener)
        }
    }

    /**
     * Shows a guide bubble above [anchor].
     *
     * @param anchor  气泡旁边的视图。
     * @param bgRes   显示气泡期间 anchor 的背景。
     * @param content 气泡正文；'[' 后面的字符被替换成 [iconRes] 图标。
     * @param dismissHandler 可选关闭回调。
     */
    private fun showGuideBubble(
        anchor: View,
        bgRes: Int,
        content: String,
        iconRes: Int,
        dismissHandler: (() -> Unit)? = null,
    ) {
        val layout = LayoutGuideCommonBinding.inflate(layoutInflater)
        val tv = layout.tvContent

        // The icon replaces the character just after the first '['; for example, with '[' at index
        // 4 the span covers index 5 only.
        val bracketIndex = content.indexOf('[')
        val drawable = AppCompatResources.getDrawable(this, iconRes)?.apply {
            // ImageSpan draws a drawable at its bounds, so a 24dp square is set before the span is
            // built.
            setBounds(0, 0, ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24))
        }
        val styledContent = SpannableString(content).apply {
            setSpan(
                ImageSpan(drawable!!),
                bracketIndex + 1,
                bracketIndex + 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )
        }
        tv.text = styledContent

        // The anchor is highlighted while the bubble is up; the dismiss listener clears the
        // background to none.
        anchor.setBackgroundResource(bgRes)
        // The bubble sits above the anchor with an arrow and a 6dp offset, and a touch outside it
        // closes it.
        guidePopup = GuidePopup.Builder(this)
            .setContentView(layout.root)
            .setAnchorView(anchor)
            .setOutsideTouchable(true)
            .setGravity(Gravity.TOP)
            .setArrowId(R.id.iv_arrow)
            .setOffset(ScreenUtils.dpToPx(6))
            .setOnDismissListener {
                anchor.setBackgroundDrawable(null)
                dismissHandler?.invoke()
            }
            .build()
        guidePopup?.show()
    }

    /**
     * No view model; this screen calls the API directly from lifecycleScope.
     */
    override fun provideViewModel(): BaseViewModel? = null

    // ===================================================================
    // Adapter
    // ===================================================================

    /**
     * Grid adapter. View type 0 = full user card for VIP viewers, type 1 = locked card
     * shown to non-VIP viewers.
     */
    inner class WSMAdapter : BaseRecyclerAdapter<WsmUser>() {

        /**
         * Type 0 inflates the full user card and any other type inflates the locked card.
         */
        override fun getLayoutId(viewType: Int): Int =
            if (viewType == 0) R.layout.item_wsm_user else R.layout.item_wsm_locked

        /**
         * The type depends only on the viewer's VIP status, not on the item, so all cards share
         * one type at any moment.
         */
        override fun getItemViewType(position: Int): Int =
            if (!LoginUserManager.isVip()) 1 else 0

        override fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {
            // 点击用户卡打开个人资料；锁定卡跳转 VIP 购买。
            if (holder.itemViewType == 0) {
                // Full cards open the profile of the tapped user; locked cards go to the VIP page.
                UserProfileActivity.start(this@WSMActivity, 12, uid = dataList[position].userId)
            } else {
                VipNavigator.openVip(this@WSMActivity, "11")
            }
        }

        /**
         * Payloads are not read, so a payload notify still runs the full bind below.
         */
        override fun onBindData(position: Int, bean: WsmUser, holder: BaseViewHolder, payloads: List<Any>) {
            if (holder.itemViewType == 0) {
                ImageLoader.loadImage(
                    holder.getView<ImageView>(R.id.ivAvatar),
                    bean.avatar,
                    radius = ScreenUtils.dpToPx(16),
                    crossFade = true,
                )
                // A missing last-online time is passed as 0.
                holder.getView<OnlineView>(R.id.onlineView).bindStatus(bean.isOnline, bean.lastOnlineTime ?: 0L)
                holder.getView<TextView>(R.id.tvName).text = bean.nickname
                holder.getView<TextView>(R.id.tvName).applyVipName(
                    bean.vipLevel,
                    bean.nameStyle,
                    bold = true,
                )
                // An age of 0 or below leaves the age text empty.
                holder.getView<TextView>(R.id.tvAge).text =
                    if (bean.age > 0) String.format("%d", bean.age) else ""
                val frame = DecorationManager.getFrameMap()[bean.frameId]
                // Prefers a non-empty SVGA frame URL, then the plain URL; for example, svgaUrl ""
                // with a set url uses url.
                val frameUrl = frame?.svgaUrl?.takeIf { it.isNotEmpty() } ?: frame?.url
                holder.getView<SvgaView>(R.id.svgaFrame).let {
                    // The frame view is hidden when no frame is found or both URLs are missing or
                    // empty.
                    if (frameUrl != null && frameUrl.isNotEmpty()) {
                        ViewUtils.setVisible(it, true)
                        it.setSrc(frameUrl)
                    } else {
                        ViewUtils.setVisible(it, false)
                    }
                }
                holder.getView<ImageView>(R.id.ivAuth).let {
                    // The auth badge shows only for authStatus 1.
                    ViewUtils.setVisible(it, bean.authStatus == 1)
                }
                holder.getView<ImageView>(R.id.ivVip).let {
                    ViewUtils.setVisible(it, CoinFormatter.hasVip(bean.vipLevel))
                }
                holder.getView<TextView>(R.id.tvCountry).let {
                    var matched = false
                    // Case-insensitive linear scan where the first match wins; a null country code
                    // is compared as an empty string.
                    for (i2 in 0 until regionCodes.size) {
                        val region = regionCodes[i2]
                        val countryCode = bean.countryCode
                        // 区域代码不区分大小写比较 (Locale.ROOT).
                        if ((countryCode ?: "").uppercase(Locale.ROOT) == region.code.uppercase(
                                Locale.ROOT
                            )
                        ) {
                            it.visibility = View.VISIBLE
                            it.text = region.name
                            matched = true
                            break
                        }
                    }
                    // The country label is hidden when no region code matches.
                    if (!matched) it.visibility = View.GONE
                }

                bindRecommendCrushChat(bean, holder)
            } else {
                // A locked card binds only the avatar cover.
                ImageLoader.loadCover(
                    bean.avatar,
                    holder.getView<ImageView>(R.id.ivAvatar),
                    radius = ScreenUtils.dpToPx(16),
                )
            }
            // Set on every bind for both view types, so recycled views keep a click listener.
            holder.itemView.setOnClickListener(holder)
        }

        // ---- crush / chat / 视频按钮 ----

        fun bindRecommendCrushChat(user: WsmUser, holder: BaseViewHolder) {
            val crushBtn = holder.getView<ImageView>(R.id.ivCrush)
            val crushSvga = holder.getView<SvgaView>(R.id.svgaCrush)
            val chatBtn: View = holder.getView<ImageView>(R.id.ivChat)
            val videoBtn = holder.getView<View>(R.id.ivVideoCall)

            // Recycled views may still be disabled from an earlier crush, so each bind re-enables
            // the button.
            crushBtn.setEnabled(true)
            crushBtn.setOnClickListener {
                onCrushButtonClick(crushBtn, crushSvga, user)
            }
            chatBtn.setOnClickListener { onChatButtonClick(user) }
            videoBtn.setOnClickListener { onVideoCallButtonClick(user) }

            // Only the crush button until the user was crushed or has a conversation;
            // after that, video call for online users and chat otherwise.
            val userId = user.userId.toString()
            // Until the user has been crushed or has a conversation, only the crush button shows.
            if (!BlockDataSource.hasCrushed(userId) && !ActionGuard.hasConversation(userId)) {
                ViewUtils.setVisible(crushBtn, true)
                ViewUtils.setVisible(chatBtn, false)
                ViewUtils.setVisible(videoBtn, false)
                return
            }
            // INVISIBLE rather than GONE keeps the crush button's layout space while chat or video
            // call is shown.
            crushBtn.visibility = View.INVISIBLE
            if (user.isOnline) {
                ViewUtils.setVisible(videoBtn, true)
                ViewUtils.setVisible(chatBtn, false)
            } else {
                ViewUtils.setVisible(chatBtn, true)
                ViewUtils.setVisible(videoBtn, false)
            }
        }

        /**
         * Crush 按钮：禁用按钮并播放 SVGA，然后发送 crush。成功则进入会话；
         * 失败则提示错误并通知监听者。
         */
        private fun onCrushButtonClick(crushBtn: View, svga: SvgaView, user: WsmUser) {
            // Taps are ignored while the list is refreshing or loading more.
            if (!isRefreshStateIdle()) return
            if (ActionGuard.isBlocked()) return

            lifecycleScope.launch {
                // Stays disabled until the event-3 observer or the next rebind of this card
                // enables it again.
                crushBtn.setEnabled(false)
                // The one-shot animation plays alongside the request and hides itself when it
                // finishes.
                playGuideSvga(svga)

                val targetId = user.userId.toString()
                val result = BlockDataSource.sendCrush(targetId)

                // A non-null data field counts as success.
                if (result.data != null) {
                    val conversation = BlockDataSource.getConversation(user.userId.toString())
                    // The crush result is stored on the conversation before chat is entered.
                    conversation.setCrushInfo(result.data!!)
                    ActionGuard.enterChat(
                        this@WSMActivity,
                        conversation,
                        "7",
                        "",
                    )
                } else {
                    ToastUtils.show(this@WSMActivity, R.string.crush_failed)
                    // Tells the event-3 observer that the crush failed: it re-enables the button
                    // and shows no guide.
                    EventBus.post(3, Pair(user.userId.toString(), false))
                }
            }
        }

        private fun onChatButtonClick(user: WsmUser) {
            if (ActionGuard.isBlocked()) return
            // Status 2 is reported for user type 0 and 4 for any other type.
            var chatStatus = 2
            if (LoginUserManager.getUserType() != 0) chatStatus = 4

            // The third argument joins the recommend type and position with "-", and a missing
            // trace id is sent as an empty string.
            StatisticsManager.reportChatClick(
                chatStatus.toString(),
                "7",
                RecommendHelper.getRecommendType(user.userId.toString()) + "-" +
                    RecommendHelper.getRecommendPosition(user.userId.toString()),
                RecommendHelper.getRecommendTraceId(user.userId.toString()) ?: "",
                user.userId.toString(),
            )

            ChatStarter.openChat(
                this@WSMActivity,
                user.userId.toString(),
                "7",
            )
        }

        private fun onVideoCallButtonClick(user: WsmUser) {
            RtcCallManager.startCall(
                this@WSMActivity,
                user.userId,
                1,
                "chat_call",
                "7".toInt(),
            )
        }

        /** Adapter position of a user id, or -1 when absent. */
        fun indexOfUser(uid: String): Int {
            // Compares ids as strings, matching the string ids carried in event 3; the first match
            // wins.
            for (i in 0 until dataList.size) {
                if (dataList[i].userId.toString() == uid) return i
            }
            return -1
        }

        fun getUser(position: Int): WsmUser = dataList[position]

        fun getUserId(position: Int): Int = dataList[position].userId
    }

    private fun playGuideSvga(
        view: SvgaView
    ) {
        ViewUtils.setVisible(view, true)
        // Plays the crush animation once; the finish callback stops it and hides the view.
        view.setLoops(1)
        view.playResource(R.raw.svga_crush)
        view.setOnFinish {
            view.stopAnimation()
            ViewUtils.setVisible(view, false)
        }
    }

    // =================================================================
    // 网格间距
    // =================================================================
    /** Two-column spacing: 12dp outer, 6dp inner, 20dp bottom, 12dp top on the first row. */
    private inner class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // NO_POSITION, such as for a view being removed, gets no offsets.
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            // Every card gets 20dp below it.
            val bottom = ViewUtils.dp2px(parent.context, 20F).toInt()

            // Even positions are the left column, with 12dp outside and 6dp toward the centre;
            // only positions 0 and 1 get the 12dp top. Example: position 2 gets left 12dp, top 0,
            // right 6dp.
            if (position % 2 == 0) {
                // 左栏。
                outRect.set(
                    ViewUtils.dp2px(parent.context, 12F).toInt(),
                    if (position == 0) ViewUtils.dp2px(parent.context, 12F).toInt() else 0,
                    ViewUtils.dp2px(parent.context, 6F).toInt(),
                    bottom,
                )
            } else {
                // 右栏。
                outRect.set(
                    ViewUtils.dp2px(parent.context, 6F).toInt(),
                    if (position == 1) ViewUtils.dp2px(parent.context, 12F).toInt() else 0,
                    ViewUtils.dp2px(parent.context, 12F).toInt(),
                    bottom,
                )
            }
        }
    }

    // =================================================================
    // 滚动跟踪
    // =================================================================
    /** Shows the crush guide when scrolling comes to rest. */
    private inner class ScrollTrackingListener : RecyclerView.OnScrollListener() {

        /** Accumulated vertical scroll offset. */
        var totalScrollY = 0

        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            // Only the transition to IDLE triggers the crush-guide check, not every scroll step.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollStateIdle()
            }
        }

        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // Running sum of dy; it grows while the content scrolls toward later items.
            totalScrollY += dy
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            // The loading overlay covers the whole request and is dismissed once the result is
            // handled.
            showLoading()
            // The cursor is reset before the request, so after a failed reload a load-more starts
            // from the beginning.
            cursor = 0
            val result: ApiResult<UserPageData> = try {
                val response = ApiClient.service.getWsmUsers(CursorRequest())
                if (!response.isSuccess()) throw ApiException(response.code, response.msg)
                response
            } catch (e: Exception) {
                ApiResult<UserPageData>().also { error ->
                    error.exception = e
                    // The error mapping is the same as in onLoadMore, including the branch order
                    // needed for the IOException subtypes.
                    when (e) {
                        is ApiException -> {
                            error.code = e.code
                            error.msg = e.msg
                        }
                        is HttpException -> {
                            error.code = if (e.code() == 400) -100 else -200
                            val body = e.response()?.errorBody()?.string()
                            if (body != null) {
                                error.msg = body
                                try {
                                    error.data = GsonHolder.gson.fromJson(body, UserPageData::class.java)
                                } catch (parseError: Exception) {
                                    error.data = null
                                }
                            }
                        }
                        is SSLHandshakeException -> error.code = -300
                        is SocketTimeoutException, is UnknownHostException, is IOException -> error.code = -200
                        is JsonParseException -> error.code = -400
                        else -> error.code = -500
                    }
                }
            }
            if (!result.isSuccess()) handleApiError(result, false)
            if (result.isSuccess() && result.data != null) {
                // The first page replaces the data set.
                cursor = result.data!!.cursor
                // The first page replaces the data set, while onLoadMore appends.
                adapter.setData(result.data!!.users)
            }
            dismissLoading()
        }
    }
}
