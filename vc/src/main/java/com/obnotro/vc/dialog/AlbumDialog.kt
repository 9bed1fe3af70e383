/*
 * Shows a bottom dialog from layout c4 with three views wired to one onClick; aag runs
 * confirmCallback, a8y runs alternateCallback and o4 runs neither, then every tap closes the
 * dialog.
 */
package com.obnotro.vc.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.video.andr.R

class AlbumDialog(context: Context) : BaseBottomDialog(context), View.OnClickListener {

    var confirmCallback: (() -> Unit)? = null
    var alternateCallback: (() -> Unit)? = null

    /**
     * An unset callback is skipped by the safe call, so the tap still only dismisses the dialog.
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
        setContentView(R.layout.c4)
        findViewById<View>(R.id.aag)?.setOnClickListener(this@AlbumDialog)
        findViewById<View>(R.id.a8y)?.setOnClickListener(this@AlbumDialog)
        findViewById<View>(R.id.o4)?.setOnClickListener(this@AlbumDialog)
    }
}
