/*
 * Acts as a one-argument function on a result list: an empty list launches SelectAlbumActivity for
 * a result from the fragment.
 */
package app.album

import android.content.Intent
import androidx.fragment.app.Fragment
import com.obnotro.vc.func.album.SelectAlbumActivity

// Opens the album picker when the given list is empty
internal class FragmentAlbumCallback(private val fragment: Fragment, private val type: Int, private val requestCode: Int) : Function1<List<*>, Unit> {
    override fun invoke(result: List<*>) {
        if (result.isEmpty()) {
            val intent = Intent(fragment.context, SelectAlbumActivity::class.java)
            intent.putExtra("type", type)
            // The result comes back to this fragment's onActivityResult with requestCode.
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
