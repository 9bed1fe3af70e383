package app.setting.listeners

import com.obnotro.vc.bean.BlockRecord
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.func.setting.BlackListViewModel
import app.agora.event.UserRelationEvent
import org.greenrobot.eventbus.EventBus

class UnblockSuccessCallback(
    private val profile: UserProfile,
    private val model: BlackListViewModel
) : ((EmptyResponse) -> Unit) {
    /**
     * Steps run in order: drop the local block record, broadcast the event, then publish the profile.
     * Loading is cleared last.
     */
    override fun invoke(unused: EmptyResponse) {
        // 更新数据库
        UserDatabase.blockRecordDao().delete(BlockRecord(profile.id))
        // 发布解除拉黑事件
        EventBus.getDefault().post(UserRelationEvent(profile.id, 4))
        // 通知已解除拉黑的用户
        model.selectedProfile.value = profile
        // 取消显示加载框
        model.isLoading.value = false
    }
}
