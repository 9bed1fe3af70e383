/*
 * Acts as a one-argument function on a result list: an empty list launches SelectAlbumActivity for
 * a result, with type under the extra "type".
 */
package app.album

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obnotro.vc.func.album.SelectAlbumActivity

// Opens the album picker when the given list is empty
internal class ActivityAlbumCallback(private val activity: FragmentActivity, private val type: Int, private val requestCode: Int) : Function1<List<*>, Unit> {
    override fun invoke(result: List<*>) {
        if (result.isEmpty()) {
            val intent = Intent(activity, SelectAlbumActivity::class.java)
            intent.putExtra("type", type)
            // The picked result returns to this activity's onActivityResult with requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
