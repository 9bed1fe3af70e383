/*
 * An Android store screen for four kinds of dress items, which lets the user browse, preview and
 * buy them. The four kinds are head wear, card frame, vehicle and bubble, and each is a page of a
 * ViewPager2. Each page is a two-column grid whose adapter is a DressSlot, and that same slot
 * holds the page's current selection. The view model pushes (tab, list) pairs into the slots, and
 * selectTab keeps the tabs, pager, view model tab, preview views and buy button in step. Buying
 * goes from BuyDialog through the view model, and its result comes back through onEvent; on
 * success a ConfirmDialog opens, and the wear result later closes it. tabList must be assigned
 * before the first selectTab call.
 */
package com.lorrebex.qb.features.decoration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.DressItem
import com.lorrebex.libs.net.Pendant
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityDecorationStoreBinding
import com.lorrebex.qb.features.decoration.dialog.BuyDialog
import com.lorrebex.qb.features.decoration.dialog.ConfirmDialog
import com.lorrebex.qb.features.decoration.dialog.HelpDialog
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.DressManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.VipNavigator
import com.lorrebex.qb.util.PendantHelper
import dress.DressSlot
import logging.AppLogger
import spacing.SpaceDecoration

class DressStoreActivity : BaseActivity<ActivityDecorationStoreBinding>() {

    /**
     * Both extras default to 0 when read: "from" is the analytics source and "tab" is the page to
     * open first.
     */
    companion object Launcher {
        fun start(activity: Activity, from: Int, tab: Int = 0) {
            val intent = Intent(activity, DressStoreActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("tab", tab)
            activity.startActivity(intent)
        }
    }

    //region About PageStoreProperties

    private var fromSource: Int = 0

    private val viewModel: DressStoreViewModel by viewModels()
    /**
     * The page order is fixed everywhere in this class: 0 head wear, 1 card frame, 2 vehicle, 3
     * bubble. currentDress, onBindViewHolder, the observers and selectTab all repeat this mapping,
     * so they must change together.
     */
    private val headWearSlot = DressSlot(false, 0)
    private val cardFrameSlot = DressSlot(false, 1)
    private val vehicleSlot = DressSlot(false, 2)
    private val bubbleSlot = DressSlot(false, 3)
    /**
     * selectTab iterates this list, so it must be assigned before selectTab is first called;
     * otherwise the lateinit access throws.
     */
    private lateinit var tabList: List<TextView>

    /**
     * This is the selection on the visible page; any page index other than 1, 2 or 3 falls through
     * to head wear.
     */
    private val currentDress: DressItem?
        get() {
            return when (binding.vpStoreItems.currentItem) {
                1 -> cardFrameSlot.current()
                2 -> vehicleSlot.current()
                3 -> bubbleSlot.current()
                else -> headWearSlot.current()
            }
        }

    /**
     * An empty string here means there is no selection, and showPreview treats that as the cue to
     * show the user's equipped item instead. Card frames prefer the svga path and fall back to the
     * image.
     */
    private val previewPath: String
        get() {
            val dress = currentDress ?: return ""
            return when (binding.vpStoreItems.currentItem) {
                0 -> dress.pendant
                1 -> dress.svga.ifEmpty { dress.image }
                2 -> dress.image
                3 -> dress.image
                else -> ""
            }
        }

    //endregion
    //region About PageDialogs

    private var confirmDialog: ConfirmDialog? = null
    /**
     * Both dialogs are kept so that onEvent can dismiss them when the matching result event
     * arrives.
     */
    private var buyDialog: BuyDialog? = null

    //endregion
    //region About ActivityLifecycle

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.setStatusBarPadding(binding.toolbarStore)
        val initialTab = intent.getIntExtra("tab", 0)
        fromSource = intent.getIntExtra("from", 0)
        AnalyticsManager.reportDressStoreEnter(LoginUserManager.analyticsUserId(), fromSource.toString())

        binding.toolbarStore.setLeftBtn { onBackClick(it) }
        binding.flBtnMy.setOnClickListener { onMyDressClick(it) }
        binding.tvStoreBtnBuy.setOnClickListener { onBuyClick(it) }
        binding.ivStorePlay.setOnClickListener { onPlayClick(it) }
        binding.ivStoreHelp.setOnClickListener { onHelpClick(it) }

        // ViewPager2
        binding.vpStoreItems.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Swipes go through selectTab just as tab clicks do. Calling setCurrentItem with the
            // page that is already current does not select it again, so this does not loop.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })
        // A limit of 4 keeps all four grids attached, so every slot adapter stays bound while the
        // user swipes.
        binding.vpStoreItems.offscreenPageLimit = 4

        // Adapter for ViewPager2 with RecyclerView grids
        binding.vpStoreItems.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each page is a plain RecyclerView built in code, with a 2-column grid and 6dp
            // spacing, wrapped in GridHolder.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val recycler = RecyclerView(parent.context)
                recycler.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                recycler.layoutManager = GridLayoutManager(this@DressStoreActivity, 2)
                recycler.addItemDecoration(SpaceDecoration(ScreenUtils.dpToPx(6)))
                recycler.overScrollMode = View.OVER_SCROLL_NEVER
                return GridHolder(recycler)
            }

