/*
 * Asks the user to confirm blocking the profile held by the activity-scoped UserMoreViewModel,
 * naming it by nickname in the message. Confirming hands blockUserAction to launchRequest along
 * with listener objects for start, success and completion, and cancelling only dismisses.
 */
package com.obnotro.vc.func.userprofile.dialog

import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.im.message.launchRequest
import app.userprofile.dialog.listeners.blockUserAction
import app.userprofile.dialog.listeners.OnBlockFailure
import app.userprofile.dialog.listeners.OnBlockFinished
import app.userprofile.dialog.listeners.OnBlockSuccess
import app.image.ResourceUtils
import app.image.setClickListener
import com.video.andr.R
import com.obnotro.common.base.BaseDialogFragment
import com.obnotro.vc.databinding.DialogBlockBinding
import com.obnotro.vc.func.userprofile.UserMoreViewModel

class BlockDialog() : BaseDialogFragment(R.layout.c5, Gravity.BOTTOM) {

    /**
     * Nulled in onDestroyView so the destroyed view is not kept, which is why onClick compares
     * against binding with safe calls.
     */
    private var binding: DialogBlockBinding? = null

    lateinit var viewModel: UserMoreViewModel

    override fun initView(view: View) {
        binding = DialogBlockBinding.bind(view)
        binding!!.tvBlock.setClickListener(this)
        binding!!.tvCancel.setOnClickListener(this)
        // Scoped to the host activity, so this is the same UserMoreViewModel instance that the
        // activity and its other fragments get.
        viewModel = ViewModelProvider(requireActivity()).get(UserMoreViewModel::class.java)

        // A missing profile or nickname falls back to an empty string in the formatted message.
        binding!!.tvMessage.text =
            ResourceUtils.getString(R.string.cg, viewModel.profile?.nickname ?: "")
    }

    override fun onClick(v: View) {
        if (v == binding?.tvBlock) {

            // With no profile loaded, tapping block does nothing.
            viewModel.profile?.let {
                launchRequest(
                    { blockUserAction(this, it) },
                    onStart = OnBlockSuccess(this),
                    onSuccess = OnBlockFailure(this),
                    onComplete = OnBlockFinished(this)
                )
            }

        } else if (v == binding?.tvCancel) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
