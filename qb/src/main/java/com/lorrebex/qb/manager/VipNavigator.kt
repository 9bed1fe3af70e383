package com.lorrebex.qb.manager

/** Keeps the stored VIP state in step with the server (the user's profile). */
object VipNavigator {
    fun refresh() = UserManager.refreshIfSignedIn()

    val instance get() = this

    /** The VIP offer, from the screen [from] names. */
    fun openVip(activity: android.app.Activity, from: String) =
        activity.startActivity(android.content.Intent().setClassName(activity, "com.lorrebex.qb.features.my.VipCenterActivity").putExtra("from", from))

    /** A VIP privilege as the VIP centre shows it. */
    data class VipPrivilege(val title: String, val content: String, val imageRes: Int)

    /** The VIP privileges, the first being what VIP is as a whole. */
    fun getVipList(): MutableList<VipPrivilege> {
        val res = com.lorrebex.libs.base.AppContextHolder.context.resources
        val titles = res.getStringArray(com.lorrebex.qb.R.array.vip_privilege_titles)
        val contents = res.getStringArray(com.lorrebex.qb.R.array.vip_privilege_contents)
        return titles.indices.map { VipPrivilege(titles[it], contents[it], com.lorrebex.qb.R.drawable.ph_image) }.toMutableList()
    }
}
