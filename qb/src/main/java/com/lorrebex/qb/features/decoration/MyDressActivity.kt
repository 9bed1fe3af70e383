/*
 * Shows the user's owned decorations in four tabs: head wear (0), card frame (1), vehicle (2) and
 * bubble (3). It lets the user preview, wear or take off one item per tab. A ViewPager2 holds one
 * two-column grid page per tab, each with its own DressAdapter, and lists arrive from
 * DressStoreViewModel as (tabIndex, list) pairs. Tab clicks and page swipes both end in selectTab,
 * which switches the preview views, wear button and time text to that tab. The wear button sends
 * the current page index and an id (empty to take off) to the view model, whose result returns
 * through onEvent; equipped ids come from LoginUserManager and fallback preview URLs from
 * DressConfigManager.
 */
package com.lorrebex.qb.features.decoration

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.Dress
import com.lorrebex.libs.net.OwnedDress
import com.lorrebex.libs.net.PendantInfo
import com.lorrebex.libs.utils.ClockUtil
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityMyDecorationBinding
import com.lorrebex.qb.databinding.LayoutMyStoreBinding
import com.lorrebex.qb.features.decoration.dialog.HelpDialog as DecorationHelpDialog
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.DressConfigManager
import com.lorrebex.qb.manager.LoginUserManager
import dressadapter.DressAdapter
import itemdecoration.GridSpacingItemDecoration
import kotlin.math.max

class MyDressActivity : BaseActivity<ActivityMyDecorationBinding>() {

    /**
     * The second constructor argument matches the page index each adapter is bound to in
     * onBindViewHolder and the tabIndex used to route lists from dressListData.
     */
    val headWearAdapter = DressAdapter(true, 0)
    val cardFrameAdapter = DressAdapter(true, 1)
    val vehicleAdapter = DressAdapter(true, 2)
    val bubbleAdapter = DressAdapter(true, 3)

    /**
     * Filled in initView before the first selectTab call, which iterates it, so selectTab must not
     * run earlier.
     */
    private lateinit var tabList: List<TextView>
    /**
     * One slot per tab holding the expireTime of the item last clicked in that tab; selectTab
     * passes it to showCountdown so the time text survives tab switches, and 0 (the initial value)
     * hides the text.
     */
    private val selectedIds = LongArray(4)

    private val viewModel: DressStoreViewModel by viewModels()
    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Handles the result of wearOrTakeOff; an empty dressId in the payload means the item of that
     * type was taken off.
     */
    override fun onEvent(data: BaseEvent.BaseEventData) {
        super.onEvent(data)
        if (data.eventType == viewModel.wearSuccessType) {
            val event = data.payload as DressStoreViewModel.WearSuccessEvent
            // Reported for every wear result, whatever its code.
            AnalyticsManager.reportDressWear(
                LoginUserManager.getGenderDisplay(),
                "2",
                "0",
                event.dressId
            )
            when (event.code) {
                0 -> {
                    when (event.type) {
                        0 -> {
                            // On take-off of each type, the matching preview is cleared so it no
                            // longer shows the removed item; types 2 and 3 share ivMyDress.
                            if (event.dressId.isEmpty()) binding.avatarMyDecoration.setPendant(null)
                        }

                        1 -> {
                            if (event.dressId.isEmpty()) binding.ivMyCardFrameEffect.stopAnimation()
                        }

                        2 -> {
                            if (event.dressId.isEmpty()) binding.ivMyDress.stopAnimation()
                        }

                        3 -> {
                            if (event.dressId.isEmpty()) binding.ivMyDress.stopAnimation()
                        }

                    }
                    // updateWearButton compares against LoginUserManager's equipped id, so the
                    // label reflects the ids as they stand before dispatchVerifyCode is called
                    // with the new type and id.
                    updateWearButton()
                    LoginUserManager.dispatchVerifyCode(event.type, event.dressId)
                    showToast(R.string.wear_success)
                }

                // Non-zero codes only show a message; previews and selection are left as they
                // were.
                1003 -> {
                    showToast(R.string.wear_error_1003)
                }

                8893 -> {
                    showToast(R.string.wear_error_8893)
                }

                8892 -> {
                    showToast(R.string.wear_error_8892)
                }

                8894 -> {
                    showToast(R.string.wear_error_8894)
                }
            }
            // Runs for every wear result, including the error codes above, so the button is
            // refreshed even when nothing changed.
            updateWearButton()
        }
    }

