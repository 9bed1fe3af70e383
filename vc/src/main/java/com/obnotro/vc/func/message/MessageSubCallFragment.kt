package com.obnotro.vc.func.message

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ResourceUtils
import app.agora.event.UpDataLastCallRecord as LastCallRecordUpdateEvent
import app.agora.event.UserUpdateEvent
import com.video.andr.R
import com.obnotro.common.base.BaseFragment
import com.obnotro.vc.bean.CallRecord
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.databinding.FragmentSubMessageBinding
import com.obnotro.vc.func.userprofile.UserProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageSubCallFragment : BaseFragment(true) {

    private lateinit var binding: FragmentSubMessageBinding

    private val callAdapter = CallAdapter()


    override fun initView(view: View) {
        binding.messageList.adapter = callAdapter
        binding.messageList.layoutManager = LinearLayoutManager(requireActivity())
        callAdapter.itemClickListener = {
            UserProfileActivity.start(requireContext(), 5, userId = it.targetUserId)
        }

        lifecycleScope.launch {
            val callRecords = withContext(Dispatchers.IO) {
                UserDatabase.callRecordDao().getRecent()
            }
            if (callRecords.isNullOrEmpty()) {
                binding.messageList.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.text = ResourceUtils.getString(R.string.rv)
            } else {
                showRecords()
                callAdapter.records.clear()
                callAdapter.records.addAll(callRecords)
                recheckUnread = true
                hasUnread = callAdapter.records.any { it.isNotAnswerUnread() }
            }
        }
    }

    override fun loadData() {
    }

    override fun createView(): View {
        binding = FragmentSubMessageBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    private fun showRecords() {
        binding.messageList.visibility = View.VISIBLE
        binding.emptyText.visibility = View.GONE
    }

    private var recheckUnread = false
    private var hasUnread = false
    override fun onResume() {
        super.onResume()
        if (hasUnread) {
            val unreadRecords = ArrayList<CallRecord>()
            callAdapter.records.forEach {
                if (it.unread) {
                    it.unread = false
                    unreadRecords.add(it)
                }
            }
            callAdapter.notifyItemRangeChanged(0, callAdapter.itemCount, CallAdapter.CallPayload(1))
            hasUnread = false
            CoroutineScope(Dispatchers.IO).launch {
                UserDatabase.callRecordDao().update(unreadRecords)
            }
        } else if (recheckUnread) {
            hasUnread = callAdapter.records.any { it.isNotAnswerUnread() }
            recheckUnread = false
        }
        callAdapter.notifyItemRangeChanged(0, callAdapter.itemCount, CallAdapter.CallPayload(3))
    }

    /**
     * 更新通话记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCallRecord(upDataLastCallRecord: LastCallRecordUpdateEvent) {
        showRecords()
        recheckUnread = true
        val lastCallRecord = upDataLastCallRecord.callRecord
        callAdapter.records.add(0, lastCallRecord)
        callAdapter.notifyItemInserted(0)
        binding.messageList.scrollToPosition(0)
    }

    /**
     * 用户数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userUpdateEvent(userUpdateEvent: UserUpdateEvent) {
        callAdapter.records.forEachIndexed { index, it ->
            if (it.targetUserId == userUpdateEvent.userProfile.id) {
                if (it.targetAvatar != userUpdateEvent.userProfile.avatar || it.targetName != userUpdateEvent.userProfile.nickname || it.targetVerify != userUpdateEvent.userProfile.verifyState) {
                    it.targetAvatar = userUpdateEvent.userProfile.avatar
                    it.targetName = userUpdateEvent.userProfile.nickname
                    it.targetVerify = userUpdateEvent.userProfile.verifyState ?: 0
                    callAdapter.notifyItemChanged(index, CallAdapter.CallPayload(2))
                }
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
