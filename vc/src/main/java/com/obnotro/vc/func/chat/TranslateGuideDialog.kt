/*
 * Guide dialog that sets its layout, a looping SVGA animation and a text view wired to
 * TranslateGuideDismissListener in init.
 */
package com.obnotro.vc.func.chat

import android.content.Context
import android.widget.TextView

import app.chat.TranslateGuideDismissListener

import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.common.widget.SVGAView

class TranslateGuideDialog(context: Context) : BaseDialog(
    context
) {
    init {
        setContentView(R.layout.d_)
        // Both lookups are null-safe, so if either view is missing from the layout, that step is
        // skipped without error.
        findViewById<TextView>(R.id.a8r)?.setOnClickListener(TranslateGuideDismissListener(this))
        findViewById<SVGAView>(R.id.a1j)?.let {
            it.loops = -1
            it.loadRawResource(R.raw.translate_info)
        }
    }
}
