package com.obnotro.vc.widget

import android.content.Context
import android.util.AttributeSet
import com.obnotro.common.widget.SVGAView

/** The call screen's gift button animation (giftSvga); it names the peer a gift goes to. */
class GiftSvgaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SVGAView(context, attrs) {

    var targetName: String? = null
        private set

    fun setTargetName(name: String?) {
        targetName = name
        contentDescription = name
    }
}
