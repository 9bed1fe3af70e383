/*
 * Loads the invitation and the first 20 reward records, publishing each into the invite view
 * model.
 */
package app.invite

import app.im.message.updateValue
import com.obnotro.vc.func.invite.InviteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadInviteDataTask(private val viewModel: InviteViewModel) {
    // 并行加载邀请信息和奖励记录
    suspend fun run(scope: CoroutineScope) {
        val invitationTask = scope.async { viewModel.inviteService.createInvitation() }
        val rewardRecodes = scope.async { viewModel.inviteService.getInviteRewardRecords(null, 20) }
        // Results are awaited in order, and loading is cleared only after both are published, so a
        // failing request skips that step.
        viewModel.inviteRecodeData.updateValue(invitationTask.await())
        viewModel.rewardRecodesData.updateValue(rewardRecodes.await())
        viewModel.isLoading.updateValue(false)
    }
}
