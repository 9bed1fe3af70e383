/*
 * Shows a bottom dialog from layout c6 whose views aag, a8y and o4 share one onClick; the first
 * two run confirmCallback and alternateCallback, and every tap then dismisses, so callbacks must
 * be set beforehand.
 */
package com.obnotro.vc.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.video.andr.R

class TakeCameraDialog(context: Context) : BaseBottomDialog(context), View.OnClickListener {

    var confirmCallback: (() -> Unit)? = null
    var alternateCallback: (() -> Unit)? = null

    /**
     * Each callback runs before dismiss, so it executes while the dialog is still showing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.aag -> {
                confirmCallback?.invoke()
            }
            R.id.a8y -> {
                alternateCallback?.invoke()
            }
            R.id.o4 -> {
                dismiss()
            }
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c6)
        findViewById<View>(R.id.aag)?.setOnClickListener(this@TakeCameraDialog)
        findViewById<View>(R.id.a8y)?.setOnClickListener(this@TakeCameraDialog)
        findViewById<View>(R.id.o4)?.setOnClickListener(this@TakeCameraDialog)
    }
}
