/*
 * A sheet anchored to the bottom of the screen that offers camera or album. Each choice runs its
 * callback, if one is set, and then dismisses, while the close icon only dismisses.
 */
package com.obnotro.vc.func.album

import android.content.Context
import android.view.Gravity
import android.view.View
import app.image.setClickListener
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogGetPhotoBinding

class GetPhotoDialog(context: Context) : BaseDialog(context, gravity = Gravity.BOTTOM),
    View.OnClickListener {

    private val binding = DialogGetPhotoBinding.inflate(layoutInflater)

    @JvmField var onCameraClick: (() -> Unit)? = null
    @JvmField var onAlbumClick: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.tvCamera.setClickListener(this)
        binding.tvAlbum.setClickListener(this)
        binding.ivClose.setClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == binding.tvCamera) {
            onCameraClick?.invoke()
            dismiss()
        } else if (v == binding.tvAlbum) {
            onAlbumClick?.invoke()
            dismiss()
        } else if (v == binding.ivClose) {
            dismiss()
        }
    }

}
