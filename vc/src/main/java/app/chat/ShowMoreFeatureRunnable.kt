/*
 * Shows the panel root, then clears the input intercept. Unlike AudioPermissionResultAction, it
 * leaves isMoreFeaturePanelShown untouched.
 */
package app.chat

import android.view.View
import com.obnotro.vc.func.chat.ChatActivity

/**
 * 显示“更多功能”面板并解除输入拦截。
 */
class ShowMoreFeatureRunnable(
    private val activity: ChatActivity
) : Runnable {

    override fun run() {
        val panelRoot = activity.binding.layoutMoreFeature.root
        panelRoot.visibility = View.VISIBLE
        activity.setInputIntercept(false)
    }
}
