/*
 * Takes each page result and updates the fragment's adapter, list and empty-text visibility, and
 * load-more flag.
 */
package app.message.follow

import android.view.View
import androidx.lifecycle.Observer
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.message.FollowFragment

/**
 * Shows a page result of FollowViewModel: status 0 means the end was reached, so loading more
 * stops; the list (kept on failure) replaces the shown one.
 */
class FollowListObserver(private val fragment: FollowFragment) : Observer<Pair<Int, List<UserProfile>?>> {
    override fun onChanged(value: Pair<Int, List<UserProfile>?>) {
        val list = value.second
        // A copy is submitted because AsyncListDiffer ignores a submit of the list instance it
        // already holds.
        if (list != null) fragment.adapter.differ.submitList(ArrayList(list))
        // A null list leaves the adapter's items in place but still hides the list and shows the
        // empty text.
        val empty = list.isNullOrEmpty()
        fragment.binding.messageList.visibility = if (empty) View.GONE else View.VISIBLE
        fragment.binding.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
        if (value.first == 0) fragment.binding.messageList.setLoadMore(false)
    }
}
