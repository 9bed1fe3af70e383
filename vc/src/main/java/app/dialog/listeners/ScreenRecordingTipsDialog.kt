/*
 * Full-screen black dialog that shows the recording warning text and closes only through its icon
 * listener or code, not by back or outside touches.
 */
package app.dialog.listeners

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import com.video.andr.R
import com.obnotro.vc.databinding.DialogScreenRecordingTipsBinding

class ScreenRecordingTipsDialog(
    context: Context,
    val content: String
) : Dialog(context) {

    val binding: DialogScreenRecordingTipsBinding =
        DialogScreenRecordingTipsBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds the action ScreenGuardManager assigns to end the call.
     */
    var onDismissAction: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Reassigning the attributes is what applies the MATCH_PARENT size set on the object
        // above.
        window?.attributes = window?.attributes
        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.messageText.text = content
        binding.iconImage.setOnClickListener(DialogDismissClickListener(this))
    }
}
