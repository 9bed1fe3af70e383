package app.userprofile.dialog.listeners

import com.obnotro.vc.func.userprofile.dialog.BlockDialog

class OnBlockFailure(
    private val dialog: BlockDialog,
) : (Unit) -> Unit {
    override fun invoke(voidValue: Unit) {
        // Any failure closes the dialog; the Unit argument carries no data.
        dialog.dismiss()
    }
}
