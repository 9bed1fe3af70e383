/*
 * Shows a full-width confirmation. Cancel only closes it; the confirm button closes it and then
 * starts DeleteAccountActivity from the given activity.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.lorrebex.qb.databinding.DialogDeleteAccountBinding
import com.lorrebex.qb.features.settings.DeleteAccountActivity

/** Asks before deleting the account; going on opens the delete-account screens. */
class DeleteAccountDialog(private val activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Makes the window span the screen's width while its height wraps the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvDelAcDialogCancel.setOnClickListener { dismiss() }
        binding.tvDelAcDialogBtn.setOnClickListener {
            // Closes first, so the dialog is gone when the user comes back from the delete-account
            // screen.
            dismiss()
            activity.startActivity(Intent(activity, DeleteAccountActivity::class.java))
        }
    }
}
