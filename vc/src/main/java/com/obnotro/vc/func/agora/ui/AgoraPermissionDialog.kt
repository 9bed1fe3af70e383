/*
 * Shows a dialog that asks for camera and then microphone access before a video chat, and runs
 * onPermissionSuccess once both are held. checkPermissions makes the decision: show() runs it
 * before the window appears and onStart() runs it again, so the content always reflects the first
 * missing permission. When nothing is missing, the success callback fires and the dialog dismisses
 * itself. Tapping titleText only closes the dialog.
 */
package com.obnotro.vc.func.agora.ui

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.View
import app.image.PermissionUtils
import app.image.getString
import app.agora.ui.listeners.AudioPermissionClickListener
import app.agora.ui.listeners.CameraPermissionClickListener
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogAgoraPermissionBinding

class AgoraPermissionDialog(
    context: Context,
    val showCamera: Boolean,
    val onCancel: (() -> Unit)?,
    val onRetry: (() -> Unit)?,
    val onPermissionSuccess: () -> Unit
) : BaseDialog(context), View.OnClickListener {

    private val binding = DialogAgoraPermissionBinding.inflate(layoutInflater)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        setContentView(binding.root)
        binding.titleText.setOnClickListener(this)
    }

    fun checkPermissions(): Boolean {
        // Runtime permissions exist only from API 23, so older releases count as granted. Camera
        // is checked first, so audio is never reported while camera is missing.
        val cameraGranted = if (Build.VERSION.SDK_INT < 23) true else PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)
        if (!cameraGranted) {
            binding.iconImage.setImageResource(R.drawable.ut)
            binding.confirmText.text = getString(R.string.ta)
            binding.messageText.setOnClickListener(CameraPermissionClickListener(this))
            return false
        }
        val audioGranted = if (Build.VERSION.SDK_INT < 23) true else PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)
        if (!audioGranted) {
            binding.iconImage.setImageResource(R.drawable.uw)
            binding.confirmText.text = getString(R.string.tf)
            binding.messageText.setOnClickListener(AudioPermissionClickListener(this))
            return false
        }
        // The callback runs before dismiss, while the dialog is still attached.
        onPermissionSuccess()
        dismiss()
        return true
    }

    override fun onClick(v: View) {
        if (v == binding.titleText) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        checkPermissions()
    }

    override fun show() {
        val result = checkPermissions()
        if (result) {
            dismiss()
        } else {
            super.show()
        }
    }
}
