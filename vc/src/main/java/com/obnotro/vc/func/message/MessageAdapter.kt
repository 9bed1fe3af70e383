/*
 * Base adapter for message-screen lists whose rows all use the same ItemMessageMsgBinding layout.
 * Each nested holder turns parts of that shared layout on or off once in its init block, so one
 * layout serves conversation, notification, followed, call and TeamYaya rows. Subclasses supply
 * the item type T and the RecyclerView creation and binding methods. The holder helpers fill in
 * the avatar, verify badge and name. One nullable callback receives the clicked item.
 */
package com.obnotro.vc.func.message

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.core.common.loadCenterCrop
import com.video.andr.R
import com.obnotro.vc.databinding.ItemMessageMsgBinding

abstract class MessageAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


   /**
    * Open so the row variants can extend it and share its helpers.
    */
   open class BaseMsgViewHolder(val binding:ItemMessageMsgBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * defaultAvatar is passed on as the placeholder, and is -1 when the caller gives none.
         */
        fun loadAvatar(avatar:String,defaultAvatar:Int=-1){
            binding.ivAvatar.loadCenterCrop(avatar,placeholder=defaultAvatar)
        }


        fun setVerifyVisible(verifyVisible:Boolean){
            binding.ivVerify.isVisible=verifyVisible
        }

        fun setNickName(nickName:String){
            binding.contentView.text=nickName
        }


    }

    /**
     * Null until a screen sets it; FollowFragment sets it to open a profile.
     */
    var itemClickListener:((T)->Unit)?=null
    /** The name the row click listeners read the same callback by. */
    val onItemClick get() = itemClickListener

    class ConvViewHolder(view:View) : BaseMsgViewHolder(ItemMessageMsgBinding.bind(view)) {
        /**
         * Visibility is set only when the holder is created: views not touched here keep the
         * layout's default, and a recycled holder keeps these settings.
         */
        init {
            binding.ivArrow.isVisible=false
            binding.tvContent.isVisible=true
            binding.viewUnreadDot.isVisible=false
            binding.llCall.isVisible=false
        }
    }
    class NotificationViewHolder(view:View) : BaseMsgViewHolder(ItemMessageMsgBinding.bind(view)) {
        init {
            binding.ivArrow.isVisible=true
            binding.tvContent.isVisible=true
            binding.ivVerify.isVisible=false
            binding.llCall.isVisible=false
            binding.tvTime.isVisible=false
            binding.tvFemale.isVisible=false
            binding.tvMale.isVisible=false
            binding.viewUnreadDot.isVisible=false
        }
    }
    class FollowedViewHolder(view:View) : BaseMsgViewHolder(ItemMessageMsgBinding.bind(view)){
        init {
            binding.ivArrow.isVisible=true
            binding.llCall.isVisible=false
            binding.tvTime.isVisible=false
            binding.tvFemale.isVisible=true
            binding.tvUnreadMsg.isVisible=false
            binding.tvMale.isVisible=true
            binding.viewUnreadDot.isVisible=false
        }
    }
    /**
     * Only the arrow and the unread count are hidden; every other view keeps the layout's default.
     */
    class CallsViewHolder(view:View):BaseMsgViewHolder(ItemMessageMsgBinding.bind(view)){
        init {
            binding.ivArrow.isVisible=false
            binding.tvUnreadMsg.isVisible=false
        }
    }

    class TeamYayaViewHolder(view:View) : BaseMsgViewHolder(ItemMessageMsgBinding.bind(view)){
        init {
            binding.ivArrow.isVisible=false
            // Changes only the badge image; whether the badge shows is left to the layout or to
            // setVerifyVisible.
            binding.ivVerify.setImageResource(R.drawable.zy)
            binding.llCall.isVisible=false
            binding.tvFemale.isVisible=false
            binding.tvContent.isVisible=true
            binding.viewUnreadDot.isVisible=false
        }
    }

}
