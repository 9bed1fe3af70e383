package com.obnotro.vc.func.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.beauty.util.FaceAppUtils
import app.image.ResourceUtils
import app.setting.listeners.BlackListBlockClickListener
import app.setting.listeners.BlackListItemClickListener
import app.setting.listeners.BlackListUnblockClickListener
import com.video.andr.R
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ItemBlackListBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the blocked profiles; the activity reads items directly to find rows by id.
 */
class BlackListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemActionListener: OnBlackListActionListener? = null
    val items = ArrayList<UserProfile>()
    inner class BlackListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemBlackListBinding = ItemBlackListBinding.bind(itemView)
        // One formatter per holder, giving a zero-padded year-month-day with 24-hour time in the
        // default locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    fun removeItem(userProfile: UserProfile) {
        // indexOf relies on UserProfile equality, so callers pass an instance taken from items.
        val index = items.indexOf(userProfile)
        items.removeAt(index)
        notifyItemRemoved(index)
        // Rows after the removed one move up a position, so they are rebound through the end of
        // the list.
        notifyItemRangeChanged(index, items.size - index)
    }

    override fun getItemCount(): Int {
       return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds BlackListViewHolder, so this cast holds.
        val typedHolder = holder as BlackListViewHolder
        val userProfile = items[position]
        FaceAppUtils.loadImage(typedHolder.binding.civAvatar, userProfile.avatar, null, null, false, R.drawable.br, 0)
        typedHolder.binding.actionText.text = userProfile.nickname
        typedHolder.binding.nameText.text = ResourceUtils.getString(R.string.cf, typedHolder.dateFormat.format(userProfile.muteTime))
        // verifyState 2 gets one badge; every other value gets the other.
        if (userProfile.verifyState == 2) {
            typedHolder.binding.firstImage.setImageResource(R.drawable.zx)
        } else {
            typedHolder.binding.firstImage.setImageResource(R.drawable.y8)
        }
        // Holders are recycled for other profiles, so the listeners are rebuilt on every bind to
        // capture the current one.
        typedHolder.binding.civAvatar.setOnClickListener(BlackListItemClickListener(this, userProfile))
        typedHolder.binding.secondImage.setOnClickListener(BlackListBlockClickListener(this, userProfile))
        typedHolder.binding.actionText.setOnClickListener(BlackListUnblockClickListener(this, userProfile))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.e4, parent, false)
        return BlackListViewHolder(itemView)
    }

    interface OnBlackListActionListener {
        fun onProfileClick(userProfile: UserProfile)
        fun onUnblockClick(userProfile: UserProfile)
    }

}
