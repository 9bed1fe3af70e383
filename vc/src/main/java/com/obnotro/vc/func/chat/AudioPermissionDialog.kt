/*
 * Shows a permission prompt with a fixed icon and confirm text. The title view is wired to a
 * dismiss listener object that takes the dialog. The message view closes the dialog and calls
 * AppSettingsOpener for the hosting activity.
 */
package com.obnotro.vc.func.chat

import android.os.Bundle
import app.chat.AudioPermissionDismissListener
import app.image.AppSettingsOpener
import app.image.ResourceUtils
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogAgoraPermissionBinding

class AudioPermissionDialog(val activity: BaseActivity) : BaseDialog(activity) {
    /**
     * Inflated when the dialog is built, but set as the content view only in onCreate.
     */
    val binding: DialogAgoraPermissionBinding = DialogAgoraPermissionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.iconImage.setImageResource(R.drawable.uw)
        binding.confirmText.text = ResourceUtils.getString(R.string.tg)
        binding.titleText.setOnClickListener(AudioPermissionDismissListener(this))
        binding.messageText.setOnClickListener {
            // The dialog is dismissed before openAppSettings is called, which passes a null first
            // argument and an empty list of permission names.
            dismiss()
            AppSettingsOpener(activity, 0).openAppSettings(null, emptyList<String>())
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
