/*
 * Shows the VIP center: it logs a view event, lists VIP entries from VipNavigator in a two-column
 * staggered grid and uses the first entry as the header text and image. The subscribe button logs
 * a click and opens the Google Play subscriptions page through an ACTION_VIEW intent. Any
 * exception from that step is swallowed, so the tap then does nothing visible.
 */
package com.lorrebex.qb.features.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.adaptStatusBar
import com.lorrebex.qb.databinding.ActivityVipCenterBinding
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.VipNavigator
import decoration.SpaceItemDecoration

class VipCenterActivity : BaseActivity<ActivityVipCenterBinding>() {

    private val viewModel: VipCenterViewModel by viewModels()
    private val vipAdapter = VipAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsManager.trackVipView(LoginUserManager.getGenderDisplay(), "2")
        binding.toolbarVipCenter.adaptStatusBar()
        binding.content.adaptStatusBar()
        binding.toolbarVipCenter.setLeftBtn {
            finish()
        }
        binding.rvVipCenter.adapter = vipAdapter
        // Two columns laid out vertically, with a 4 dp gap added by the decoration.
        binding.rvVipCenter.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvVipCenter.addItemDecoration(SpaceItemDecoration(ScreenUtils.dpToPx(4)))
        // 第一项用作顶部说明，其余交给列表展示
        VipNavigator.getVipList().apply {
            val vipDesc = removeAt(0)
            vipAdapter.setData(this)
            binding.tvVipDescTitle.text = vipDesc.title
            binding.tvVipDescContent.text = vipDesc.content
            binding.ivVipDesc.setImageResource(vipDesc.imageRes)
        }
        binding.tvSubscriptBtn.setOnClickListener {
            // The catch covers a failing analytics call and a device with no app that can handle
            // the URI.
            try {
                AnalyticsManager.trackSubscribeClick(
                    LoginUserManager.getGenderDisplay(), 
                    "2", 
                    "1"
                )
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/account/subscriptions")
                }
                startActivity(intent)
            } catch (e: Exception) {
                // 打开失败时忽略
            }
        }
    }

    override fun provideViewModel(): BaseViewModel = viewModel
}
