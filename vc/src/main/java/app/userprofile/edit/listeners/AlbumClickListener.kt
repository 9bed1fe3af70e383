package app.userprofile.edit.listeners

import com.obnotro.vc.func.album.SelectAlbumActivity
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

/** Album choice of the photo dialog: opens album selection under request code 100111. */
class AlbumClickListener(private val activity: EditProfileActivity) : () -> Unit {
    override fun invoke() {
        SelectAlbumActivity.requestStoragePermissionForActivity(activity, 1, 100111)
    }
}
