/*
 * Callback over a list of strings that opens AuthenticationCameraActivity for a result only when
 * the list is empty; a non-empty list does nothing.
 */
package app.authentication.listener

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obnotro.vc.func.authentication.AuthenticationCameraActivity

class StartCameraIfEmpty(private val activity: FragmentActivity) :
    Function1<List<String?>, Unit> {
    override fun invoke(it: List<String?>) {
        if (it.isEmpty()) {
            val intent = Intent(
                activity,
                AuthenticationCameraActivity::class.java
            )
            // The activity's onActivityResult receives this launch under request code 10101.
            this.activity.startActivityForResult(
                intent,
                10101
            )
        }
    }
}
