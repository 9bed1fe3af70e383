/*
 * Gathers the VIP helpers: refreshing the stored profile through UserManager, opening a screen by
 * class name chosen on LoginUserManager.isVip, reading store prices from BillingManager, and
 * building privilege entries from two string arrays. vipCards reuses getVipList and drops its
 * first, general entry.
 */
package com.lorrebex.qb.manager

/** Keeps the stored VIP state in step with the server (the user's profile). */
object VipNavigator {
    fun refresh() = UserManager.refreshIfSignedIn()

    /**
     * Answers the object itself, so callers can write VipNavigator.instance as with a singleton.
     */
    val instance get() = this

    /** The VIP offer, from the screen [from] names: the subscription for a user without VIP, else the VIP centre. */
    fun openVip(activity: android.app.Activity, from: String) = activity.startActivity(android.content.Intent().setClassName(activity,
        if (LoginUserManager.isVip()) "com.lorrebex.qb.features.my.VipCenterActivity" else "com.lorrebex.qb.features.subs.SubsVipExperienceActivity").putExtra("from", from))

    /** The store's price of the subscription [sku], once the store has named it. */
    fun priceOf(sku: String): String = com.lorrebex.gp.BillingManager.getPrice(sku) ?: ""

    /** A card of the subscription's pager: its picture and what it says. */
    data class VipCard(val imageRes: Int, val description: String)

    /** The privileges as the subscription's cards. */
    fun vipCards(): List<VipCard> = getVipList().drop(1).map { VipCard(it.imageRes, it.content) }

    /** A VIP privilege as the VIP centre shows it. */
    data class VipPrivilege(val title: String, val content: String, val imageRes: Int)

    /** The VIP privileges, the first being what VIP is as a whole. */
    fun getVipList(): MutableList<VipPrivilege> {
        val res = com.lorrebex.libs.base.AppContextHolder.context.resources
        val titles = res.getStringArray(com.lorrebex.qb.R.array.vip_privilege_titles)
        val contents = res.getStringArray(com.lorrebex.qb.R.array.vip_privilege_contents)
        /**
         * Titles and contents are paired by index, so the contents array needs at least as many
         * entries as the titles array. Every entry gets the same placeholder drawable. For
         * example, 5 titles give 5 privileges, and vipCards then gives 4 cards.
         */
        return titles.indices.map { VipPrivilege(titles[it], contents[it], com.lorrebex.qb.R.drawable.ph_image) }.toMutableList()
    }
}
