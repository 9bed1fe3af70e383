package app.launch

import com.obnotro.vc.func.launch.LaunchActivity

/**
 * Routes on through the launch view model when the reported list is empty,
 * otherwise shows the permission dialog for [permissions].
 */
class LaunchPermissionRetryCallback(
    val activity: LaunchActivity,
    val permissions: List<String>,
) : Function1<List<String>, Unit> {
    /**
     * An empty denied list lets the launch router continue as on the first attempt.
     */
    override fun invoke(deniedPermissions: List<String>) {
        if (deniedPermissions.isEmpty()) {
            activity.viewModel.entranceRouter()
        } else {
            // The whole requested list is passed, so the dialog repeats every permission.
            LaunchActivity.showPermissionDialog(activity, permissions)
        }
    }
}
