/*
 * Lets the user confirm sending a local photo with an attached gift and a self-destruct choice,
 * and hands them back to the caller as an activity result. The intent supplies the peer id, the
 * image path and a type; type 1 also shows a play icon. initData preselects the first gift of the
 * first loaded tab, or closes the screen when there is none. The gift row reopens the gift dialog
 * seeded with the current choice, and updateGift redraws that row. The confirm button puts path,
 * gift and flag into the result, finishes and reports a statistics event.
 */
package com.obnotro.vc.func.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.obnotro.common.GlideApp
import app.image.WindowUtils
import app.image.setVisible
import app.statistics.StatisticsReporter
import app.chat.GiftSelectCallback
import app.gift.GiftUtil

import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.im.bean.message.custom.GiftBean
import com.obnotro.vc.databinding.ActivityPrivatePhotoBinding
import com.obnotro.vc.func.gift.GiftDialog

class PrivatePhotoActivity : BaseActivity(), View.OnClickListener {
    override fun createContentView(): View {
        mBinding = ActivityPrivatePhotoBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Inflated in createContentView, which has to run before initView, initData or updateGift
     * touch any view.
     */
    private lateinit var mBinding: ActivityPrivatePhotoBinding
    private var targetId = 0L;
    private var type = 0;
    /**
     * Starts true, so a photo self-destructs unless the user turns the switch off.
     */
    private var selfDestruct = true;
    private var gift: GiftBean? = null
    private var path:String = ""

    override fun initView() {
        targetId = intent.getLongExtra("id", 0);
        path = intent.getStringExtra("path") ?: ""
        type = intent.getIntExtra("type", 0);

        (mBinding.header.layoutParams as LinearLayout.LayoutParams).apply {
            // Adds to the existing margin instead of replacing it, so the header moves below the
            // status bar and keeps its layout margin.
            topMargin += WindowUtils.getStatusBarHeight()
        }

        mBinding.header.setLeftClickListener { finish() }

        GlideApp.with(this)
            .load(path)
            .fitCenter()
            .into(mBinding.ivPhoto)
        mBinding.sbSelfDestruct.setCheckBoxChecked(selfDestruct)

        mBinding.ivPlay.setVisible(type == 1)

        mBinding.tvRedeem.setOnClickListener(this)
        mBinding.sbSelfDestruct.setOnClickListener(this)
        mBinding.layoutGift.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == mBinding.tvRedeem) {
            val data = Intent()
            data.putExtra("path", path)
            data.putExtra("gift", gift)
            data.putExtra("self_destruct", selfDestruct)
            // The result is set before finish so the caller receives it; the reporting code after
            // finish still runs.
            setResult(Activity.RESULT_OK, data)
            finish()

            // Example: type 1 with self-destruct off and no gift reports referrer "1", value 0 and
            // content "0".
            val referrer = if (type == 1) "1" else "2"
            val eventValue = gift?.id ?: 0
            val content3 = if (!selfDestruct) "0" else "1"
            StatisticsReporter.reportIntimatePhotoSend(referrer, eventValue, content3, targetId)

        } else if (v == mBinding.sbSelfDestruct) {
            selfDestruct = !selfDestruct
            mBinding.sbSelfDestruct.setCheckBoxChecked(selfDestruct)
        } else if (v == mBinding.layoutGift) {
            GiftUtil.loadGiftTabs({ tabs ->
                val sendGiftDialog =
                    GiftDialog(
                        this@PrivatePhotoActivity, tabs, targetId, 3,
                        true, GiftSelectCallback(this@PrivatePhotoActivity)
                    )
                // The dialog is seeded only when the current gift is still found by id; otherwise
                // it opens with nothing selected.
                gift?.let {
                    val giftId = it.id
                    val count = it.sum
                    val giftTmp = GiftUtil.getGift(giftId, null)
                    giftTmp?.let { g ->
                        sendGiftDialog.selectedGift = g
                        sendGiftDialog.setSelectedCount(count.toString())
                    }
                }
                sendGiftDialog.show()
            }) {
                //空实现
            }
        }
    }

    override fun initData() {
        val tabs = GiftUtil.giftTabs
        // Yields null when there are no tabs or the first tab has no gifts.
        val firstGift = if (tabs.isNotEmpty() && tabs.get(0).giftList.isNotEmpty()) {
            tabs[0].giftList[0]
        } else {
            null
        }

        if (firstGift == null) {
            finish()
            return
        }


        val giftBean = GiftUtil.buildGiftBean(firstGift, 1, 2)
        this@PrivatePhotoActivity.gift = giftBean;

        updateGift(giftBean!!)
    }

    fun updateGift(gift: GiftBean) {
        this.gift = gift

        // id -1000 shows the default gift icon without a count
        if (gift.id != -1000) {
            val count = gift.sum
            // A sum of 3 shows as "x3".
            mBinding.tvGiftNum.text = "x$count"
            GlideApp.with(this)
                .load(
                    GiftUtil
                        .getGift(gift.id, null)?.image
                )
                .into(mBinding.ivGift)
        } else {
            mBinding.tvGiftNum.text = ""
            mBinding.ivGift.setImageResource(R.drawable.tj)
        }

        mBinding.tvGiftName.text = gift.giftName
    }

}
