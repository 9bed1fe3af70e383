/*
 * Presents a bottom dialog built from layout c7 with five clickable views, each wired in onCreate
 * to the same onClick. Four ids map to the four optional callbacks and o4 maps to none. Whichever
 * view is tapped, the dialog dismisses right after the matching callback, so callers must assign
 * the callbacks before the user can tap.
 */
package com.obnotro.vc.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.video.andr.R

class CameraAlbumDialog(context: Context) : BaseBottomDialog(context), View.OnClickListener {

    var cameraCallback: (() -> Unit)? = null
    var albumCallback: (() -> Unit)? = null
    var extraCallback: (() -> Unit)? = null
    var otherCallback: (() -> Unit)? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.a_r -> {
                cameraCallback?.invoke()
            }
            R.id.a_q -> {
                albumCallback?.invoke()
            }
            R.id.aag -> {
                extraCallback?.invoke()
            }
            R.id.a8y -> {
                otherCallback?.invoke()
            }
            R.id.o4 -> {
                dismiss()
            }
        }
        // Reached after every branch, so each tap closes the dialog even when its callback is
        // null.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c7)
        findViewById<View>(R.id.a_r)?.setOnClickListener(this@CameraAlbumDialog)
        findViewById<View>(R.id.a_q)?.setOnClickListener(this@CameraAlbumDialog)
        findViewById<View>(R.id.aag)?.setOnClickListener(this@CameraAlbumDialog)
        findViewById<View>(R.id.a8y)?.setOnClickListener(this@CameraAlbumDialog)
        findViewById<View>(R.id.o4)?.setOnClickListener(this@CameraAlbumDialog)
    }
}
