/*
 * Rebuilds the follow list from the differ's current items on each change.
 */
package app.message.follow

import androidx.lifecycle.Observer
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.message.FollowFragment

/**
 * Applies a follow change from FollowManager to the shown list: true puts the user first, false
 * removes the user. A null value (the cleared LiveData) is ignored.
 */
class FollowUpdateObserver(private val fragment: FollowFragment) : Observer<Pair<Boolean, UserProfile>?> {
    override fun onChanged(value: Pair<Boolean, UserProfile>?) {
        value ?: return
        // Removing by id first means a repeated follow never duplicates the user. Example: [A, B]
        // with (true, B) gives [B, A]; with (false, A) gives [B].
        val list = fragment.adapter.differ.currentList.filter { it.id != value.second.id }.toMutableList()
        if (value.first) list.add(0, value.second)
        // A new list instance is submitted, so the differ computes the change.
        fragment.adapter.differ.submitList(list)
    }
}
