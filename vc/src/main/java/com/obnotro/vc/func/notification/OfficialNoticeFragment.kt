/*
 * Shows the official notice list and routes action clicks by biz code. initEvents creates the view
 * model and attaches three observers built from this fragment: one for loading state, one for the
 * fetched list and one for notices pushed from NotificationInnerMgr. loadData asks the view model
 * for the list, and initView wires the adapter and its onItemClick. onDestroyView may mark the
 * notices read before the base cleanup.
 */
package com.obnotro.vc.func.notification

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ToastUtils
import app.notification.NotificationInnerMgr
import app.notification.OfficialNoticeInsertObserver
import app.notification.OfficialNoticeListObserver
import app.notification.OfficialNoticeLoadingObserver
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.base.BaseFragment
import com.obnotro.vc.databinding.FragmentOfficeNoticeBinding
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity
import com.obnotro.vc.func.userprofile.UserProfileActivity
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

class OfficialNoticeFragment : BaseFragment(false) {
    lateinit var binding: FragmentOfficeNoticeBinding
    @JvmField val adapter = OfficialNoticeAdapter()
    /**
     * Assigned in initEvents. loadData and onDestroyView read it, so calling either before
     * initEvents throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NotificationViewModel
    override fun createView(): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.du, null, false)
        binding = FragmentOfficeNoticeBinding.bind(view)
        return binding.root
    }

    override fun initEvents() {
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        viewModel.loading.observe(this, OfficialNoticeLoadingObserver(this))
        viewModel.notifications.observe(this, OfficialNoticeListObserver(this))
        NotificationInnerMgr.getInstance().notificationLiveData.observe(this, OfficialNoticeInsertObserver(this))
    }

    override fun loadData() {
        viewModel.getNotificationList(false)
    }

    override fun initView(view: View) {
        binding.noticeList.layoutManager = LinearLayoutManager(requireContext())
        // Only the two listed biz codes act; any other code is ignored.
        adapter.onItemClick = { item ->
            when (item.biz) {
                "100010001"->{
                    // A null profile gives a null verifyState and falls to the else branch. States
                    // 1 and 2 only show a toast.
                    when(UserInfoMgr.getInstance().userProfile.value?.verifyState){
                        1->{
                            ToastUtils.instance.showToastRes(R.string.zr)
                        }
                        2->{
                            ToastUtils.instance.showToastRes(R.string.a02)
                        }
                        else->{
                            // defaultAvatar must be exactly true. A null profile, for example,
                            // compares as false and opens AuthenticationIntroActivity with "5".
                            if(UserInfoMgr.getInstance().userProfile.value?.defaultAvatar==true){
                                EditProfileActivity.start(requireContext())
                                ToastUtils.instance.showToastRes(R.string.b3)
                            }else{
                                AuthenticationIntroActivity.start(requireContext(),"5")
                            }
                        }
                    }
                }
                "100010002"->{
                    // Passes 0 and the current profile value, which may be null.
                    UserProfileActivity.start(requireContext(), 0, UserInfoMgr.getInstance().userProfile.value)
                }
            }

        }
        binding.noticeList.adapter = adapter

    }

    /**
     * When true, leaving the view calls updateRead before super.onDestroyView. It is false by
     * default.
     */
    var shouldClearOnDestroy = false
    override fun onDestroyView() {
        if (shouldClearOnDestroy) {
            viewModel.updateRead()
        }
        super.onDestroyView()
    }

    companion object{
        const val DEFAULT_CODE = 0
    }
}
