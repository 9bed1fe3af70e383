/*
 * Backs the profile photo grid with an ordered list of image strings. The cover photo sits at
 * index 0, and the "ADD_AVATAR" entry, when present, is drawn as the add tile. Through
 * ItemMoveCallback, onItemMoved reorders the list live during a drag, and onDragFinished reports
 * to the listener any drag that touches the cover. swapAvatarPositions then rebinds the affected
 * rows. replaceAvatar and updateAvatar place uploaded pictures, and getUploadAvatars gives the
 * list for upload.
 */
package com.obnotro.vc.func.userprofile.edit

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.loadWithPlaceholder
import androidx.core.view.isVisible
import app.userprofile.edit.listeners.AvatarAddClickListener
import app.userprofile.edit.listeners.AvatarPositionClickListener
import app.userprofile.edit.listeners.AvatarRemoveListener
import com.video.andr.R
import com.obnotro.vc.databinding.ItemProfileEditAvatarBinding
import java.util.Collections

class EditAvatarAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemTouchHelperCallback.ItemMoveCallback {
    /**
     * Shared state for every method here; the index of an entry is its row position.
     */
    val avatars: ArrayList<String> = ArrayList()

    init {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, context.resources.displayMetrics)
    }

    var listener: AvatarListener? = null

    interface AvatarListener {
        fun onAddClicked()
        fun onDeleteClicked(position: Int)
        fun onAvatarsChanged(avatars: String?, fromPosition: Int, toPosition: Int)
    }

    /**
     * Fires only when the drag starts or ends at the cover slot and actually moved, passing the
     * whole list joined with ", ".
     */
    override fun onDragFinished(fromPosition: Int, toPosition: Int) {
        if (fromPosition == 0 || toPosition == 0) {
            // cover photo is changed
            if (fromPosition != toPosition) {
                listener?.onAvatarsChanged(avatars.joinToString(), fromPosition, toPosition)
            }
        }
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Only the two end slots are checked against the placeholder; if either one is the
        // placeholder, the move is dropped.
        if (avatars[fromPosition] != "ADD_AVATAR" && avatars[toPosition] != "ADD_AVATAR") {
            // Moving one step at a time shifts the entries in between. For example, 1→3 swaps
            // (1,2) then (2,3), so the dragged item lands at 3 and the old 2 and 3 move to 1 and
            // 2.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(avatars, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(avatars, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    fun replaceAvatar(avatar: String, isCover: Boolean, clickPhotoPosition: Int) {
        if (isCover) {
            avatars[0] = avatar
            notifyItemChanged(0)
        } else {
            val psi = avatars[clickPhotoPosition]
            // contains, not equality, decides whether the tapped tile is the add tile.
            if (psi.contains("ADD_AVATAR")) {
                avatars.remove("ADD_AVATAR")
                avatars.add(avatar)
                // Example: with [cover, a, b, ADD], tapping 3 gives [cover, a, b, x, ADD]. Once
                // the list reaches nine entries the placeholder is not re-added, the new photo
                // takes its slot and the item count stays the same, so rebinding that slot is
                // enough.
                if (avatars.size < 9) {
                    avatars.add("ADD_AVATAR")
                    notifyDataSetChanged()
                } else {
                    notifyItemChanged(clickPhotoPosition)
                }
            } else {
                avatars[clickPhotoPosition] = avatar
                notifyItemChanged(clickPhotoPosition)
            }
        }
    }

    /**
     * Applies a cover change once it has passed detection. onItemMoved already moved the entries
     * during the drag, so this only rebinds the rows between the two positions: the cover badge
     * and the positions the click listeners captured follow the new order.
     */
    fun swapAvatarPositions(fromPosition: Int, toPosition: Int) {
        notifyItemRangeChanged(minOf(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1)
    }

    /**
     * Places an uploaded picture (AvatarChangeObserver): a new avatar replaces the cover, any
     * other picture takes the add slot, or the last slot once the grid is full.
     */
    fun updateAvatar(avatar: String, isCover: Boolean, @Suppress("UNUSED_PARAMETER") fromAlbum: Boolean) {
        val addSlot = avatars.indexOf("ADD_AVATAR")
        // With no add slot the last entry gets replaced; when isCover is true the position is
        // ignored.
        replaceAvatar(avatar, isCover, if (addSlot >= 0) addSlot else avatars.size - 1)
    }

    // Copy of the avatars without the cover photo and the trailing add placeholder.
    fun getUploadAvatars(): ArrayList<String> {
        val ret = ArrayList<String>()
        ret.addAll(avatars)
        // Expects at least the cover and one more entry, since last() throws on an empty copy.
        ret.removeFirst()
        if (ret.last() == "ADD_AVATAR") {
            ret.removeLast()
        }
        return ret
    }

    override fun getItemCount(): Int {
        return avatars.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as EditAvatarHolder
        val avatar = avatars[position]
        // Every branch sets every view's visibility and scale type because holders are recycled
        // between the cover, add and photo rows.
        if (position == 0) {
            holder.binding.tvCover.isVisible = true
            holder.binding.ivEdit.isVisible = true
            holder.binding.ivDelete.isVisible = false
            holder.binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.binding.ivAvatar.loadWithPlaceholder(avatar, R.drawable.bs)
            holder.binding.ivAvatar.setOnClickListener(null)
            holder.binding.ivEdit.setOnClickListener(AvatarAddClickListener(this))
        } else {
            holder.binding.tvCover.isVisible = false
            holder.binding.ivEdit.isVisible = false
            // The position is captured at bind time, which is why moved rows must be rebound to
            // keep their clicks pointing at the right entry.
            holder.binding.ivAvatar.setOnClickListener(AvatarPositionClickListener(this, position))
            if (avatar == "ADD_AVATAR") {
                holder.binding.ivDelete.isVisible = false
                holder.binding.ivAvatar.scaleType = ImageView.ScaleType.FIT_XY
                holder.binding.ivAvatar.setImageResource(R.drawable.w0)
            } else {
                holder.binding.ivDelete.isVisible = true
                holder.binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
                holder.binding.ivDelete.setOnClickListener(AvatarRemoveListener(this, position))
                holder.binding.ivAvatar.loadWithPlaceholder(avatar, R.drawable.bs)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is a single view type, and every row uses the same layout and holder.
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.f3, parent, false)
        return EditAvatarHolder(itemView)
    }

    inner class EditAvatarHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemProfileEditAvatarBinding = ItemProfileEditAvatarBinding.bind(view)
    }
}
