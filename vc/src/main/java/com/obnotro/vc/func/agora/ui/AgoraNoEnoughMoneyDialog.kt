/*
 * Shows when a call cannot go ahead on the current diamond balance. It displays the peer avatar,
 * the balance, the price for the call type and, under certain conditions, a subscription offer.
 * Close dismisses the dialog. The subscription text opens SubsActivity. Buy opens the purchase
 * screen from the Activity behind this dialog and then dismisses.
 */
package com.obnotro.vc.func.agora.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import app.agora.call.UserAgoraManager
import app.chat.room.controller.PriceInfo
import app.im.session.GoodsManager
import app.im.session.WalletManager
import app.user.info.UserInfoMgr
import app.beauty.util.FaceAppUtils
import app.image.ResourceUtils
import app.image.ViewUtils
import app.subs.SubsMgr
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.subs.SubsActivity
import com.obnotro.vc.databinding.DialogAgoraPayBinding

class AgoraNoEnoughMoneyDialog(context: Context, val from: String, val avatar: String, val userId: String) : BaseDialog(context), View.OnClickListener {

    var binding: DialogAgoraPayBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAgoraPayBinding.inflate(layoutInflater, null, false)
        binding!!.closeImage.setOnClickListener(this)
        binding!!.buyText.setOnClickListener(this)
        binding!!.subsText.setOnClickListener(this)
        FaceAppUtils.requestManagerForContext(context).load(avatar).apply(FaceAppUtils.circleCropOptions()).into(binding!!.avatarImage)
        // The balance is truncated to a whole number for display.
        val amount = WalletManager.availableDiamonds().toInt()
        binding!!.balanceText.text = amount.toString()
        // Call role 3 is charged at the match-video price; every other role uses the standard call
        // price.
        val price =
            (if (UserAgoraManager.getInstance().callRole == 3) PriceInfo.INSTANCE.priceMatchVideo else PriceInfo.INSTANCE.priceAgora).toInt()


        binding!!.subsText.visibility = View.GONE
        // The offer appears only if all four hold: role is not 3, the profile is not VIP (an
        // unloaded profile counts as not VIP), there is no one-time offer, and the user has the
        // special privilege.
        if (UserAgoraManager.getInstance().callRole != 3 && UserInfoMgr.getInstance().userProfile.getValue()?.isVip != true && !GoodsManager.hasOneTimeOffer && SubsMgr.Companion.getInstance().hasSpecialPrivilege()) {
            binding!!.subsText.text = ViewUtils.getFormattedString(
                R.string.xw, SubsMgr.Companion.getInstance().getDiamondBySku("com.video.andr.month")
            )
            binding!!.subsText.visibility = View.VISIBLE
        }
        binding!!.priceText.text = ResourceUtils.getString(R.string.ad, price)
        setContentView(binding!!.rootLayout)
        binding!!.rootLayout.setBackgroundResource(R.drawable.j1)
        setCanceledOnTouchOutside(false)
    }


    override fun onClick(v: View) {
        if (v == binding?.closeImage) {
            dismiss()
        } else if (v == binding?.subsText) {
            SubsActivity.start(context, 9)
        } else if (v == binding?.buyText) {
            // Requires the dialog's context to be a ContextThemeWrapper around an Activity,
            // otherwise the casts throw; the sixth argument is true only for call role 4.
            BuyDialogActivity.start((context as ContextThemeWrapper).baseContext as Activity, from, false, true, true, UserAgoraManager.getInstance().callRole == 4, userId)
            dismiss()
        }
    }

}
