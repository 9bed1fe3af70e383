/*
 * Callback that asks SelectAlbumActivity to request storage permission for the edit-profile
 * activity, with fixed arguments 1 and 100111.
 */
package app.userprofile.edit.listeners

import com.obnotro.vc.func.album.SelectAlbumActivity
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

class EditProfileAlbumPickLambda(
    private val activity: EditProfileActivity,
) : () -> Unit {
    override fun invoke() {
        SelectAlbumActivity.requestStoragePermissionForActivity(activity, 1, 100111)
    }
}
