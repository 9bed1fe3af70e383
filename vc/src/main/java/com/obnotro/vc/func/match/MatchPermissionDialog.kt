/*
 * Dialog that neither back press nor an outside touch can cancel, so it closes only through its
 * own text views. It fills the icon, confirm, title and message from resources. The title text
 * gets MatchPermissionSecondaryClick and the message text gets MatchPermissionPrimaryClick, each
 * given this dialog. onRequest and onCancel are exposed as public properties, and nothing here
 * invokes them.
 */
package com.obnotro.vc.func.match

import android.content.Context
import android.os.Bundle
import app.image.ResourceUtils
import app.image.ViewUtils
import app.match.callbacks.MatchPermissionPrimaryClick
import app.match.callbacks.MatchPermissionSecondaryClick
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogAgoraPermissionBinding

class MatchPermissionDialog(context: Context, val onRequest: () -> Unit, val onCancel: () -> Unit) : BaseDialog(context) {

    /**
     * Inflated when the dialog is constructed, but attached as content only in onCreate.
     */
    private val binding: DialogAgoraPermissionBinding = DialogAgoraPermissionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.iconImage.setImageResource(R.drawable.t_)
        binding.confirmText.text = ResourceUtils.getString(R.string.tc)

        binding.titleText.text = ViewUtils.getString2(R.string.s_)
        binding.titleText.setOnClickListener(MatchPermissionSecondaryClick(this))

        binding.messageText.text = ViewUtils.getString2(R.string.gg)
        binding.messageText.setOnClickListener(MatchPermissionPrimaryClick(this))
    }
}
