/*
 * Two-button dialog for leaving or staying in auto-match. The constructor inflates the layout and
 * binds both texts. onCreate then wires them so that leaving runs callback once before dismissing,
 * while staying just dismisses.
 */
package com.obnotro.vc.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogAutoMatchStayBinding

class AutoMatchStayDialog(context: Context)
    :  BaseDialog(context) {
    companion object {
        const val defaultCode = 0
    }

    private val binding: DialogAutoMatchStayBinding

    /**
     * A missing view surfaces as a NullPointerException naming the resource.
     */
    private fun missing(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.cd, null, false)
        val stayText = root.findViewById<TextView>(R.id.a4s)
            ?: missing(root, R.id.a4s)
        val leaveText = root.findViewById<TextView>(R.id.abf)
            ?: missing(root, R.id.abf)

        // Throws ClassCastException if the layout root is not a LinearLayout.
        binding = DialogAutoMatchStayBinding(
            root as LinearLayout, stayText, leaveText
        )
        setContentView(binding.rootLayout)
    }

    @JvmField
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.leaveText.setOnClickListener {
            if (isShowing) {
                // Callback is cleared after it runs so it cannot fire twice, and the isShowing
                // check ignores taps once the dialog is dismissed.
                callback?.invoke()
                callback = null
                dismiss()
            }
        }
        binding.stayText.setOnClickListener {
            if (isShowing) dismiss()
        }
    }
}
