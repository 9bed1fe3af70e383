/*
 * A bottom sheet for choosing the match gender filter, held as 2, 1 or 0 and loaded from and saved
 * to MatchManager.instance.gender. onClick changes selectedGender, but a paid row is refused
 * unless the user is VIP or has enough diamonds; otherwise the user is sent to purchase and the
 * dialog closes. dismiss tells onDismiss whether the pick differs from the stored value, then
 * writes it back. While the dialog is started, a SubsEvent refreshes the views that depend on VIP
 * status.
 */
package com.obnotro.vc.func.match

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import com.obnotro.common.base.BaseDialog
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.databinding.DialogSelectGenderBinding

import app.image.setVisible
import app.subs.SubsMgr
import app.event.SubsEvent
import app.chat.room.controller.PriceInfo
import app.im.session.WalletManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectGenderDialog(context: Context, val goToPay: () -> Unit, val goToMatch: (Boolean) -> Unit, val onDismiss: (Boolean) -> Unit) :
    BaseDialog(context, gravity = Gravity.BOTTOM), View.OnClickListener {

    val binding = DialogSelectGenderBinding.inflate(layoutInflater)

    // 2 is the free option and the default; 0 and 1 need VIP or enough balance
    var selectedGender = MatchManager.instance.gender.value ?: 2
    /**
     * Null until the constructor's first selectGenderItem call.
     */
    var selectedItemLayout: RelativeLayout? = null

    init {
        setContentView(binding.root)

        // Both paid rows show the same price as a whole number.
        binding.tvItem1HeadPrice.text = PriceInfo.INSTANCE.priceMatchGender.toInt().toString()
        binding.tvBothMaleHeadPrice.text = PriceInfo.INSTANCE.priceMatchGender.toInt().toString()
        binding.itemView0.setOnClickListener(this)
        binding.itemView1.setOnClickListener(this)
        binding.svItem1.setOnClickListener(this)
        binding.tvMatch.setOnClickListener(this)

        // Hidden for VIP users, who can pick paid rows in onClick without paying.
        binding.clVip.setVisible(!SubsMgr.instance.checkIsVip())
        binding.tvBothPrice.setVisible(!SubsMgr.instance.checkIsVip())
        binding.llFemalePrice.setVisible(!SubsMgr.instance.checkIsVip())
        binding.llMalePrice.setVisible(!SubsMgr.instance.checkIsVip())
        binding.clVip.setOnClickListener(this)
        // A stored value outside 0..2 leaves no row highlighted.
        when (selectedGender) {
            0 -> {
                selectGenderItem(binding.svItem1)
            }
            1 -> {
                selectGenderItem(binding.itemView1)
            }
            2 -> {
                selectGenderItem(binding.itemView0)
            }
        }
    }

    /**
     * Child 0 of a row is its marker and the other children carry the selected state; the old row
     * is cleared first, and passing null only clears it.
     */
    fun selectGenderItem(view: RelativeLayout?) {
        selectedItemLayout?.let {layout ->
            layout.getChildAt(0).visibility = View.GONE
            for (i in 1 until layout.childCount) {
                layout.getChildAt(i).isSelected = false
            }
        }
        selectedItemLayout = view
        selectedItemLayout?.let {layout ->
            layout.getChildAt(0).visibility = View.VISIBLE
            for (i in 1 until layout.childCount) {
                layout.getChildAt(i).isSelected = true
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The comparison runs before the write below, so a stored 2 and a picked 1 give true.
        onDismiss.invoke(MatchManager.instance.gender.value != selectedGender)
        MatchManager.instance.gender.value = selectedGender
    }

    override fun onClick(v: View) {
        when (v) {
            binding.itemView0 -> {
                if (selectedGender == 2) return
                selectedGender = 2
                selectGenderItem(binding.itemView0)
            }
            binding.itemView1 -> {
                if (selectedGender == 1) return
                val needPrice2 = PriceInfo.INSTANCE.priceMatchGender
                // Example: a price of 50 with 30 diamonds sends a non-VIP user to purchase.
                if (SubsMgr.instance.checkIsVip() || (WalletManager.availableDiamonds() >= needPrice2)) {
                    selectedGender = 1
                    selectGenderItem(binding.itemView1)
                } else {
                    goToPay.invoke()
                    (context as ContextWrapper).baseContext.let { BuyDialogActivity.start(it as Activity, "2", false, true, true) }
                    // selectedGender is unchanged here, so onDismiss gets false.
                    dismiss()
                }
            }
            binding.svItem1 -> {
                if (selectedGender == 0) return
                val needPrice2 = PriceInfo.INSTANCE.priceMatchGender
                if (SubsMgr.instance.checkIsVip() || (WalletManager.availableDiamonds() >= needPrice2)) {
                    selectedGender = 0
                    selectGenderItem(binding.svItem1)
                } else {
                    goToPay.invoke()
                    (context as ContextWrapper).baseContext.let { BuyDialogActivity.start(it as Activity, "2", false, true, true) }
                    dismiss()
                }
            }
            binding.tvMatch -> {
                // True when the pick is unchanged, so goToMatch gets true only for a new gender.
                val changeGender = MatchManager.instance.gender.value == selectedGender
                goToMatch.invoke(!changeGender)
                dismiss()
            }
            binding.clVip -> {
                goToPay.invoke()
                // The dialog stays open; updateVip refreshes the views if a SubsEvent arrives.
                SubsMgr.instance.openSubs(context, 4)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so the subscriber runs only while the dialog
        // is shown.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVip(event: SubsEvent) {
        binding.clVip.setVisible(!SubsMgr.instance.checkIsVip())
        binding.tvBothPrice.setVisible(!SubsMgr.instance.checkIsVip())
        binding.llFemalePrice.setVisible(!SubsMgr.instance.checkIsVip())
        binding.llMalePrice.setVisible(!SubsMgr.instance.checkIsVip())
    }
}
