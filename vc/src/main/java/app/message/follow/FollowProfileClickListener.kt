/*
 * Click listener that forwards one user profile to the adapter's onItemClick, ignoring clicks for
 * which isFastClick is true on the bound view.
 */
package app.message.follow

import android.view.View
import app.image.isFastClick
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.message.FollowAdapter

class FollowProfileClickListener(private val view: View, private val adapter: FollowAdapter, private val userProfile: UserProfile) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!view.isFastClick) {
            adapter.onItemClick?.invoke(userProfile)
        }
    }
}
