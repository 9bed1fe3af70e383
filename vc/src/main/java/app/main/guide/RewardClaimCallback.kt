/*
 * Passes the awarded points to onRewardClaimed, then posts the title and those points on
 * rewardLiveData.
 */
package app.main.guide

import com.obnotro.vc.bean.GuideAwardVo

class RewardClaimCallback(
    private val mgr: FemaleNewUserGuideMgr,
    private val title: String
) : Function1<GuideAwardVo, Unit> {
    override fun invoke(vo: GuideAwardVo) {
        mgr.onRewardClaimed(vo.points)
        mgr.rewardLiveData.postValue(title to vo.points)
    }
}
