/*
 * A bottom-anchored dialog that reads the profile held in an activity-scoped UserMoreViewModel,
 * shows its ID and nickname, and routes taps on its four actions through one onClick. Removing a
 * follow runs a request through launchRequest and uses the host activity's loading indicator.
 * Report and block open further dialogs on the activity's fragment manager and then close this
 * one.
 */
package com.obnotro.vc.func.userprofile.dialog

import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.image.ToastUtils
import app.image.setClickListener
import app.image.setVisible
import app.im.message.launchRequest
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseDialogFragment
import com.obnotro.vc.databinding.DialogUserMoreBinding
import com.obnotro.vc.func.userprofile.UserMoreViewModel

/**
 * 用户主页 更多操作弹窗（举报、拉黑、取消关注）
 */
class UserMoreDialog : BaseDialogFragment(R.layout.dc, Gravity.BOTTOM) {

    override fun initView(view: View) {
        binding = DialogUserMoreBinding.bind(view)
        // The view model is scoped to the activity, so this dialog sees the same profile the host
        // page stored there.
        viewModel = ViewModelProvider(requireActivity()).get(UserMoreViewModel::class.java)
        val profile = viewModel.profile
        // With no profile, nothing is bound and no click listener is set, so the buttons do
        // nothing.
        profile?.let { p ->
            binding?.apply {
                idText.text = String.format("ID:%s", p.showId)
                nicknameText.text = p.nickname
                // Shown only when follow is exactly true; null hides it.
                tvRemoveFollow.setVisible(p.follow == true)
                cancelText.setOnClickListener(this@UserMoreDialog)
                tvRemoveFollow.setClickListener(this@UserMoreDialog)
                reportText.setOnClickListener(this@UserMoreDialog)
                // Hidden only when mute is true; null or false leaves block visible.
                tvBlock.setVisible(p.mute != true)
                tvBlock.setOnClickListener(this@UserMoreDialog)
            }
        }
    }

    private var binding: DialogUserMoreBinding? = null
    private lateinit var viewModel: UserMoreViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(v: View) {
        if (v == binding?.cancelText) {
            dismiss()
            return
        }
        if (v == binding?.tvRemoveFollow) {
            // The error toast ignores code and msg and always shows the same fixed message.
            launchRequest(
                { viewModel.profile?.let { viewModel.unfollow(it) } },
                onStart = {
                    (requireActivity() as BaseActivity).showLoading()
                },
                onSuccess = {
                    ToastUtils.instance.showToastRes(R.string.z2)
                    dismiss()
                }, onError = { code, msg ->
                    ToastUtils.instance.showToastRes(R.string.z1)
                }, onComplete = {
                    (requireActivity() as BaseActivity).dismissLoading()
                }
            )
            return
        }
        if (v == binding?.reportText) {
            val dialog = ReportDialog()
            // Shown on the activity's fragment manager rather than this dialog's, so it is not
            // tied to this dialog's lifetime.
            dialog.show(requireActivity().supportFragmentManager, "UserMore")
            dismiss()
        }
        if (v == binding?.tvBlock) {
            val dialog = BlockDialog()
            dialog.show(requireActivity().supportFragmentManager, "UserMore")
            dismiss()
        }
    }
}
