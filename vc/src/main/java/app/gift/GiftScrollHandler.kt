/*
 * Handles timed messages for three gift rows. The message code selects a row, and the handler
 * fades out that row's first child through NewGiftScrollLayout.fadeOutView. Messages whose code
 * matches none of msgRow1, msgRow2 or msgRow3 are ignored.
 */
package app.gift

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.obnotro.vc.func.gift.NewGiftScrollLayout

class GiftScrollHandler(
    private val layout: NewGiftScrollLayout,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // The branch values are layout fields rather than constants, so if two of them are equal,
        // the first matching row wins.
        when (msg.what) {
            layout.msgRow1 -> {
                val giftItem = layout.layoutRow1.getChildAt(0)
                NewGiftScrollLayout.fadeOutView(layout, giftItem, layout.layoutRow1)
            }

            layout.msgRow2 -> {
                val giftItem = layout.layoutRow2.getChildAt(0)
                NewGiftScrollLayout.fadeOutView(layout, giftItem, layout.layoutRow2)
            }

            layout.msgRow3 -> {
                val giftItem = layout.layoutRow3.getChildAt(0)
                NewGiftScrollLayout.fadeOutView(layout, giftItem, layout.layoutRow3)
            }
        }
    }
}
