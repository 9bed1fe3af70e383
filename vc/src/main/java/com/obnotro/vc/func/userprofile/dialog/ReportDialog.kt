/*
 * A bottom-anchored dialog for reporting a profile: the user picks one of five reason options, and
 * the fifth opens a free-text field. initView binds the views, tags the options 1 to 5, sends all
 * clicks to onClick, and shows the nickname and ID from the activity-scoped UserMoreViewModel.
 * onClick keeps one option selected at a time, shows or hides the reason field, resizes the
 * options area, and enables submit only when the current choice can be sent. Submitting turns the
 * tag into a message and hands the report coroutine and its lifecycle callbacks to launchRequest.
 */
package com.obnotro.vc.func.userprofile.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.image.ResourceUtils
import app.image.ViewExtensions.hideKeyboard
import app.image.setClickListener
import app.image.setVisible
import app.image.ViewExtensions.showKeyboard
import app.im.message.launchRequest
import app.userprofile.dialog.listeners.ToastMessageLambda
import app.userprofile.dialog.listeners.ReportDialogActivityCallbackTwo
import app.userprofile.dialog.listeners.ReportDialogSubmittedLambda
import app.userprofile.dialog.listeners.ReportScrollRunnable
import app.userprofile.dialog.listeners.reportDialogReportCoroutine
import app.userprofile.dialog.listeners.ReportDialogActivityCallbackOne
import com.video.andr.R
import com.obnotro.common.base.BaseDialogFragment
import com.obnotro.vc.databinding.DialogReportBinding
import com.obnotro.vc.func.userprofile.UserMoreViewModel

class ReportDialog : BaseDialogFragment(R.layout.d0, Gravity.BOTTOM) {

