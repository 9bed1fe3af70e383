/*
 * Shows the current gift pack in a full-screen window and lets the user buy it with gems or leave.
 * initView loads the pack from GiftRepository and closes at once if there is none. Otherwise it
 * logs the show event, fills in both prices and a three-column grid of gifts, and wires the two
 * buttons. Buying checks the wallet balance first. It then either opens recharge or claims the
 * pack in a coroutine, and the result code chooses between a success dialog, recharge, or a
 * failure toast.
 */
package com.lorrebex.qb.features.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.GiftItem
import com.lorrebex.libs.net.GiftPack
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityGiftPackBinding
import com.lorrebex.qb.databinding.ItemGiftPackBinding
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.StatisticsManager
import com.lorrebex.qb.manager.WalletManager
import dialog.ConfirmDialog
import kotlinx.coroutines.launch
import java.util.Locale

class GiftPackActivity() : BaseActivity<ActivityGiftPackBinding>() {

    /**
     * Returns no view model; the screen reads its data straight from the repository and managers.
     */
    override fun provideViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Stays null only when no pack is current, and then the activity finishes; later code still
     * reads it through safe calls.
     */
    private var giftPack:GiftPack? = null
    private var adapter:GiftAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        giftPack = GiftRepository.getCurrentGiftPack()
        // Without a current pack there is nothing to show, so the activity closes before any view
        // is set up or any event is logged.
        if (giftPack == null) {
            finish()
            return
        }

        // A missing id is reported as "0".
        StatisticsManager.Instance.giftPackShow((giftPack?.id ?: 0).toString())
        initViews()
        showGuideView()

        val lp = binding.llGuideView.layoutParams
        // Sizes the guide panel to three quarters of the screen width; a 1080 px wide screen gives
        // 810 px.
        lp.width = (ScreenUtils.getScreenWidth() * 0.75f).toInt()
        binding.llGuideView.layoutParams = lp

        binding.tvBuyNow.setOnClickListener(::onBuyNowClicked)
        binding.tvNextTime.setOnClickListener(::onNextTimeClicked)
    }

    private fun initViews() {
        // Prices are shown as whole numbers, and toInt drops any fraction, so 9.9 gems shows as 9.
        binding.tvPrice.text = "%d".format(Locale.ROOT, giftPack?.price?.amount?.toInt())
        binding.tvOriginPrice.text = "%d".format(Locale.ROOT, GiftRepository.getOriginalPrice(giftPack).toInt())

        val layoutManager = GridLayoutManager(this,3)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rv.layoutManager = layoutManager
        // A pack with no gift list gets an empty list, which leaves the grid blank instead of
        // failing.
        val gifts = giftPack?.gifts ?: arrayListOf()
        adapter = GiftAdapter(gifts)
        binding.rv.adapter = adapter
    }

    private fun showGuideView() {
        binding.llGuideView.visibility = View.VISIBLE
    }

    companion object {
        /**
         * USER_ID is added only when given, so callers without a user leave the extra absent
         * instead of null.
         */
        fun start(activity: Activity, userId:String?) {
            val intent = Intent(activity, GiftPackActivity::class.java)
            if (userId != null) {
                intent.putExtra("USER_ID", userId)
            }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so this window setup
        // comes ahead of super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.decorView.setPadding(0, 0, 0, 0);
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.setGravity(Gravity.CENTER)
        window.attributes = lp

        super.onCreate(savedInstanceState)
    }


    private fun onBuyNowClicked(view: View) {
        StatisticsManager.Instance.giftPackBuyClick((giftPack?.id ?: 0).toString())

        // A missing price counts as 0 gems, which a non-negative balance covers, so the claim path
        // runs; with a price of 50 and a balance of 30, the recharge screen opens instead.
        val costGems = giftPack?.price?.amount ?: 0f
        if (WalletManager.getBalance() < costGems) {
            //寶石不夠，去充寶石
            PayInManager.instance.openRecharge(
                this@GiftPackActivity,
                12,
                "0")
        } else {
            // The claim runs in lifecycleScope, so it is cancelled if the activity is destroyed;
            // the loading indicator wraps the suspending call.
            lifecycleScope.launch {
                showLoading()
                val result = GiftRepository.claimGiftPack(costGems)
                when (result) {
                    0 -> {
                        //禮包領取成功
                        StatisticsManager.Instance.giftPackClaimSuccess((giftPack?.id ?: 0).toString())
                        val dlg = ConfirmDialog(this@GiftPackActivity)
                        dlg.setTitleRes(R.string.gift_pack_success_title)
                        dlg.setContent(R.string.gift_pack_success_message)
                        dlg.setOnDismissListener { onDialogDismiss() }
                        dlg.show()
                    }
                    3 -> {
                        //跳轉充值頁面
                        showGuideView()
                        PayInManager.instance.openRecharge(this@GiftPackActivity, 12, "0")
                    }
                    else -> {
                        // Any other result code counts as a failure: the user sees a toast and the
                        // screen closes.
                        showToast(R.string.gift_pack_claim_failed)
                        finish()
                    }
                }
                // Runs after every branch, including the ones that called finish or showed the
                // dialog.
                dismissLoading()
            }
        }

    }

    private fun onNextTimeClicked(view: View) {
        finish()
    }

    /**
     * The success dialog closes the activity whenever it is dismissed, by any means.
     */
    private fun onDialogDismiss() {
        finish()
    }

    /**
     * It is an inner class so it can use the activity's layoutInflater. Each cell pairs one pack
     * entry's amount with the name and icon looked up by gift id.
     */
    inner class GiftAdapter(val gifts:List<GiftItem>) : RecyclerView.Adapter<GiftViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, position: Int): GiftViewHolder {
            val binding = ItemGiftPackBinding.inflate(layoutInflater, parent, false)
            return GiftViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            val id = gifts[position].giftId
            // The config lookup runs on every bind, so a cell that scrolls back into view fetches
            // it again.
            val gift = GiftRepository.getGiftConfig(id)

            ImageLoader.loadImage(holder.binding.ivGift, gift.icon)
            holder.binding.tvGiftCount.text = "%d".format(gifts[position].amount)
            holder.binding.tvGiftName.text = gift.name
        }

        override fun getItemCount(): Int {
            return gifts.size
        }

    }

    inner class GiftViewHolder(val binding: ItemGiftPackBinding) : RecyclerView.ViewHolder(binding.root)
}
