/*
 * Profile page for the official account. It has two tabs: a profile fragment and a posts fragment
 * for the user id from the intent. Both sit in a ViewPager2 with swiping disabled, so only the tab
 * labels switch pages. One click listener handles back, both tabs and a chat button that opens a
 * chat with fixed arguments. The companion start opens the page only for one fixed user id and
 * ignores any other or null id.
 */
package com.lorrebex.qb.features.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.adjustInsets
import com.lorrebex.libs.utils.setTextColorAttr
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityOfficialProfileBinding
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.gift_broadcast.GiftBroadcastEvents

class OfficialProfileActivity : BaseActivity<ActivityOfficialProfileBinding>(), View.OnClickListener {

    private val profileViewModel: OfficialProfileViewModel by viewModels()

    override fun provideViewModel(): BaseViewModel = profileViewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.content.adjustInsets()
        binding.viewpager.adjustInsets()

        binding.ivToolbarBack.setOnClickListener(this)
        binding.tvTabProfile.setOnClickListener(this)
        binding.tvTabPost.setOnClickListener(this)
        binding.ivChat.setOnClickListener(this)

        // Falls back to 0 if the extra is missing; start always writes it.
        binding.viewpager.adapter =
            ProfilePagerAdapter(this, intent.getIntExtra("KEY_USER_ID", 0));
        // With swiping off, the pager position can change only through onClick, which keeps it in
        // step with the tabs' selected state.
        binding.viewpager.isUserInputEnabled = false;

        eventBus().register(GiftBroadcastEvents.GIFT)

        // Runs the profile branch of onClick, selecting page 0 and styling both tabs at startup.
        binding.tvTabProfile.performClick();
    }

    class ProfilePagerAdapter(activity: FragmentActivity, var userId: Int) : FragmentStateAdapter(activity) {
        /**
         * Position 0 is the profile tab and position 1 the posts tab, matching the indices used in
         * onClick.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            if (position == 0) {
                // Only the posts fragment receives the user id.
                return OfficialProfileFragment();
            } else {
                return OfficialPostsFragment.newInstance(userId)
            }
        }
    }

    override fun onClick(v: View) {
        if (v == binding.ivToolbarBack) {
            finish();
        } else if (v == binding.tvTabProfile) {
            // Each tab branch sets the selection and text colour on both tabs, so exactly one tab
            // appears selected.
            binding.viewpager.setCurrentItem(0);
            binding.tvTabPost.isSelected = false
            binding.tvTabProfile.isSelected = true;
            binding.tvTabProfile.setTextColorAttr(R.attr.tabSelectedColor)
            binding.tvTabPost.setTextColorAttr(R.attr.tabNormalColor)
        } else if (v == binding.tvTabPost) {
            binding.viewpager.setCurrentItem(1);
            binding.tvTabPost.isSelected = true
            binding.tvTabProfile.isSelected = false;
            binding.tvTabPost.setTextColorAttr(R.attr.tabSelectedColor)
            binding.tvTabProfile.setTextColorAttr(R.attr.tabNormalColor)
        } else if (v == binding.ivChat) {
            ChatStarter.startChat(this, "assistant_prod", "999999", false);
        }
    }

    companion object {
        fun start(context: Context, from: Int, userId: Int?) {
            // Only the official account opens this page
            if (userId == null || userId != 100000003) return;
            val intent = Intent(context, OfficialProfileActivity::class.java);
            intent.putExtra("KEY_FROM", from);
            intent.putExtra("KEY_USER_ID", userId);
            context.startActivity(intent);
        }
    }
}
