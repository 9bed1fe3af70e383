/*
 * Shows a dialog whose two text views act as buttons; bindViews finds them in init. Tapping
 * titleText opens MainActivity with an "action" extra and closes the dialog, while tapping
 * messageText only closes it.
 */
package com.obnotro.vc.func.match

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogMatchTimeoutBinding
import com.obnotro.vc.func.main.MainActivity

class MatchTimeoutDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    lateinit var binding: DialogMatchTimeoutBinding
    override fun onClick(v: View) {
        // Any other view is ignored. The string under key "action" is the only data passed to
        // MainActivity, and the dialog is dismissed after the start is requested.
        if (v === binding.titleText) {
            val intent = Intent(getContext(), MainActivity::class.java)
            intent.putExtra("action", "ACTION_RECOMMEND_TAB")
            getContext().startActivity(intent)
            dismiss()
        } else if (v === binding.messageText) {
            dismiss()
        }
    }

    /**
     * Throws NullPointerException naming the first missing view. The layout root must be a
     * FrameLayout, or the cast at the end fails.
     */
    private fun bindViews(rootView: View): DialogMatchTimeoutBinding {
        val titleText: TextView? = rootView.findViewById<TextView?>(R.id.a6v)
        return if (titleText == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.a6v)
                )
            )
        } else {
            val messageText: TextView? = rootView.findViewById<TextView?>(R.id.a86)
            if (messageText == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.resources.getResourceName(R.id.a86)
                    )
                )
            } else
                DialogMatchTimeoutBinding(rootView as FrameLayout, titleText, messageText)
        }
    }

    init {
        // Inflated with no parent, so the root's layout parameters are not applied until
        // setContentView places it.
        val rootView = layoutInflater.inflate(R.layout.cu, null, false)
        binding = bindViews(rootView)
        setContentView(binding.root)
        binding.titleText.setOnClickListener(this)
        binding.messageText.setOnClickListener(this)
    }
}