    lateinit var viewModel: UserMoreViewModel
    @JvmField var binding: DialogReportBinding? = null
    /**
     * The option view currently chosen; it is null until the first option click, and its tag
     * decides which submit rules apply.
     */
    private var selectedOption: TextView? = null
    /**
     * Holds the latest reason text even while the field is hidden, so going back to the fifth
     * option rebuilds the submit state from it.
     */
    private var reasonText: CharSequence? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(view: View) {
        view.apply {
            // The binding is assigned before any binding!! access below, and it stays set until
            // onDestroyView.
            binding = DialogReportBinding.bind(view)
            // Option tags 1..4 are fixed reasons, 5 is the free-text "other" reason
            binding!!.chatMore.tag = 1
            binding!!.chatMore.setOnClickListener(this@ReportDialog)
            binding!!.chatUnsuitable.tag = 2
            binding!!.chatUnsuitable.setOnClickListener(this@ReportDialog)
            binding!!.chatSpam.tag = 3
            binding!!.chatSpam.setOnClickListener(this@ReportDialog)
            binding!!.chatProhibited.tag = 4
            binding!!.chatProhibited.setOnClickListener(this@ReportDialog)
            binding!!.chatOther.tag = 5
            binding!!.chatOther.setOnClickListener(this@ReportDialog)
            binding!!.ivClose.setClickListener(this@ReportDialog)
            binding!!.tvSubmit.setClickListener(this@ReportDialog)
            binding!!.etReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only input counts as empty: for example "  " trims to nothing and
                    // disables submit.
                    reasonText = s
                    if(s?.trim().isNullOrEmpty()){
                        binding?.tvSubmit?.isEnabled = false
                        binding?.tvSubmit?.setBackgroundResource(R.drawable.dv)
                    }else{
                        binding?.tvSubmit?.isEnabled = true
                        binding?.tvSubmit?.setBackgroundResource(R.drawable.gk)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
        // Submit starts disabled because no option has been chosen yet.
        binding!!.tvSubmit.isEnabled = false
        binding!!.tvSubmit.setBackgroundResource(R.drawable.dv)
        // Scoping the provider to requireActivity() gives the same instance the activity holds. If
        // profile is null, the nickname and ID keep their layout text.
        viewModel = ViewModelProvider(requireActivity())[UserMoreViewModel::class.java]
        val profile = viewModel.profile
        profile?.let {
            binding!!.chatNickname.text = it.nickname
            // A showId of 123 shows as "ID:123".
            binding!!.chatId.text = String.format("ID:%s", it.showId)
        }
    }

    override fun onClick(v: View) {
        when {
            v == binding?.ivClose -> {
                dismiss()
            }
            v == binding?.chatMore || v == binding?.chatUnsuitable || v == binding?.chatSpam || v == binding?.chatProhibited -> {
                // Clicking the option that is already selected does nothing, so the keyboard and
                // layout are not reset again.
                if (selectedOption == v || binding == null) {
                    return
                }
                binding?.etReason?.let { hideKeyboard(it) }
                binding?.etReason?.setVisible( false)
                // WRAP_CONTENT undoes the fixed height that the fifth option sets when it opens
                // the reason field.
                val layoutParams = binding!!.chatOptions.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding!!.chatOptions.layoutParams = layoutParams
                // Leaving the "other" option (or first selection) re-enables submit
                if (selectedOption == null || selectedOption!!.tag as Int == 5) {
                    binding!!.tvSubmit.isEnabled = true
                    binding!!.tvSubmit.setBackgroundResource(R.drawable.gk)
                }
                if (selectedOption != null) {
                    selectedOption!!.isSelected = false
                }
                // The previous option is deselected first, so only one option ever shows as
                // selected.
                selectedOption = v as TextView
                selectedOption!!.isSelected = true
            }
            v == binding?.chatOther -> {
                if (selectedOption == v || binding == null) {
                    return
                }
                binding!!.etReason.setVisible( true)
                binding!!.etReason.requestFocus()
                showKeyboard(binding!!.etReason)
                val layoutParams = binding!!.chatOptions.layoutParams as ConstraintLayout.LayoutParams
                // Converts 228 dp to pixels: at density 2.0 this gives 456 px, which leaves room
                // for the reason field.
                layoutParams.height = (228 * resources.displayMetrics.density).toInt()
                binding!!.chatOptions.layoutParams = layoutParams
                binding!!.chatOptions.post(ReportScrollRunnable(this))
                // Submit reflects the remembered text, so text typed earlier re-enables it at
                // once.
                if(reasonText?.trim().isNullOrEmpty()){
                    binding!!.tvSubmit.isEnabled = false
                    binding!!.tvSubmit.setBackgroundResource(R.drawable.dv)
                }else{
                    binding!!.tvSubmit.isEnabled = true
                    binding!!.tvSubmit.setBackgroundResource(R.drawable.gk)
                }
                if (selectedOption != null) {
                    selectedOption!!.isSelected = false
                }
                selectedOption = v as TextView
                selectedOption!!.isSelected = true
            }
            v == binding?.tvSubmit -> {
                // Blocks an "other" report that has blank text, matching the disabled state set by
                // the text watcher.
                if (selectedOption!!.tag as Int == 5 && (reasonText == null || reasonText!!.trim().isEmpty())) {
                    return
                }
                var reason: String? = null
                val selectTag = selectedOption!!.tag as Int
                if (selectTag == 5) {
                    // Only the fifth option sends free text; every fixed reason sends a null
                    // reason.
                    reason = reasonText!!.toString()
                }
                var message = ""
                when (selectTag) {
                    1 -> message = ResourceUtils.getString(R.string.vv)
                    2 -> message = ResourceUtils.getString(R.string.kw)
                    3 -> message = ResourceUtils.getString(R.string.vu)
                    4 -> message = ResourceUtils.getString(R.string.ij)
                    // For example, the reason "spam link" becomes the message "[other]spam link".
                    5 -> message = "[other]" + if (reason == null) "" else reason
                }
                // launchRequest receives the report coroutine with the selected tag, the reason
                // and the message. Its start, success and complete callbacks each get this dialog,
                // showErrorToast is passed as false, and ToastMessageLambda is given as onError.
                launchRequest(
                    { reportDialogReportCoroutine(this, selectTag, reason, message) },
                    showErrorToast = false,
                    onStart = ReportDialogActivityCallbackOne(this),
                    onSuccess = ReportDialogSubmittedLambda(this),
                    onError = ToastMessageLambda,
                    onComplete = ReportDialogActivityCallbackTwo(this)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views. The text watcher's binding?. calls then do
        // nothing if they fire later.
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
