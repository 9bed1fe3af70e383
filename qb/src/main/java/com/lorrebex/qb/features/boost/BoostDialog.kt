/*
 * Dialog showing a recommended user, with a button that opens their profile.
 */
package com.lorrebex.qb.features.boost

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.lorrebex.libs.net.UserInfo
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogBoostBinding
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AvatarUrls

/** A recommended user sent by push, queued for the home screen: their head and name; the button opens their profile, cancel closes. */
class BoostDialog(context: Context, user: UserInfo) : Dialog(context) {
    val binding = DialogBoostBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // The avatar url wins over the first photo; the placeholder shows while loading or when
        // neither exists.
        Glide.with(context).load(AvatarUrls.fullUrl(user.avatarUrl ?: user.photos?.firstOrNull()?.url)).placeholder(R.drawable.ph_image).into(binding.ivHead)
        binding.tvTitle.text = user.nickName
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvBtn.setOnClickListener {
            dismiss()
            // A uid that is not a number opens the profile for id 0; the dialog closes before the
            // screen starts.
            UserProfileActivity.launcher.start(context, user.uid.toIntOrNull() ?: 0, null, null)
        }
    }
}