    override fun initView(bundle: Bundle?) {
        ViewUtils.addStatusBarPadding(binding.toolbarMyDecoration)
        // The "tab" extra picks the starting page; missing means head wear (0).
        val initialTab = intent.getIntExtra("tab", 0)

        // Toolbar
        binding.toolbarMyDecoration.setLeftBtn { finish() }
        // The store is opened on the same tab index as the current page, and this screen closes.
        binding.svGotoStore.setOnClickListener {
            DressStoreActivity.start(this, 4, binding.vpMyDecorationItems.currentItem)
            finish()
        }

        // Wear/Takeoff
        binding.tvBtnWearTakeoff.setOnClickListener {
            // Pressing the button on the item that is already equipped takes it off (empty id);
            // with nothing selected the selected id is also empty, so the call takes off whatever
            // is equipped. Otherwise the selected item is worn.
            val equippedId = getEquippedId()
            val selectedId = getSelectedId()
            if (TextUtils.equals(equippedId, selectedId)) {
                viewModel.wearOrTakeOff(binding.vpMyDecorationItems.currentItem, "")
            } else {
                viewModel.wearOrTakeOff(binding.vpMyDecorationItems.currentItem,selectedId)
            }
        }

        // ViewPager2
        binding.vpMyDecorationItems.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Swipes go through selectTab too, so swiping and tapping a tab leave the UI in the
            // same state.
            override fun onPageSelected(pageIndex: Int) {
                super.onPageSelected(pageIndex)
                selectTab(pageIndex)
            }
        })

        binding.ivMyDecorationHelp.setOnClickListener {
            val dialog = DecorationHelpDialog(this, 1)
            dialog.show()
        }
        // With a limit of 4 all four pages stay alive, so each page keeps its adapter and scroll
        // state while switching tabs.
        binding.vpMyDecorationItems.setOffscreenPageLimit(4)
        binding.vpMyDecorationItems.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return 4
            }

            // Pages differ only in the adapter they get; position 0–3 maps to the same tab order
            // as the tabs and selectedIds.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
                when (position) {
                    0 -> recyclerView.adapter = headWearAdapter
                    1 -> recyclerView.adapter = cardFrameAdapter
                    2 -> recyclerView.adapter = vehicleAdapter
                    3 -> recyclerView.adapter = bubbleAdapter
                }
            }

            // Every page is the same two-column grid with 6 dp spacing and an empty view whose
            // button opens the store on the current tab and closes this screen.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = LayoutMyStoreBinding.inflate(layoutInflater, parent, false)
                binding.recyclerView.apply {
                    layoutManager = GridLayoutManager(this@MyDressActivity, 2)
                    addItemDecoration(GridSpacingItemDecoration(ScreenUtils.dpToPx(6)))
                    overScrollMode = View.OVER_SCROLL_NEVER
                    setEmptyView(binding.layoutEmpty.root)
                    binding.layoutEmpty.tvRefresh.text = this@MyDressActivity.getString(R.string.go_to_store)
                    ViewUtils.setShown(binding.layoutEmpty.tvDes, false)
                    binding.layoutEmpty.tvRefresh.setOnClickListener { view ->
                        DressStoreActivity.start(
                            this@MyDressActivity,
                            4,
                            this@MyDressActivity.binding.vpMyDecorationItems.currentItem
                        )
                        this@MyDressActivity.finish()
                    }
                }
                return DressViewHolder(binding.root)
            }
        }

        // Tab Views
        tabList = listOf(
            binding.tabMyHeadWear,
            binding.tabMyCardFrame,
            binding.tabMyVehicle,
            binding.tabMyBubble
        )

        // Runs before the tab click listeners and the list observer are set up; it also draws the
        // first preview from equipped items, since nothing is selected yet.
        selectTab(initialTab)
        tabList.forEachIndexed { index, tabView ->
            tabView.setOnClickListener {
                selectTab(index)
            }
        }

        // 头像渲染
        val facadesPathWrap = AvatarUrls.wrap(LoginUserManager.facadesPath2)
        ImageLoader.loadAvatar(binding.avatarMyDecoration, facadesPathWrap)

        // 卡片效果
        ImageLoader.loadImage(binding.ivMyCardFrame, facadesPathWrap, placeholder = true)

        // Data list response
        viewModel.dressListData.observe(this) { (tabIndex, list) ->
            when (tabIndex) {
                // The pair's first value chooses which page's adapter gets the list; values
                // outside 0–3 are dropped.
                0 -> headWearAdapter.setDressList(list)
                1 -> cardFrameAdapter.setDressList(list)
                2 -> vehicleAdapter.setDressList(list)
                3 -> bubbleAdapter.setDressList(list)
            }
        }

        // Item click listener
        headWearAdapter.setOnDressClick {
            // Previews the clicked head wear on the avatar.
            binding.avatarMyDecoration.setPendant(PendantInfo(it.name, it.id, it.headWearUrl, 0))
            // Each click handler casts the item to OwnedDress to read expireTime; any other Dress
            // type would throw ClassCastException here.
            selectedIds[0] = (it as OwnedDress).expireTime
            showCountdown(it.expireTime, it.type)
            updateWearButton()
        }

        cardFrameAdapter.setOnDressClick {
            binding.ivMyCardFrameEffect.stopAnimation()
            // Prefers the animated effect URL; an empty effectUrl falls back to the cover image.
            binding.ivMyCardFrameEffect.setSrc(it.effectUrl.ifEmpty { null } ?: it.coverUrl)
            selectedIds[1] = (it as OwnedDress).expireTime
            showCountdown(it.expireTime, it.type)
            updateWearButton()
        }

        vehicleAdapter.setOnDressClick {
            ImageLoader.loadImage(binding.ivMyDress, it.coverUrl)
            binding.ivMyDecorationPlay.visibility = View.VISIBLE
            selectedIds[2] = (it as OwnedDress).expireTime
            showCountdown(it.expireTime, it.type)
            // Previewing a vehicle also plays its effect once; an empty effectUrl only stops the
            // current one.
            playCarSvga(it.effectUrl)
            updateWearButton()
        }

        bubbleAdapter.setOnDressClick {
            ImageLoader.loadImage(binding.ivMyDress, it.coverUrl)
            selectedIds[3] = (it as OwnedDress).expireTime
            showCountdown(it.expireTime, it.type)
            updateWearButton()
        }

        // Car
        binding.msvCar.setOnClickListener {
            ({ v: View ->
                binding.msvCar.stopAnimation()
                // Tapping the playing effect stops it early and hides the view.
                ViewUtils.setShown(binding.msvCar, false)
            })(it)
        }
        binding.ivMyDecorationPlay.setOnClickListener {
            // Replays the selected vehicle's effect, or the equipped car's effect from the config
            // map when nothing is selected; an empty result makes playCarSvga only stop playback.
            val currSrc = vehicleAdapter.selectedDress?.effectUrl
                ?: DressConfigManager.dressConfigMap[LoginUserManager.car2]?.effectUrl
                ?: ""
            this@MyDressActivity.playCarSvga(currSrc)
        }
    }

    /**
     * Central tab switch: syncs the view model, pager, tab styling, which preview views are shown,
     * the wear button, time text and preview content.
     */
    private fun selectTab(tabIndex: Int) {
        viewModel.selectTab(tabIndex)

        // ViewPager2 updates currentItem as soon as this is called, which the later
        // updateWearButton, getEquippedId and getSelectedId calls rely on to read the new tab.
        binding.vpMyDecorationItems.setCurrentItem(tabIndex, true)

        // Tab UI
        tabList.forEachIndexed { pageIndex, tabView ->
            tabView.isSelected = tabIndex == pageIndex
            // Colors are theme attributes, not color resources.
            ViewUtils.setTextColorRes(
                tabView,
                if (tabIndex == pageIndex) R.attr.tab_text_selected else R.attr.tab_text_normal
            )
        }

        binding.ivMyDecorationHelp.run {
            // INVISIBLE rather than GONE keeps the help icon's space so the toolbar layout does
            // not shift between tabs.
            visibility = if (tabIndex == 2) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        // 渲染
        ViewUtils.setShown(binding.avatarMyDecoration, tabIndex == 0)
        // ivMyDress is shared by the vehicle and bubble tabs; refreshPreview decides what it
        // shows.
        ViewUtils.setShown(binding.ivMyDress, tabIndex != 0 && tabIndex != 1)
        ViewUtils.setShown(binding.ivMyCardFrame, tabIndex == 1)
        ViewUtils.setShown(binding.ivMyCardFrameEffect, tabIndex == 1)
        ViewUtils.setShown(binding.msvCar, tabIndex == 2)
        // The play button appears on the vehicle tab only when there is something to play: a
        // selected vehicle or, without one, a non-empty equipped car id.
        ViewUtils.setShown(
            binding.ivMyDecorationPlay,
            if (tabIndex == 2) {
                if (vehicleAdapter.selectedDress == null) {
                    !LoginUserManager.car2.isNullOrEmpty()
                } else {
                    true
                }
            } else {
                false
            }
        )

        // 确认按钮
        updateWearButton()

        // 时间文案
        showCountdown(selectedIds[tabIndex])

        // Any running vehicle effect is stopped when switching tabs, including re-selecting tab 2.
        binding.msvCar.stopAnimation()
        // Tabs 0–1 sit at the left of the scrolling tab strip and 2–3 at the right, so the strip
        // scrolls to the end that keeps the chosen tab in view.
        if (tabIndex == 0 || tabIndex == 1) {
            binding.tabScrollView.fullScroll(View.FOCUS_LEFT)
        } else {
            binding.tabScrollView.fullScroll(View.FOCUS_RIGHT)
        }

        // 刷新预览效果
        refreshPreview(tabIndex)
    }

    /**
     * Hidden when nothing is equipped or selected. "Take off" shows when nothing is selected but
     * something is equipped, or when the selection is the equipped item. "Wear" shows when the
     * selection differs from what is equipped.
     */
    private fun updateWearButton() {
        val equippedId = getEquippedId()
        val selectedId = getSelectedId()
        when {
            equippedId.isEmpty() && selectedId.isEmpty() -> {
                binding.tvBtnWearTakeoff.visibility = View.GONE
            }
            selectedId.isEmpty() -> {
                binding.tvBtnWearTakeoff.visibility = View.VISIBLE
                binding.tvBtnWearTakeoff.text = getString(R.string.take_off)
            }
            else -> {
                binding.tvBtnWearTakeoff.visibility = View.VISIBLE
                binding.tvBtnWearTakeoff.text = getString(
                    if (!TextUtils.equals(selectedId, equippedId)) R.string.wear else R.string.take_off
                )
            }
        }
    }

    /**
     * Equipped ids come from LoginUserManager per tab, with null mapped to an empty string so
     * callers can compare with TextUtils.equals and isEmpty.
     */
    private fun getEquippedId(): String {
        return when (binding.vpMyDecorationItems.currentItem) {
            0 -> LoginUserManager.pendant2 ?: ""
            1 -> LoginUserManager.card2 ?: ""
            2 -> LoginUserManager.car2 ?: ""
            3 -> LoginUserManager.bubble2 ?: ""
            else -> ""
        }
    }

    /**
     * The adapter's current selection for the visible page, or empty when none is selected.
     */
    private fun getSelectedId(): String {
        return when (binding.vpMyDecorationItems.currentItem) {
            0 -> headWearAdapter.selectedDress?.id ?: ""
            1 -> cardFrameAdapter.selectedDress?.id ?: ""
            2 -> vehicleAdapter.selectedDress?.id ?: ""
            3 -> bubbleAdapter.selectedDress?.id ?: ""
            else -> ""
        }
    }

    /**
     * Returns null when the current page has no selection, which refreshPreview treats as "use the
     * equipped item". The card frame tab prefers effectUrl and falls back to coverUrl.
     */
    private fun getCurrentDressPath():String?{
        return dress()?.let {
            when(binding.vpMyDecorationItems.currentItem){
                0 ->it.headWearUrl
                1 ->{
                    it.effectUrl.ifEmpty { it.coverUrl }
                }
                2,3 ->{
                    it.coverUrl
                }
                else -> ""
            }
        }
    }

    /**
     * Out-of-range pages fall back to the head wear selection.
     */
    private fun dress(): Dress? {
        return when (binding.vpMyDecorationItems.currentItem) {
            0 -> headWearAdapter.selectedDress
            1 -> cardFrameAdapter.selectedDress
            2 -> vehicleAdapter.selectedDress
            3 -> bubbleAdapter.selectedDress
            else -> headWearAdapter.selectedDress
        }
    }

    /**
     * commodityId is an expiry time in milliseconds compared against ClockUtil's clock; a negative
     * value means permanent and 0 hides the text.
     */
    private fun showCountdown(commodityId: Long, tabCode: Int = 0) {
        // Items with type 3 or 4 show a fixed label instead of a countdown; selectTab never passes
        // a tabCode, so it reaches this only from item clicks.
        if (tabCode == 3 || tabCode == 4) {
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = getString(R.string.dress_time_static)
            return
        }

        if (commodityId == 0L) {
            binding.tvTime.visibility = View.GONE
        } else {
            binding.tvTime.visibility = View.VISIBLE
        }
        val now = ClockUtil.currentTimeMillis()
        // Whole seconds left, floored at 1 so an expired or nearly expired item never yields a
        // negative count.
        val seconds = max((commodityId - now) / 1000, 1)

        if (commodityId < 0) {
            binding.tvTime.text = getString(R.string.dress_permanent)
        } else {
            // Example: 90,000 s left gives 90,000 / 86,400 = 1 day.
            val days = max(0, (seconds / 60 / 60 / 24).toInt())
            // Hours within the day, floored at 1: 90,000 s is 25 h, 25 % 24 = 1, so "1 day 1
            // hour"; 1,800 s left gives 0.5 h, truncated to 0 and raised to 1, so "0 days 1 hour".
            val hours = max(1, (seconds / 60f / 60f % 24).toInt())
            binding.tvTime.text = getString(R.string.dress_remaining_days_hours, days, hours)
        }
    }

    /**
     * Stops any running animation first, so a new effect never overlaps the previous one, even
     * when the new URL is empty.
     */
    private fun playCarSvga(url: String) {
        binding.msvCar.stopAnimation()
        if (url.isEmpty()) return
        binding.msvCar.setSrc(url)
        binding.msvCar.setLoops(1)
        binding.msvCar.startAnimation()
        // The view is made visible only once the file has parsed and hidden again after its single
        // loop ends.
        binding.msvCar.setOnParse {
            binding.msvCar.visibility = View.VISIBLE
        }
        binding.msvCar.setOnFinish {
            ViewUtils.setShown(binding.msvCar, false)
        }
    }


    /**
     * Stops both animated previews while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.msvCar.stopAnimation()
        binding.ivMyCardFrameEffect.stopAnimation()
    }

    /**
     * 刷新预览效果
     */
    private fun refreshPreview(tabIndex:Int){
        // Uses the selected item's path first; when nothing is selected it looks up the equipped
        // id in DressConfigManager.dressConfigMap.
        var path = getCurrentDressPath()
        if(path.isNullOrEmpty()){
            path =when (tabIndex){
                0 -> DressConfigManager.dressConfigMap[LoginUserManager.pendant2]?.headWearUrl
                1 -> {
                    // The fallback for card frames uses the equipped item's cover image, while a
                    // selected card frame prefers its effect URL.
                    DressConfigManager.dressConfigMap[LoginUserManager.card2 ?: ""]?.coverUrl
                }
                2 -> DressConfigManager.dressConfigMap[LoginUserManager.car2]?.coverUrl
                3 -> DressConfigManager.dressConfigMap[LoginUserManager.bubble2]?.coverUrl
                else -> ""
            }
        }

        when(tabIndex){
            0 -> {
                // Path may still be null here when neither a selection nor an equipped head wear
                // exists.
                binding.avatarMyDecoration.setPendant(PendantInfo("","",path))
            }
            1 -> {
                binding.ivMyCardFrameEffect.setSrc(path.orEmpty())
            }
            2 -> {
                // Vehicle and bubble tabs show a built-in placeholder drawable when neither a
                // selection nor an equipped item gives a path.
                if(path.isNullOrEmpty()){
                    binding.ivMyDress.setImageResource(R.drawable.ic_default_vehicle)
                }else{
                    binding.ivMyDress.setSrc(path.orEmpty())
                }
            }
            3 -> {
                if(path.isNullOrEmpty()){
                    binding.ivMyDress.setImageResource(R.drawable.ic_default_bubble)
                }else{
                    binding.ivMyDress.setSrc(path.orEmpty())
                }
            }
        }
    }


    /**
     * The page layout's root must be a FrameLayout, since onCreateViewHolder passes
     * LayoutMyStoreBinding's root straight to this constructor.
     */
    class DressViewHolder(layout: FrameLayout) : RecyclerView.ViewHolder(layout)
}
