/*
 * Links the base pay activity's hooks to four subclass hooks, always running the base step first.
 * The window is made full-width and bottom-aligned before initViews, base data setup runs before
 * observeData, and base purchase handling runs before onPurchaseResult.
 */
package com.obnotro.pay

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.pay.PayManager

/**
 * Top-up screen shown as a sheet at the bottom of the window. Subclasses supply the sheet
 * content, set up their views and observe their data; a finished purchase is passed on to
 * onPurchaseResult after the shared purchase report.
 */
abstract class PayBaseBottomDialogActivity : BasePayActivity() {

    abstract fun inflateContentView(): View

    abstract fun initViews()

    open fun observeData() {}

    open fun onPurchaseResult(info: PayManager.PurchaseInfo) {}

    override fun isImmersive(): Boolean = false

    override fun createContentView(): View = inflateContentView()

    override fun initView() {
        window.setGravity(Gravity.BOTTOM)
        // With WRAP_CONTENT, the sheet's height follows whatever view inflateContentView returned.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        initViews()
    }

    override fun initData() {
        super.initData()
        observeData()
    }

    override fun onPurchased(info: PayManager.PurchaseInfo) {
        super.onPurchased(info)
        onPurchaseResult(info)
    }
}
