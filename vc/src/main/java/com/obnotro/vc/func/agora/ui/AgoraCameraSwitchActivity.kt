/*
 * Shows a centred, full-window activity that offers the paid permission described by the
 * PermissionSkuInfo in the intent, and finishes at once if there is none. initData uses binding,
 * so createContentView must already have run. Tapping the switch text compares the wallet balance
 * with the price. It then either opens the purchase screen or sends a purchase request and
 * refreshes the wallet before closing.
 */
package com.obnotro.vc.func.agora.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.agora.call.UserAgoraManager
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import app.im.session.WalletManager
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.bean.PermissionSkuInfo
import com.obnotro.vc.bean.PurchasePermissionRequest
import com.obnotro.vc.databinding.DialogAgoraCameraSwitchBinding

class AgoraCameraSwitchActivity: BaseActivity(), View.OnClickListener {

  private lateinit var binding: DialogAgoraCameraSwitchBinding

  private var skuInfo: PermissionSkuInfo? = null

  private var userId: Long = 0

  override fun initView() {

  }

  override fun initData() {
    // The safe cast also yields null when the extra holds some other Parcelable type, so a wrong
    // type finishes the activity just like a missing one.
    skuInfo = intent.getParcelableExtra<Parcelable>("KEY_EXTRAS") as? PermissionSkuInfo
    if (skuInfo == null) {
      finish()
      return
    }
    userId = intent.getLongExtra("KEY_USER_ID", 0)
    binding.cancelText.setOnClickListener(this)
    binding.switchText.setOnClickListener(this)
    // skuInfo cannot be null here because of the early return above.
    skuInfo!!.run {
      val unitText = when (unit) {
        1 -> getString(R.string.rm)
        2 -> getString(R.string.m0)
        else -> {
          getString(R.string.gp)
        }
      }
      // The price is truncated, so vcoinAmount 29.9 with duration 5 and unit 1 shows "29 / 5"
      // followed by the rm string.
      binding.confirmText.text = "${vcoinAmount.toInt()} / $duration$unitText"
    }
  }

  override fun createContentView(): View {
    binding = DialogAgoraCameraSwitchBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onClick(v: View) {
    if (v == binding.cancelText) {
      finish()
    }
    else if (v == binding.switchText) {
      val vcoinAmount = WalletManager.diamonds
      skuInfo?.let {
        // A balance below the price opens the purchase screen and stops there; useDefaultUserId is
        // true only when the call role is 4.
        if (vcoinAmount < it.vcoinAmount) {
          BuyDialogActivity.start(this, "31", useDefaultUserId = UserAgoraManager.getInstance().callRole == 4,
            userId = userId.toString())
          return
        }
        showLoading()
        CommonUtils.launchRequest({
          ServiceFactory.getService(ApiService::class.java).purchasePermission(PurchasePermissionRequest(10001))
        }, onSuccess = { _: EmptyResponse ->
          WalletManager.launchWalletUpdate { dismissLoading(); finish() }
        }, onError = { _, _ ->
          dismissLoading()
        })
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Window features must be requested before super.onCreate adds content, otherwise Android
    // throws.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    super.onCreate(savedInstanceState)
  }

  override fun onStart() {
    super.onStart()
    window?.apply {
      setGravity(Gravity.CENTER)
      setWindowAnimations(R.style.fq)
      setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
  }
}
