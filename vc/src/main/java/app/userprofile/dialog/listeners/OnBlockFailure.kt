package app.userprofile.dialog.listeners

import com.obnotro.vc.func.userprofile.dialog.BlockDialog

class OnBlockFailure(
    private val dialog: BlockDialog,
) : (Unit) -> Unit {
    override fun invoke(voidValue: Unit) {
        // Runs once the block request has succeeded (BlockDialog passes it as onSuccess) and closes
        // the dialog; the Unit argument carries no data.
        dialog.dismiss()
    }
}
