/*
 * Each value calls showLoading on true and dismissLoading on false; nothing is kept between
 * values.
 */
package app.message.follow

import androidx.lifecycle.Observer
import com.obnotro.vc.func.message.FollowFragment

/** Shows the fragment's loading dialog while a follow page loads. */
class FollowLoadingObserver(private val fragment: FollowFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.showLoading() else fragment.dismissLoading()
    }
}
