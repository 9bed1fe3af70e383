/*
 * Turns a gift-list response into shared lookup tables in GiftUtil and starts background downloads
 * of SVGA animations. invoke first clears the tab list, the tab-index map and the gift-by-id map
 * so that stale entries do not survive. It then sorts the tabs, sorts the gifts inside each tab
 * and fills the tables. Finally it notifies onSuccess.
 */
package app.gift

import androidx.core.util.set
import app.image.HttpDownloader
import com.obnotro.vc.bean.GiftInfoResponse
import com.obnotro.vc.bean.GiftTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 礼物响应处理器
 */
class GiftResponseHandler(
    private val onSuccess: ((List<GiftTab>) -> Unit)?
) : (GiftInfoResponse) -> Unit {

    override fun invoke(response: GiftInfoResponse) {
        val giftTabs = response.list
        giftTabs.let {
            // 清理现有数据
            GiftUtil.giftTabs.clear()
            GiftUtil.giftCounts.clear()
            GiftUtil.giftsById.clear()

            // 按排序规则排序标签
            val sortedTabs = it.sortedWith(GiftTabComparator())
            // 对每个标签内的礼物排序
            sortedTabs.forEach { tab ->
                tab.giftList = tab.giftList.sortedWith(GiftComparator())
            }
            // sortedWith returns a new list of the same tab objects, so the reassigned giftList
            // values are shared with response.list.
            GiftUtil.giftTabs.addAll(sortedTabs)

            // 建立索引
            it.forEachIndexed { index, tab ->
                GiftUtil.giftCounts[tab.tabId] = index
                // The tab index comes from the order the response arrived in, not the sorted
                // order, so the third tab received maps to 2.
                tab.giftList.forEach { gift ->
                    GiftUtil.giftsById[gift.giftId] = gift
                }
            }

            // 预下载礼物动画
            preDownloadGiftAnimations(response)

            // This runs right after the download job is launched, so the animation files may not
            // be cached yet.
            onSuccess?.invoke(response.list)
        }
    }

    /**
     * 预下载礼物动画
     */
    private fun preDownloadGiftAnimations(data: GiftInfoResponse) {
        // The job runs on the IO dispatcher in a new scope, so it keeps running after invoke
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            data.list.forEach { tab ->
                tab.giftList.forEach { gift ->
                    if (gift.animation.isNotEmpty() && gift.animation.endsWith(".svga")) {
                        val cacheFile = GiftUtil.getGiftCacheFile(gift.animation)
                        // Files already in the cache are skipped, so a repeated response does not
                        // download them again.
                        if (!cacheFile.exists()) {
                            // Each failure is caught per gift, so the remaining gifts still
                            // download.
                            try {
                                HttpDownloader.download(gift.animation, cacheFile)
                            } catch (e: Exception) {
                                // 忽略下载失败
                            }
                        }
                    }
                }
            }
        }
    }
}
