/*
 * Shows the album dialog. Both buttons request storage permission through SelectAlbumActivity with
 * request code 1111: confirm passes 2 and alternate passes 1, so the result can tell them apart.
 */
package app.chat

import com.obnotro.vc.dialog.AlbumDialog
import com.obnotro.vc.func.album.SelectAlbumActivity
import com.obnotro.vc.func.chat.ChatActivity

class ShowAlbumDialogAction(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        AlbumDialog(activity).apply {
            confirmCallback = {
                SelectAlbumActivity.requestStoragePermissionForActivity(activity, 2, 1111)
            }
            alternateCallback = {
                SelectAlbumActivity.requestStoragePermissionForActivity(activity, 1, 1111)
            }
        }.show()
    }
}
