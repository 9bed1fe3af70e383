/*
 * Refreshes the translation area under a text message row. It stops if the host activity is
 * finishing or destroyed. Otherwise it hides the area, then stops again on empty text or a zero
 * max width. Next it caps the translation width 6dp below the content width and looks up the
 * ChatActivity's translate cache by message id. From there it shows a cached translation, shows
 * state 0 for a foreign detected language, or starts a translation.
 */
package app.chat

import android.app.Activity
import android.view.View
import app.chat.room.controller.DeviceInfo
import app.image.ViewUtils
import app.im.model.BaseMessage
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.chat.ChatContentAdapter.TextViewHolder
import im.message.TextMessage

class TranslateViewUpdater(
    private val holder: TextViewHolder,
    private val curMessage: BaseMessage
) : Runnable {
    override fun run() {
        val textTranslateView = holder.translationLayout
        if (textTranslateView != null) {
            // The cast throws if curMessage is not a TextMessage.
            val textMessage = curMessage as TextMessage
            // A missing content view yields 0, which stops the update below.
            val maxWidth = holder.tvContent?.maxWidth ?: 0

            if (textTranslateView.context is Activity) {
                if ((textTranslateView.context as Activity).isFinishing) {
                    return
                } else if ((textTranslateView.context as Activity).isDestroyed) {
                    return
                }
            }

            // The area is hidden first, so every path that returns early leaves it hidden.
            textTranslateView.setVisibility(View.GONE)

            val text = textMessage.text
            if (text == null || text.isEmpty() || maxWidth == 0) {
                return
            } else {
                textTranslateView.textMessage = textMessage
                // e.g. a max width of 600 px at a dp scale of 2 leaves 588 px for the translation.
                textTranslateView.translateTextView.setMaxWidth(maxWidth - ViewUtils.dpToPx(6f).toInt())
                // For contexts that are not a ChatActivity, the area stays hidden.
                if (textTranslateView.context is ChatActivity) {
                    val cacheValue = (textTranslateView.context as ChatActivity).translateCache.get(textMessage.msgID)
                    // No cache entry means no translation has been requested yet, so one starts.
                    if (cacheValue == null) {
                        textTranslateView.translate(textMessage.msgID, text)
                        return
                    }

                    // second: cached translation, first: detected source language
                    if (cacheValue!!.second!!.length > 0) {
                        textTranslateView.setVisibility(View.VISIBLE)
                        textTranslateView.translateResult = cacheValue!!.second!!
                        textTranslateView.updateState(3)
                        return
                    }

                    if (cacheValue!!.first!!.length > 0) {
                        // Text detected as undetermined ("und") or as the system language needs no
                        // translation, so the area stays hidden.
                        if (cacheValue!!.first == "und" || cacheValue!!.first == DeviceInfo.getSystemLanguage()) {
                            return
                        }

                        textTranslateView.setVisibility(View.VISIBLE)
                        textTranslateView.updateState(0)
                        return
                    }

                    // An entry whose result and language are both empty triggers the translation
                    // again.
                    textTranslateView.translate(textMessage.msgID, text)
                }
            }
        }
    }

}
