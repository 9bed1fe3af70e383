/*
 * Keeps its own list of blocked users and shows each as a row with name and block date. setList
 * replaces the whole list, addList appends a page, and removeItem drops one user, each sending the
 * matching change notice. Taps are handed to callbacks the caller sets.
 */
package blacklist

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.BlockedUser
import com.lorrebex.qb.databinding.ItemBlacklistBinding

/** The blocked users: a tap opens the profile, the row's delete button unblocks. */
class BlackListAdapter : RecyclerView.Adapter<BlackListAdapter.Holder>() {
    class Holder(val binding: ItemBlacklistBinding) : RecyclerView.ViewHolder(binding.root)

    val data = ArrayList<BlockedUser>()
    /**
     * Starts as a no-op, so taps before a listener is set do nothing.
     */
    private var onItemClick: (BlockedUser) -> Unit = {}
    private var onUnblockClick: (BlockedUser) -> Unit = {}

    fun setOnItemClick(listener: (BlockedUser) -> Unit) {
        onItemClick = listener
    }

    fun setOnUnblockClick(listener: (BlockedUser) -> Unit) {
        onUnblockClick = listener
    }

    fun setList(list: List<BlockedUser>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addList(list: List<BlockedUser>) {
        // The old size is where new rows begin: with 5 rows and 3 added, positions 5 to 7 are
        // announced.
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun removeItem(user: BlockedUser) {
        // indexOf matches by equals and takes the first match. A user not in the list gives -1 and
        // leaves everything unchanged.
        val index = data.indexOf(user)
        if (index < 0) return
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemBlacklistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = data[position]
        holder.binding.tvBlockedName.text = user.nickName
        holder.binding.tvBlockedTime.text = DateFormat.format("yyyy-MM-dd", user.blockTime)
        // Listeners are set again on every bind, so a recycled row reports its current user, not
        // an earlier one.
        holder.binding.root.setOnClickListener { onItemClick(user) }
        holder.binding.flDelete.setOnClickListener { onUnblockClick(user) }
    }
}
