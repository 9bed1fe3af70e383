/*
 * Checks and requests Android runtime permissions. requestPermissions drops the granted ones, then
 * answers at once, passes the rest to AppSettingsOpener, or adds a RequestFragment carrying the
 * list and callback; that fragment asks the system, records the asked names, removes itself and
 * reports the denied ones. requestedPermissions lives only in memory, so hasRequestedBefore starts
 * over with each process.
 */
package app.image

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obnotro.common.base.BaseApplication

/**
 * Runtime permissions. A request asks only for the permissions not yet granted, through an
 * invisible fragment added to the activity, and gives the callback the ones still denied (an empty
 * list means all are granted). When openSettings/isAlwaysDenied is set the app's system settings
 * page opens instead (result under requestCode), since the system no longer shows the dialog.
 */
object PermissionUtils {
    private const val FRAGMENT_TAG = "app.image.PermissionUtils"

    /** Permissions the user has been asked for in this process. */
    @JvmField val requestedPermissions: MutableSet<String> = mutableSetOf()

    @JvmStatic fun hasPermission(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Uses the application context; an empty list counts as granted, since all() is true on no
     * elements.
     */
    @JvmStatic fun hasPermission(permissions: List<String>) =
        permissions.all { hasPermission(BaseApplication.getApplication(), it) }

    @JvmStatic fun isGranted(permissions: List<String>) = hasPermission(permissions)

    /**
     * An empty list gives false.
     */
    @JvmStatic fun hasRequestedBefore(permissions: List<String>) = permissions.any { it in requestedPermissions }

    @JvmStatic @JvmOverloads
    fun requestPermissions(
        activity: FragmentActivity, permissions: List<String>, requestCode: Int = 0,
        isAlwaysDenied: Boolean = false, callback: ((List<String>) -> Unit)? = null
    ) {
        // Example: [CAMERA, RECORD_AUDIO] with CAMERA granted gives [RECORD_AUDIO], so only that
        // one is asked for and can be reported.
        val denied = permissions.filterNot { hasPermission(activity, it) }
        when {
            denied.isEmpty() -> callback?.invoke(emptyList())
            // The callback is not called on this path.
            isAlwaysDenied -> AppSettingsOpener(activity, requestCode).openAppSettings(null, denied)
            else -> activity.supportFragmentManager.beginTransaction()
                .add(RequestFragment().also { it.permissions = denied; it.callback = callback }, FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Same as requestPermissions, with openSettings passed as isAlwaysDenied.
     */
    @JvmStatic @JvmOverloads
    fun requestPermission(
        activity: FragmentActivity, permissions: List<String>, requestCode: Int = 0,
        openSettings: Boolean = false, listener: ((List<String>) -> Unit)? = null
    ) = requestPermissions(activity, permissions, requestCode, openSettings, listener)

    /** Asks once for permissions, reports the denied ones and removes itself. */
    class RequestFragment : Fragment() {
        // Set right after construction and before the fragment is added; as plain fields, not
        // arguments, they are empty again when the system re-creates the fragment.
        var permissions: List<String> = emptyList()
        var callback: ((List<String>) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Re-created by the system after the process was gone: nobody waits for the answer.
            if (permissions.isEmpty()) return finish()
            // The request code here is always 1; the requestCode parameter is used only on the
            // settings path.
            @Suppress("DEPRECATION")
            requestPermissions(permissions.toTypedArray(), 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, perms: Array<out String>, grantResults: IntArray) {
            requestedPermissions.addAll(perms)
            // Names and results are paired by index; a name with no matching result counts as
            // denied.
            val denied = perms.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            // The removal is committed before the callback runs, so the fragment goes away even if
            // the callback throws.
            finish()
            callback?.invoke(denied)
        }

        private fun finish() {
            // commitAllowingStateLoss lets the removal go through after the state is saved instead
            // of throwing.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
