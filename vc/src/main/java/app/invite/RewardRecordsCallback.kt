/*
 * Success handler for a reward-records page: it sets the view model's reward data to this
 * response, then clears the loading flag.
 */
package app.invite

import app.im.message.updateValue
import com.obnotro.vc.bean.InviteRewardRecodesResponse
import com.obnotro.vc.func.invite.InviteViewModel

class RewardRecordsCallback(private val viewModel: InviteViewModel) :
    (InviteRewardRecodesResponse) -> Unit {
    override fun invoke(body: InviteRewardRecodesResponse) {
        viewModel.rewardRecodesData.updateValue(body)
        viewModel.isLoading.updateValue(false)
    }

}
