package com.obnotro.vc.func.gift

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.image.dpToPx
import app.image.ResourceUtils.getColor
import app.image.getStatusBarHeight
import app.image.getString2
import app.image.setClickListener
import app.gift.GiftAmountClickListener
import app.gift.GiftCountClickListener
import app.gift.GiftCountdownObserver
import app.gift.GiftDialogCallback
import app.gift.GiftDismissListener
import app.gift.GiftNumberClickListener
import app.gift.GiftSelectClickListener
import app.gift.GiftTabClickListener
import app.gift.GiftUtil
import app.im.session.WalletManager
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseDialog
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.bean.Gift
import com.obnotro.vc.bean.GiftTab
import com.obnotro.vc.databinding.DialogGiftBinding

class GiftDialog(
    context: Context,
    giftInfo: List<GiftTab>, //礼物数据
    private val userId: Long,
    @JvmField val source: Int,
    private val isRecharge: Boolean,
    val onResult: GiftUtil.GiftResultCallback
) :
    BaseDialog(context, fullScreen = true), View.OnClickListener {

    /**
     * Held separately so pages can be rebuilt per tab index in loadGiftPage.
     */
    private val giftTabs = giftInfo

    private val tabAdapter = GiftTabAdapter()
    private val pagerAdapter = GiftViewPagerAdapter()

    @JvmField val binding = DialogGiftBinding.bind(
        layoutInflater.inflate(
            R.layout.cl,
            null,
            false
        )
    )
    var selectedGift: Gift? = null
    private var curPosition = 0
    private val balanceObserver: Observer<Float> = GiftCountdownObserver(this)

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Dots exist only when there is more than one page; otherwise llDot is empty and this
            // guard skips the update.
            if (binding.llDot.childCount >= pagerAdapter.itemCount) {
                if (curPosition != position) {
                    // The old dot is redrawn before curPosition changes so it gets the small size,
                    // then the new dot after, so it gets the large size.
                    var childAt = binding.llDot.getChildAt(curPosition)
                    updateDot(childAt, position)
                    curPosition = position
                    childAt = binding.llDot.getChildAt(curPosition)
                    updateDot(childAt, position)
                }
            }
        }
    }

    init {
        setContentView(binding.root)
        (binding.svNormal.layoutParams as FrameLayout.LayoutParams).apply {
            // Shifts the full-screen animation view below the status bar, added to whatever margin
            // the layout sets.
            topMargin += getStatusBarHeight()
        }
        tabAdapter.onTabSelected = { loadGiftPage(it) }
        tabAdapter.setData(giftInfo)
        pagerAdapter.giftSelectListener = {
            if (it.effectType == 1) {
                binding.svNormal.visibility = View.VISIBLE
                GiftUtil.loadSvgaIntoView(
                    binding.svNormal,
                    it.animation
                )
            } else {
                binding.svNormal.visibility = View.GONE
                binding.svNormal.clearSource()
            }
        }
        binding.giftPager.adapter = pagerAdapter
        binding.giftPager.isUserInputEnabled = true
        // Source 3 is the pick-only mode: the button text differs and sending returns the gift to
        // the caller instead of sending it.
        binding.tvGiftSend.text = getString2(if (source == 3) R.string.fu else R.string.vt)
        binding.giftPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.root.setOnClickListener(this)
        binding.contentLayout.setOnClickListener(this)
        binding.tvDiamond.setClickListener(this)
        binding.flGiftNum.setClickListener(this)
        binding.tvGiftSend.setClickListener(this)
        // Observed forever, so the observer must be removed in dismiss or the dialog leaks through
        // WalletManager.
        WalletManager.diamondBalanceLive.observeForever(balanceObserver)
    }

    fun setSelectedCount(s: String) {
        popupWindow?.dismiss()
        // Throws NumberFormatException if s is not an integer.
        selectedCount = s.toInt()
        binding.coinText.text = s
    }

    fun updateDot(
        childAt: View,
        position: Int
    ) {
        // The dot for curPosition is drawn at 6dp, others at 4.5dp; callers rely on curPosition
        // being set before or after this call.
        val size =
            dpToPx(if (curPosition == position) 6f else 4.5f).toInt()
        childAt.layoutParams = LinearLayout.LayoutParams(size, size).apply {
            marginStart = dpToPx(2.25f).toInt()
            marginEnd = dpToPx(2.25f).toInt()
        }
        childAt.background = GradientDrawable().apply {
            this.shape = GradientDrawable.OVAL
            setColor(
                getColor(
                    if (curPosition == position) R.color.c8 else R.color.bi
                )
            )
        }
    }

    private val giftPageSize = 8

    fun loadGiftPage(tabIndex: Int, clearSelectedGift: Boolean = true) {
        binding.llDot.removeAllViews()
        curPosition = 0
        val giftData = mutableListOf<Gift>().apply {
            addAll(giftTabs[tabIndex].giftList)
            if (source == 3) {
                add(
                    0,
                    Gift(-1000, getString2(R.string.jq), 0, -1, -1, "", "", -1, -1, -1, -1, -1, -1L, -1L, -1)
                )
            }
        }
        // Ceiling division: 17 gifts give (16 / 8) + 1 = 3 pages of 8, 8 and 1. An empty list also
        // yields one empty page.
        val pageCount = ((giftData.size - 1) / giftPageSize) + 1
        val pagesData = MutableList(pageCount) {
            val page = if (it == pageCount - 1) {
                // The last page takes the remainder so subList never runs past the end.
                giftData.subList(it * giftPageSize, giftData.size)
            } else {
                giftData.subList(it * giftPageSize, it * giftPageSize + giftPageSize)
            }
            if (pageCount != 1) {
                binding.llDot.addView(View(context))
                updateDot(binding.llDot.getChildAt(it), it)
            }
            page
        }
        // Keeps every page alive so selection highlights on other pages stay bound.
        binding.giftPager.offscreenPageLimit = pageCount
        if (clearSelectedGift || selectedGift == null) {
            pagerAdapter.setData(pagesData)
            binding.giftPager.setCurrentItem(0, false)
        } else {
            pagerAdapter.setDataWithSelection(pagesData, selectedGift!!)
            // If the selected gift is not on this tab, indexOf returns -1 and -1 / 8 is 0, so the
            // first page is shown.
            binding.giftPager.setCurrentItem(giftData.indexOf(selectedGift) / giftPageSize, false)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Removed after super.dismiss so balance updates stop once the dialog is gone.
        WalletManager.diamondBalanceLive.removeObserver(balanceObserver)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var selectedCount = 1
    var popupWindow: PopupWindow? = null
    override fun onClick(v: View) {
        when (v) {
            binding.root -> {
                dismiss()
            }
            // Consumes taps inside the content so they don't reach root, which dismisses.
            binding.contentLayout -> {
                // ignore
            }
            binding.tvDiamond -> {
                if (source == 1) {
                    val activity = (context as ContextThemeWrapper).baseContext
                    BuyDialogActivity.start(activity as BaseActivity, "6", userId = userId.toString())
                } else {
                    val activity = (context as ContextThemeWrapper).baseContext
                    BuyDialogActivity.start(activity as BaseActivity, "7", userId = userId.toString())
                }
            }
            binding.flGiftNum -> {
                // The popup is built once and reused; onDetachedFromWindow clears it so a new one
                // is built next time.
                if (popupWindow == null) {
                    val inflate = LayoutInflater.from(context).inflate(
                        R.layout.g9, null
                    )
                    inflate.findViewById<TextView>(R.id.a3e)
                        .setOnClickListener(GiftCountClickListener(this))
                    inflate.findViewById<TextView>(R.id.a3h)
                        .setOnClickListener(GiftSelectClickListener(this))
                    inflate.findViewById<TextView>(R.id.a3i)
                        .setOnClickListener(GiftNumberClickListener(this))
                    inflate.findViewById<TextView>(R.id.a3f)
                        .setOnClickListener(GiftTabClickListener(this))
                    inflate.findViewById<TextView>(R.id.a3j)
                        .setOnClickListener(GiftAmountClickListener(this))
                    PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        this.setBackgroundDrawable(null)
                        this.isFocusable = true
                        this.isOutsideTouchable = true
                        this.setOnDismissListener(GiftDismissListener(this@GiftDialog))
                        popupWindow = this
                    }
                }
                popupWindow?.showAsDropDown(
                    binding.flGiftNum,
                    0,
                    -dpToPx(243f).toInt(),
                    Gravity.TOP
                )
                binding.iconImage.animate()?.rotation(-180f)?.setDuration(150)?.start()
            }
            binding.tvGiftSend -> {
                if (source == 3) {
                    //只是选择个礼品
                    val selectedGift = pagerAdapter.selectedGift ?: return
                    onResult.onResult(0, null, GiftUtil.buildGiftBean(selectedGift, selectedCount, source))
                    dismiss()
                } else {
                    val selectedGift = pagerAdapter.selectedGift ?: return
                    (((context as ContextThemeWrapper).baseContext) as BaseActivity).showLoading()
                    GiftUtil.sendGift(
                        userId,
                        selectedGift,
                        selectedCount,
                        source,
                        entrance = 1,
                        isRecharge,
                        GiftDialogCallback(this)
                    )
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.giftPager.unregisterOnPageChangeCallback(pageChangeCallback)
        popupWindow = null
        binding.iconImage.clearAnimation()
    }

    override fun onStart() {
        super.onStart()
        var tabIndex = 0
        selectedGift?.let { gift ->
            giftTabs.forEachIndexed { index, tab ->
                if (gift.tab == tab.tabId) {
                    tabIndex = index
                    // Leaves the let block at the first tab that matches, so the first matching
                    // tab wins.
                    return@let
                }
            }
        }
        binding.giftList.scrollToPosition(tabIndex)
        // Set before the adapter is attached so the first bind marks the right tab.
        tabAdapter.selectedPosition = tabIndex
        binding.giftList.adapter = tabAdapter
        // false keeps a prior selection and opens its page instead of page 0.
        loadGiftPage(tabIndex, false)
    }
}
