/*
 * Lists subscription privileges in a RecyclerView. The companion launch opens the screen directly
 * when VIP info is already cached. Otherwise it shows a loading state and asks SubsMgr to fetch
 * the info, with a PrivilegeLauncher as the callback. The list is filled once in initView from
 * SubsPrivileges, and the empty-state text gets its own click listener.
 */
package com.obnotro.subs.privilege

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivitySubsPrivilegeBinding
import app.image.WindowUtils
import app.subs.SubsMgr
import app.subs.SubsPrivileges
import app.main.subs.privilege.PrivilegeClickListener
import subs.launch.PrivilegeLauncher

class SubsPrivilegeActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            // The condition is true when the LiveData value is null or an empty collection; only a
            // non-empty cached value skips the fetch.
            if (SubsMgr.getInstance().vipInfoLiveData.value?.isEmpty() != false) {
                // Only a BaseActivity exposes showLoading, so other contexts fetch without a
                // loading indicator.
                if (context is BaseActivity) {
                    context.showLoading()
                }
                SubsMgr.getInstance().getVipInfo(PrivilegeLauncher(context))
            } else {
                context.startActivity(Intent(context, SubsPrivilegeActivity::class.java))
            }
        }
    }

    lateinit var binding: ActivitySubsPrivilegeBinding
    lateinit var adapter: SubsPrivilegeAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun createContentView(): View {
        binding = ActivitySubsPrivilegeBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initView() {
        // Pushes the action bar content below the status bar while keeping its other padding.
        binding.customActionBar.setPadding(
            binding.customActionBar.paddingLeft,
            WindowUtils.getStatusBarHeight(),
            binding.customActionBar.paddingRight,
            binding.customActionBar.paddingBottom
        )
        binding.customActionBar.setLeftClickListener { finish() }
        binding.emptyText.setOnClickListener(PrivilegeClickListener(this))
        adapter = SubsPrivilegeAdapter()
        binding.privilegeList.layoutManager = LinearLayoutManager(this)
        binding.privilegeList.adapter = adapter

        val list = SubsPrivileges.getPrivileges()
        // The adapter does not observe its list, so the explicit notify is needed for the rows to
        // appear.
        adapter.privileges.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
    }
}
