/*
 * Inflates the relation layout into itself and fills it for one peer. It is filled either from a
 * relation via bind, or from the peer's fields via the secondary constructor. showRelation puts
 * the panel in a fresh Dialog that its buttons dismiss, while bind routes the same buttons to the
 * caller's onClose.
 */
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

    /** The panel for the peer with avatar [face], shown from the gift panel by [showRelation]. */
    constructor(context: Context, face: String, nickname: String, gender: Int, score: Float) : this(context) {
        // The left avatar is always the signed-in user's from RtmManager; the right one is the
        // peer's, made a full URL by AvatarUrls.
        ImageLoader.load(binding.ivAvatar1, RtmManager.avatar)
        ImageLoader.load(binding.ivAvatar2, AvatarUrls.fullUrl(face))
        binding.tvRel.text = nickname
    }

    fun setOnProfileClick(openProfile: () -> Unit) = binding.ivAvatar2.setOnClickListener { openProfile() }

    /** Shows the panel in a dialog of its own, with the intimacy [score]. */
    fun showRelation(score: Float, gender: Int) {
        // The ROOT locale keeps a dot as the separator, so 3.14159 shows as "3.14".
        binding.tvLove.text = String.format(java.util.Locale.ROOT, "%.2f", score)
        (parent as? android.view.ViewGroup)?.removeView(this)
        // The panel is first taken off any parent, since a view may have only one, and is placed
        // in a new Dialog on every call.
        val dialog = android.app.Dialog(context).apply { setContentView(this@RelationPanel) }
        binding.toolbar.setLeftBtn { dialog.dismiss() }
        binding.tvOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun bind(relation: BlockDataSource.Relation, openProfile: () -> Unit, onClose: () -> Unit) {
        ImageLoader.load(binding.ivAvatar1, RtmManager.avatar)
        ImageLoader.load(binding.ivAvatar2, AvatarUrls.fullUrl(relation.avatar))
        binding.tvRel.text = relation.nickname
        binding.ivAvatar2.setOnClickListener { openProfile() }
        binding.toolbar.setLeftBtn { onClose() }
        binding.tvOk.setOnClickListener { onClose() }
    }
}
