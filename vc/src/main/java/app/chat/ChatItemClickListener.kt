/*
 * Debounces on the view given at construction, not on the clicked v. When the adapter's listener
 * is null, the click is dropped.
 */
package app.chat

import app.image.ViewUtils

/**
 * 消息条目点击（带防连点），转给 adapter 的监听器。
 */
class ChatItemClickListener(
    private val view: android.view.View,
    private val contentAdapter: com.obnotro.vc.func.chat.ChatContentAdapter,
    private val isSelf: Boolean
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        if (ViewUtils.isFastClick(view)) return
        contentAdapter.listener?.onAvatarClick(isSelf)
    }
}
