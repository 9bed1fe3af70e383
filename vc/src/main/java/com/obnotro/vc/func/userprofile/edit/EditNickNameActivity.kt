/*
 * Edits a nickname in a single text field, blocking newline input and padding the action bar below
 * the status bar. A text watcher keeps the save button's selected state, a length counter and the
 * clear icon in step with the field. Clear and save clicks go to listener objects given this
 * activity, a runnable is posted to the field after each resume, and the keyboard is hidden on
 * finish.
 */
package com.obnotro.vc.func.userprofile.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import app.image.ViewExtensions
import app.image.WindowUtils
import app.userprofile.edit.listeners.NicknameClearListener
import app.userprofile.edit.listeners.NicknameFocusRunnable
import app.userprofile.edit.listeners.NicknameSaveListener
import app.chat.room.controller.NewlineFilter
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityEditNicknameBinding

class EditNickNameActivity : BaseActivity() {
    /**
     * Assigned only in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEditNicknameBinding
    override fun initData() {
    }

    override fun initView() {
        with(binding.customActionBar) {
            setPadding(paddingLeft, WindowUtils.getStatusBarHeight(), paddingRight, paddingBottom)
            setRightClickListener {
                finish()
            }
        }
        // Copies the existing filters so the newline filter is added alongside them instead of
        // replacing them.
        val inputFilters = binding.etNickname.filters
            .toMutableList()
        inputFilters.add(NewlineFilter())
        binding.etNickname.filters = inputFilters.toTypedArray()
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text such as "  " leaves save unselected.
                binding.tvSave.isSelected = !s.toString().isBlank()
                // Shows the current length against 20, for example "Alex" gives "4/20".
                binding.tvCount.text =
                    s?.toString()?.length.toString() + "/20"
                // INVISIBLE rather than GONE keeps the icon's layout space when empty.
                binding.ivClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

        })
        binding.ivClear.setOnClickListener(
            NicknameClearListener(
                this
            )
        )
        binding.tvSave.setOnClickListener(
            NicknameSaveListener(
                this
            )
        )
    }

    override fun finish() {
        ViewExtensions.hideKeyboard(binding.etNickname)
        super.finish()
    }

    override fun createContentView(): View {
        binding = ActivityEditNicknameBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Waits 300 ms after resume before the runnable runs against the field.
        binding.etNickname.postDelayed(NicknameFocusRunnable(this), 300)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
