/*
 * Shows a full-screen, centred screen whose text is formatted with the "name" intent extra, and
 * hands taps on the title text to HangupClickListener. initData reads the binding that
 * createContentView inflates, so the content view must be created first.
 */
package com.obnotro.vc.func.agora.ui

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.video.chat.func.call.ui.HangupClickListener
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityAgoraHangupBinding

class AgoraHangupActivity: BaseActivity() {

  companion object {
    const val DEFAULT_FLAG = 0
  }

  private lateinit var binding: ActivityAgoraHangupBinding

  override fun initView() {

  }

  override fun initData() {
    val name = intent.getStringExtra("name")
    // A missing name extra is passed to the format string as null.
    binding.actionText.text = getString(R.string.ag, name)
    // The title text, not a separate button, triggers the hangup.
    binding.titleText.setOnClickListener(HangupClickListener(this))
  }

  override fun createContentView(): View {
    // Assigned here because the lateinit binding throws if initData reads it before this runs.
    binding = ActivityAgoraHangupBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Each start re-centres the window and stretches it to match the parent in both directions.
    window?.apply {
      setGravity(Gravity.CENTER)
      setWindowAnimations(R.style.fq)
      setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
  }
}
