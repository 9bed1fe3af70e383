package app.subs

import com.obnotro.vc.bean.VipInfo
import com.obnotro.vc.database.AppDatabase

/** Body of SubsMgr.saveVipInfo: inserts the VipInfo list into the database. */
suspend fun saveVipInfoCoroutine(vipList: List<VipInfo>) {
    // Inserts the whole list in one DAO call.
    AppDatabase.getInstance().getVipInfoDao().insertAll(vipList)
}
