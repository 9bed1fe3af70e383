/*
 * Shows the clMask overlay on the edit-profile screen and places its image view next to the first
 * avatar cell. It clears the persisted first-time flag, reads the screen position of item 0 in
 * firstRecyclerView, and sets the image's margins to that position plus small dp offsets. It must
 * run after position 0 has been laid out, because the holder lookup returns null otherwise and the
 * cast then throws.
 */
package app.userprofile.edit.listeners

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.MMKVProperty
import app.image.setVisible
import com.obnotro.vc.func.userprofile.edit.EditAvatarAdapter
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

class EditProfileMaskRunnable(
    private val activity: EditProfileActivity,
    isFirstTimeDelegate: MMKVProperty<Boolean>,
) : Runnable {
    /**
     * Reads and writes of this flag go through the given MMKVProperty delegate.
     */
    private var isFirstTime: Boolean by isFirstTimeDelegate

    override fun run() {
        isFirstTime = false
        val binding = activity.binding
        binding.clMask.setVisible(true)
        val recyclerView = binding.firstRecyclerView
        val holder = recyclerView.findViewHolderForAdapterPosition(0) as EditAvatarAdapter.EditAvatarHolder
        // Positions the guide image relative to the first avatar slot on screen
        val avatarLocation = IntArray(2)
        holder.binding.root.getLocationOnScreen(avatarLocation)
        val x = avatarLocation.first()
        val bias = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            activity.resources.displayMetrics,
        ).toInt()
        // Example: at density 2.0, 4dp is 8px, so an avatar at x=30 gives a left margin of 38.
        val leftMargin = x + bias
        val y = avatarLocation.last()
        val yBias = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            activity.resources.displayMetrics,
        ).toInt()
        // The vertical offset is 8dp; at density 2.0 an avatar at y=200 gives a top margin of 216.
        val topMargin = y + yBias
        val layoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(leftMargin, topMargin, 0, 0)
        // Assigning the params back makes the view request a layout with the new margins.
        binding.imageView.layoutParams = layoutParams
    }
}
