/*
 * Turns the privilege codes of the first VipInfo into display items for the subs carousel, keeping
 * the server's order; no VipInfo or no privilege list gives an empty list.
 */
package app.subs

import app.image.ResourceUtils
import app.image.ViewUtils
import app.user.info.UserInfoMgr
import com.video.andr.R

object SubsPrivileges {

    fun getPrivileges(): List<PrivilegeItem> {
        val items = ArrayList<PrivilegeItem>()
        SubsMgr.instance.vipInfoLiveData.value?.firstOrNull()?.privilege?.forEach { type ->
            val item = PrivilegeItem()
            item.type = type
            // Codes 1 to 6 each get a fixed id list, an icon and title and description strings;
            // any other code is still added, with only its type set and the defaults below.
            when (type) {
                1 -> {
                    item.ids = arrayListOf(3)
                    item.iconRes = R.drawable.bx
                    item.title = ResourceUtils.getString(R.string.xl)
                    item.desc = ResourceUtils.getString(R.string.xm)
                }

                2 -> {
                    val gender = UserInfoMgr.getInstance().userProfile.value?.gender
                    // not listed for users of gender 1
                    if (gender == 1) return@forEach
                    item.ids = arrayListOf(4)
                    item.iconRes = R.drawable.by
                    item.title = ResourceUtils.getString(R.string.xo)
                    item.desc = ResourceUtils.getString(R.string.xp)
                }

                3 -> {
                    item.ids = arrayListOf(5)
                    item.iconRes = R.drawable.bz
                    item.title = ResourceUtils.getString(R.string.xq)
                    item.desc = ResourceUtils.getString(R.string.xr)
                }

                4 -> {
                    item.ids = arrayListOf(6)
                    item.iconRes = R.drawable.bv
                    item.title = ResourceUtils.getString(R.string.xi)
                    item.desc = ResourceUtils.getString(R.string.xj)
                }

                5 -> {
                    item.ids = arrayListOf(100)
                    item.iconRes = R.drawable.c0
                    item.title = ResourceUtils.getString(R.string.xs)
                    item.desc = ResourceUtils.getString(R.string.xt)
                }

                6 -> {
                    // SubsAdapter replaces this title with a formatted diamond count when its
                    // subsView is set.
                    item.ids = arrayListOf(8, 9, 10)
                    item.iconRes = R.drawable.bw
                    item.title = ViewUtils.getString(R.string.xk)
                    item.desc = ViewUtils.getString(R.string.xn)
                }
            }
            items.add(item)
        }
        return items
    }

    /**
     * Mutable holder for one row; the defaults (icon -1, empty texts, empty ids) remain for codes
     * that have no branch.
     */
    class PrivilegeItem(
        var type: Int = -1,
        var ids: ArrayList<Int> = ArrayList(),
        var iconRes: Int = -1,
        var title: String = "",
        var desc: String = "",
    )
}