            // The count is fixed at four, one page per slot, so onBindViewHolder only ever sees
            // positions 0 to 3.
            override fun getItemCount(): Int = 4

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val recycler = holder.itemView as RecyclerView
                when (position) {
                    0 -> recycler.adapter = headWearSlot
                    1 -> recycler.adapter = cardFrameSlot
                    2 -> recycler.adapter = vehicleSlot
                    3 -> recycler.adapter = bubbleSlot
                }
            }
        }

        // Tab click listeners
        tabList = listOf(
            binding.tabStoreHeadWear, binding.tabStoreCardFrame,
            binding.tabStoreVehicle, binding.tabStoreBubble
        )
        // For example, launching with tab=2 opens the vehicle page, shows msvCar and sends 2 to
        // the view model through setCurrentTab.
        selectTab(initialTab)
        tabList.forEachIndexed { idx, tv ->
            tv.setOnClickListener {
                // Tab numbers are reported 1-based: the first tab (idx 0) is sent as "1".
                AnalyticsManager.reportTabClick(LoginUserManager.analyticsUserId(), (idx + 1).toString())
                selectTab(idx)
            }
        }

        // My avatar
        val myAvatar = AvatarUrls.fullUrl(LoginUserManager.facadesPath)
        ImageLoader.loadAvatar(binding.avatarStoreMy, myAvatar)
        ImageLoader.load(binding.ivMyCardFrame, myAvatar, showBorder = true)

        // The equipped card frame effect is shown on entry; if its id is not found in dressMap,
        // nothing is set.
        val currentCard = LoginUserManager.card ?: ""
        if (currentCard.isNotEmpty()) {
            val cardItem = DressManager.instance.dressMap()[currentCard]
            if (cardItem != null) {
                binding.ivFrameEffect.setSrc(cardItem.svga.ifEmpty { cardItem.image })
            }
        }

        // ViewModel observers
        viewModel.tabLiveData.observe(this) { (tab, dresses) ->
            when (tab) {
                0 -> headWearSlot.submitDresses(dresses)
                1 -> cardFrameSlot.submitDresses(dresses)
                2 -> vehicleSlot.submitDresses(dresses)
                3 -> bubbleSlot.submitDresses(dresses)
            }
        }

        // Dress selection listeners
        headWearSlot.setOnDressSelected { dress ->
            AnalyticsManager.reportDressSelected(LoginUserManager.analyticsUserId(), dress.id)
            binding.tvStoreBtnBuy.visibility = View.VISIBLE
            binding.avatarStoreMy.setPendant(PendantHelper.toPendant(dress.id))
        }

        cardFrameSlot.setOnDressSelected { dress ->
            AnalyticsManager.reportDressSelected(LoginUserManager.analyticsUserId(), dress.id)
            binding.tvStoreBtnBuy.visibility = View.VISIBLE
            // The running frame animation is stopped before its source is swapped.
            binding.ivFrameEffect.stopAnimation()
            binding.ivFrameEffect.setSrc(dress.svga.ifEmpty { dress.image })
        }

        vehicleSlot.setOnDressSelected { dress ->
            AnalyticsManager.reportDressSelected(LoginUserManager.analyticsUserId(), dress.id)
            binding.tvStoreBtnBuy.visibility = View.VISIBLE
            ImageLoader.load(binding.ivDress, dress.image)
            // playCar plays the vehicle's svga once. The play button is then shown, because
            // vehicleSlot now has a selection.
            playCar(dress.svga)
            binding.ivStorePlay.let { ViewUtils.setVisible(it, vehicleSlot.current() != null) }
        }

        bubbleSlot.setOnDressSelected { dress ->
            AnalyticsManager.reportDressSelected(LoginUserManager.analyticsUserId(), dress.id)
            binding.tvStoreBtnBuy.visibility = View.VISIBLE
            ImageLoader.load(binding.ivDress, dress.image)
        }

        viewModel.tabLiveData.observe(this) { (tab, dresses) ->
            when (tab) {
                0 -> headWearSlot.submitDresses(dresses)
                1 -> cardFrameSlot.submitDresses(dresses)
                2 -> vehicleSlot.submitDresses(dresses)
                3 -> bubbleSlot.submitDresses(dresses)
            }
        }

        // Car click
        binding.msvCar.setOnClickListener { onCarClick(it) }
    }

    //endregion

    override fun onEvent(data: BaseEvent.BaseEventData) {
        super.onEvent(data)
        when {
            data.type == viewModel.wearEventId -> {
                val event = data.data as DressStoreViewModel.WearSuccessEvent
                // Code 0 reports the result, dispatches the verify code and shows a toast. The
                // listed error codes each map to their own message, and any other code shows
                // nothing.
                when (event.code) {
                    0 -> {
                        AnalyticsManager.reportWearResult(
                            LoginUserManager.analyticsUserId(), "1", "0",
                            event.dressId
                        )
                        LoginUserManager.dispatchVerifyCode(event.verifyType, event.dressId)
                        showToast(R.string.wearSuccess)
                    }

                    8894 -> showToast(R.string.dressError8894)
                    8893 -> showToast(R.string.dressError8893)
                    8892 -> showToast(R.string.dressError8892)
                    1003 -> showToast(R.string.dressError1003)
                }
                // The confirm dialog closes whatever the code was.
                confirmDialog?.dismiss()
            }

            data.type == viewModel.buyEventId -> {
                val event = data.data as DressStoreViewModel.BuySuccessEvent
                when (event.code) {
                    0 -> {
                        // Only success closes the buy dialog; on error codes it stays open.
                        buyDialog?.dismiss()
                        showToast(R.string.buySuccess)
                        // The preview and the dress id are read when the dialog is built and when
                        // it is confirmed. If the selection is gone by then, buyGoods gets an
                        // empty id.
                        val dialog = ConfirmDialog(
                            ctx = this,
                            previewImage = previewPath,
                            onConfirm = { viewModel.buyGoods(event.goodsId, currentDress?.id ?: "") }
                        )
                        confirmDialog = dialog
                        dialog.show()
                    }

                    // 8001 handles a shortfall: "diamond" opens recharge, "integral" shows a
                    // toast, and any other currency does nothing.
                    8001 -> {
                        if (event.currency == "diamond") {
                            PayInManager.instance.openRecharge(this, 14, "0")
                        } else if (event.currency == "integral") {
                            showToast(R.string.integralNotEnough)
                        }
                    }

                    8895, 8896, 8897 -> showToast(R.string.dressError8895)
                    1003 -> showToast(R.string.dressError1003)
                    8898 -> showToast(R.string.dressError8898)
                    8892 -> showToast(R.string.dressError8892)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Both animations stop on pause and nothing here restarts them on resume; a new selection
        // or the play button starts them again.
        binding.msvCar.stopAnimation()
        binding.ivFrameEffect.stopAnimation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // If the new intent has no "tab" extra, this returns to head wear (0).
        selectTab(intent.getIntExtra("tab", 0))
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    //region About PageMethods

    private fun buyDress() {
        // The checks run in order (selection, analytics, voice call, video call, VIP), and the
        // first one that fails ends the flow.
        val dress = currentDress ?: return
        AnalyticsManager.reportBuyClick(LoginUserManager.analyticsUserId(), dress.id)

        if (RtcCallManager.isCalling()) {
            showToast(R.string.inCallTip)
            return
        }
        if (RtcCallManager.isVideoCalling()) {
            showToast(R.string.inVideoCallTip)
            return
        }

        // A non-VIP user who picks a VIP-only item is sent to the VIP page instead of the buy
        // dialog.
        if (!LoginUserManager.isVipTier() && dress.requiresVip) {
            VipNavigator.instance.openVip(this, "14")
            return
        }

        val currentTab = binding.vpStoreItems.currentItem
        // The dialog gets the current tab and passes price, currency and tab back to
        // requestPurchase. The result arrives in onEvent under buyEventId.
        val dialog = BuyDialog(this, currentTab, dress)
        dialog.setOnPurchase { price, currency, tab ->
            viewModel.requestPurchase(price, currency, tab)
        }
        buyDialog = dialog
        dialog.show()
    }

    private fun selectTab(index: Int) {
        // The view model learns the tab first, then the pager moves, so lists and previews refer
        // to the same index.
        viewModel.setCurrentTab(index)
        binding.vpStoreItems.setCurrentItem(index, true)

        tabList.forEachIndexed { i, tv ->
            tv.isSelected = i == index
            ViewUtils.setTextColorAttr(tv, if (i == index) com.lorrebex.qb.Attrs.tabTextSelected else com.lorrebex.qb.Attrs.tabTextNormal)
        }

        // Toggle preview views
        ViewUtils.setVisible(binding.ivMyCardFrame, index == 1)
        ViewUtils.setVisible(binding.avatarStoreMy, index == 0)
        // ivDress serves the vehicle and bubble pages, and any index other than 0 or 1.
        ViewUtils.setVisible(binding.ivDress, index != 0 && index != 1)
        ViewUtils.setVisible(binding.ivFrameEffect, index == 1)
        ViewUtils.setVisible(binding.msvCar, index == 2)
        // The play button also shows without a selection when the user already owns a car, because
        // onPlayClick falls back to the equipped car.
        ViewUtils.setVisible(
            binding.ivStorePlay,
            index == 2 && (vehicleSlot.current() != null || !LoginUserManager.car.isNullOrEmpty())
        )

        // Buy button visibility
        val hasSelection = (index == 0 && headWearSlot.current() != null) ||
                (index == 1 && cardFrameSlot.current() != null) ||
                (index == 2 && vehicleSlot.current() != null) ||
                (index == 3 && bubbleSlot.current() != null)
        // The buy button is visible only when the slot of the selected page has a selection.
        ViewUtils.setVisible(binding.tvStoreBtnBuy, hasSelection)

        // Reset car
        binding.msvCar.stopAnimation()

        // The first two tabs scroll the tab strip to its left edge, and the others scroll it to
        // the right.
        if (index == 0 || index == 1) {
            binding.tabScrollView.fullScroll(View.FOCUS_LEFT)
        } else {
            binding.tabScrollView.fullScroll(View.FOCUS_RIGHT)
        }

        // Show preview image
        showPreview(index)
    }

    //endregion
    //region About PageClickListeners

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMyDressClick(view: View) {
        AnalyticsManager.reportMyDressClick(
            LoginUserManager.analyticsUserId(),
            fromSource.toString(), (binding.vpStoreItems.currentItem + 1).toString()
        )
        val tab = binding.vpStoreItems.currentItem
        val intent = Intent(this, MyDressActivity::class.java)
        intent.putExtra("tab", tab)
        startActivity(intent)
    }

    private fun onBuyClick(view: View) {
        buyDress()
    }

    private fun onPlayClick(view: View) {
        // The selected vehicle's svga comes first, then the equipped car's svga from dressMap. A
        // null or empty path makes playCar only stop the animation.
        val path = if (vehicleSlot.current() != null) {
            vehicleSlot.current()?.svga
        } else {
            DressManager.instance.dressMap()[LoginUserManager.car]?.svga
        }
        AppLogger.log(this, "path:$path")
        playCar(path)
    }

    private fun onHelpClick(view: View) {
        val tab = binding.vpStoreItems.currentItem
        // The dialog gets 3 on the vehicle page and 2 on every other page.
        com.lorrebex.qb.features.decoration.dialog.HelpDialog(this, if (tab == 2) 3 else 2).show()
    }

    /**
     * Tapping the playing car stops the animation and hides the view before it ends.
     */
    private fun onCarClick(view: View) {
        binding.msvCar.stopAnimation()
        ViewUtils.setVisible(binding.msvCar, false)
    }

    //endregion
    //region About PageCustomFunctions

    private fun showPreview(tab: Int) {
        // With no selection, the user's equipped item for the tab is looked up instead. For
        // example, on tab 0 with nothing chosen, the path is the pendant field of
        // map[LoginUserManager.pendant].
        var path: String? = previewPath
        if (path.isNullOrEmpty()) {
            val map = DressManager.instance.dressMap()
            path = when (tab) {
                0 -> map[LoginUserManager.pendant]?.let { it.pendant }
                1 -> map[LoginUserManager.card ?: ""]?.image
                2 -> map[LoginUserManager.car]?.image
                3 -> map[LoginUserManager.bubble]?.image
                else -> ""
            }
        }
        when (tab) {
            0 -> {
                // The Pendant carries only the path; its first two fields are empty strings.
                binding.avatarStoreMy.setPendant(
                    Pendant("", "", path)
                )
            }

            1 -> binding.ivFrameEffect.setSrc(path ?: "")
            2 -> {
                // If neither a selection nor an equipped item gives a path, a built-in default
                // drawable is shown.
                if (path.isNullOrEmpty()) binding.ivDress.setImageResource(R.drawable.defaultVehicle)
                else binding.ivDress.setSrc(path)
            }

            3 -> {
                if (path.isNullOrEmpty()) binding.ivDress.setImageResource(R.drawable.defaultBubble)
                else binding.ivDress.setSrc(path)
            }
        }
    }

    private fun playCar(path: String?) {
        // Stopping first lets a repeated tap restart from the beginning, and an empty path leaves
        // the view stopped. The view plays one loop, is shown at once and again after parsing, and
        // is hidden when playback finishes.
        binding.msvCar.stopAnimation()
        if (path.isNullOrEmpty()) return
        binding.msvCar.setSrc(path)
        binding.msvCar.setLoops(1)
        binding.msvCar.startAnimation()
        ViewUtils.setVisible(binding.msvCar, true)
        binding.msvCar.setOnParse { ViewUtils.setVisible(binding.msvCar, true) }
        binding.msvCar.setOnFinish { ViewUtils.setVisible(binding.msvCar, false) }
    }

    //endregion

    internal class GridHolder(view: RecyclerView) : RecyclerView.ViewHolder(view)
}
