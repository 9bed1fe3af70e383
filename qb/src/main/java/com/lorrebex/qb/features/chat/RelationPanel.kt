package com.lorrebex.qb.features.chat

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.qb.databinding.LayoutRelationshipChattoBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.rtm.RtmManager

/** The chat's relation panel (intimacy with the peer): both avatars and what closeness unlocks; a tap on the peer opens their profile. */
class RelationPanel(context: Context) : FrameLayout(context) {
    val binding = LayoutRelationshipChattoBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(relation: BlockDataSource.Relation, openProfile: () -> Unit, onClose: () -> Unit) {
        ImageLoader.load(binding.ivAvatar1, RtmManager.avatar)
        ImageLoader.load(binding.ivAvatar2, AvatarUrls.fullUrl(relation.avatar))
        binding.tvRel.text = relation.nickname
        binding.ivAvatar2.setOnClickListener { openProfile() }
        binding.toolbar.setLeftBtn { onClose() }
        binding.tvOk.setOnClickListener { onClose() }
    }
}
