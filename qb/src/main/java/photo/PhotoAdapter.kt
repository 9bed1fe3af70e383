package photo

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorrebex.libs.utils.ScreenUtils

/** The sign-up photo grid: filled slots show the photo (tap to replace, corner "x" to delete), empty ones a "+". */
class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.Holder>() {
    class Holder(val root: FrameLayout, val image: ImageView, val add: TextView, val delete: TextView) : RecyclerView.ViewHolder(root)

    private val photos = ArrayList<String>()
    private var onAdd: ((Int) -> Unit)? = null
    private var onPhoto: ((Int) -> Unit)? = null
    private var onDelete: ((Int) -> Unit)? = null

    fun setOnAddClick(listener: (Int) -> Unit) { onAdd = listener }
    fun setOnPhotoClick(listener: (Int) -> Unit) { onPhoto = listener }
    fun setOnDeleteClick(listener: (Int) -> Unit) { onDelete = listener }

    fun submitList(list: List<String>) {
        photos.clear()
        photos.addAll(list)
        notifyDataSetChanged()
    }

    /** Moves a photo between slots (drag and drop); empty slots stay behind the photos. */
    fun move(from: Int, to: Int): Boolean {
        if (from !in photos.indices || to !in photos.indices || photos[from].isEmpty() || photos[to].isEmpty()) return false
        photos.add(to, photos.removeAt(from))
        notifyItemMoved(from, to)
        return true
    }

    fun photos(): List<String> = photos

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val root = FrameLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(110))
        }
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val add = TextView(context).apply { text = "+"; gravity = Gravity.CENTER }
        val delete = TextView(context).apply { text = "x"; gravity = Gravity.CENTER }
        root.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(add, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(delete, FrameLayout.LayoutParams(ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24), Gravity.END or Gravity.TOP))
        return Holder(root, image, add, delete)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = photos[position]
        val empty = path.isEmpty()
        holder.add.visibility = if (empty) TextView.VISIBLE else TextView.GONE
        holder.delete.visibility = if (empty) TextView.GONE else TextView.VISIBLE
        if (empty) holder.image.setImageDrawable(null) else Glide.with(holder.image).load(path).into(holder.image)
        holder.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (photos.getOrNull(index).isNullOrEmpty()) onAdd?.invoke(index) else onPhoto?.invoke(index)
        }
        holder.delete.setOnClickListener { onDelete?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = photos.size
}
