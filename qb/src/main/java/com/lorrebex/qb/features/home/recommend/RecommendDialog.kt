/*
 * Builds the dialog from a pushed user and fills it during construction, so it is ready as soon as
 * it is created. The avatar loads through Glide and shows a placeholder until the image arrives.
 */
package com.lorrebex.qb.features.home.recommend

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.lorrebex.libs.net.PushUser
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.TextStyles
import com.lorrebex.qb.databinding.DialogRecommendBinding
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AvatarUrls

/** A user the server recommends by push, queued for the home screen: their avatar, name, age, VIP badge and message; OK opens their profile. */
class RecommendDialog(context: Context, user: PushUser) : Dialog(context) {
    /**
     * Inflated without a parent; setContentView in init attaches it.
     */
    val binding = DialogRecommendBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        Glide.with(context).load(AvatarUrls.fullUrl(user.avatar)).placeholder(R.drawable.ph_image).into(binding.ivAvatar.avatar)
        binding.tvName.text = user.nickName
        // An age of 0 or less hides the age view and leaves its text unset.
        binding.tvAge.setVisible(user.age > 0)
        if (user.age > 0) TextStyles.setAge(binding.tvAge, user.age)
        binding.ivVip.setVisible(user.isVip)
        binding.tvContent.text = user.msg
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            // Dismissed first, then the profile opens with the dialog's context.
            dismiss()
            UserProfileActivity.launcher.start(context, user.userId, null, null)
        }
    }
}
