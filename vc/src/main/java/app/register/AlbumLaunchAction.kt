/*
 * Deferred action that has SelectAlbumActivity request storage permission for the registration
 * screen, passing the fixed arguments 1 and 100111.
 */
package app.register

import com.obnotro.vc.func.album.SelectAlbumActivity
import com.obnotro.vc.func.register.RegisterActivity

class AlbumLaunchAction(
    private val activity: RegisterActivity
) : Function0<Unit> {
    
    override fun invoke() {
        SelectAlbumActivity.requestStoragePermissionForActivity(activity, 1, 100111)
    }
}
