/*
 * Wires the own-page rows to the screens they open, and fills the user's name, id and age from
 * LoginUserManager on every resume, so edits made on other screens show on return. The binding
 * lives from onCreateView to onDestroyView, and every use goes through a null check, so a callback
 * that arrives after the view is gone does nothing. Several screens are opened by class name
 * strings rather than class references, so those names must match the activities' declared classes
 * exactly. The first top-up entry follows PayInManager's goods list for as long as the view lives.
 */
package com.lorrebex.qb.features.home.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.FragmentMeBinding
import com.lorrebex.qb.features.pay.MyGemsActivity
import com.lorrebex.qb.features.settings.SettingsActivity
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.features.user.edit.EditActivity
import com.lorrebex.libs.utils.ProductIds
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.VipNavigator

/** Home tab: the user's own page: name, id and age as the user manager keeps them, and the settings entry. */
class MeFragment : Fragment() {
    /**
     * Other code can read it but only this class sets it. It is non-null only between onCreateView
     * and onDestroyView.
     */
    var binding: FragmentMeBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.itemSettings?.setOnClickListener { SettingsActivity.start(requireContext()) }
        binding?.itemChatSettings?.setOnClickListener { startActivity(Intent().setClassName(requireContext(), "com.lorrebex.qb.features.my.ChatSettingActivity")) }
        binding?.itemMyPost?.setOnClickListener { startActivity(Intent().setClassName(requireContext(), "com.lorrebex.qb.features.my.MyPostActivity")) }
        binding?.itemMyBag?.setOnClickListener { startActivity(Intent().setClassName(requireContext(), "com.lorrebex.qb.features.my.MyBagActivity")) }
        // Opens the profile of the signed-in user, by their own id.
        binding?.llInfo?.setOnClickListener { UserProfileActivity.start(requireContext(), 0, LoginUserManager.userId) }
        binding?.tvEdit?.setOnClickListener { startActivity(Intent(requireContext(), EditActivity::class.java)) }
        binding?.llVip?.setOnClickListener { VipNavigator.openVip(requireActivity(), "me") }
        binding?.clMyGems?.setOnClickListener { MyGemsActivity.start(requireContext(), MyGemsActivity.TYPE_ONE) }
        binding?.itemLevel?.setOnClickListener { startActivity(Intent().setClassName(requireContext(), "com.lorrebex.qb.features.my.MyLevelActivity")) }
        binding?.itemTask?.setOnClickListener { startActivity(Intent().setClassName(requireContext(), "com.lorrebex.qb.features.my.MyTaskActivity").putExtra("from", 1)) }
        binding?.itemInvite?.setOnClickListener { startActivity(Intent().setClassName(requireContext(), "com.lorrebex.qb.features.invite.InviteActivity")) }
        binding?.flFirstTopUp?.setOnClickListener { startActivity(Intent().setClassName(requireContext(), "com.lorrebex.qb.features.pay.FirstChargeGemsActivity")) }
        // the first top-up offer, while the server still sells it to this user
        PayInManager.goodsLiveData.observe(viewLifecycleOwner) { goods ->
            binding?.flFirstTopUp?.visibility = if (goods.any { it.productId == ProductIds.oneTimeOffer }) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the view is already destroyed. The manager is read again on every
        // resume, so values changed elsewhere appear here.
        val b = binding ?: return
        b.tvName.text = LoginUserManager.nickName
        // The id is formatted into the me_id string resource. For example, an id of 1234 fills its
        // placeholder with 1234.
        b.tvId.text = getString(R.string.me_id, LoginUserManager.userId)
        b.tvAge.text = LoginUserManager.age.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view after its view is destroyed; the null checks above
        // rely on this.
        binding = null
    }
}
