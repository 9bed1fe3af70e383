/*
 * Fetches 20 more reward records, paging from the cached lastSeenPos, null before any load.
 */
package app.invite

import com.obnotro.vc.func.invite.InviteViewModel

class LoadRewardRecordsTask(private val viewModel: InviteViewModel) {
    suspend fun run() = viewModel.inviteService.getInviteRewardRecords(viewModel.rewardRecodesData.value?.lastSeenPos, 20)
}
