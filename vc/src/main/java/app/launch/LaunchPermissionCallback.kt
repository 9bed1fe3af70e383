package app.launch

import com.obnotro.vc.func.launch.LaunchActivity

/**
 * Routes on through the launch view model when the reported list is empty,
 * otherwise shows the permission dialog for [permissions].
 */
class LaunchPermissionCallback(
    val activity: LaunchActivity,
    val permissions: List<String>,
) : Function1<List<String>, Unit> {
    /**
     * An empty list means nothing was denied, so launch routing continues.
     */
    override fun invoke(deniedPermissions: List<String>) {
        if (deniedPermissions.isEmpty()) {
            activity.viewModel.entranceRouter()
        } else {
            // The dialog is built from the full requested list, not only the denied entries.
            LaunchActivity.showPermissionDialog(activity, permissions)
        }
    }
}
