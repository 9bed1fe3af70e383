package app.subs

import com.obnotro.vc.bean.SubsInfoResponse

/**
 * Receives the SubsInfoResponse and stores the amount of each SubsInfo in the
 * diamond property that matches its period.
 */
class SubsInfoCallback(private val subsMgr: SubsMgr) : (SubsInfoResponse?) -> Unit {
    override fun invoke(response: SubsInfoResponse?) {
        // A null response or list leaves the stored diamond values as they were.
        val subsInfoResponse = response ?: return
        val list = subsInfoResponse.list ?: return
        for (subsInfo in list) {
            // Periods 1, 2 and 3 map to year, month and week; any other period is ignored and
            // leaves every diamond value unchanged.
            if (subsInfo.period == 1) {
                subsMgr.yearSubsAmountDiamond = subsInfo.amount
            } else if (subsInfo.period == 2) {
                subsMgr.monthSubsAmountDiamond = subsInfo.amount
            } else if (subsInfo.period == 3) {
                subsMgr.weekSubsAmountDiamond = subsInfo.amount
            }
        }
    }
}
