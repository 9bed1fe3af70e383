/*
 * Shows a dialog anchored to the bottom edge whose window spans the full width, with the height
 * taken from getDialogHeight each time the dialog starts.
 */
package com.obnotro.vc.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.obnotro.common.base.BaseDialog

/** A dialog shown at the bottom of the screen, full width (BaseDialog with Gravity.BOTTOM). */
open class BaseBottomDialog(context: Context) : BaseDialog(context, gravity = Gravity.BOTTOM) {
    /** The window's height; a sheet may ask for its own (ChatReportDialog). */
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Runs after super.onStart. The window is null-checked, so without a window the size is left
     * unchanged.
     */
    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight())
    }
}
