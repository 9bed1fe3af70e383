/*
 * Success callback for the region request: it serializes the list to JSON with Moshi, writes that
 * JSON into the given MMKV property, then publishes the list to the manager's appAreas LiveData.
 */
package app.recommend

import app.im.message.CommonUtils
import app.image.MMKVProperty
import com.obnotro.vc.bean.AppAreaVo
import app.http.request.MoshiHolder
import com.squareup.moshi.Types

class SaveAppAreaAction(
    private val manager: RecommendManager,
    private val setter: MMKVProperty<String>
) : (List<AppAreaVo>) -> Unit {
    override fun invoke(appAreas: List<AppAreaVo>) {
        // The parameterized type keeps the element type, so Moshi gets an adapter for
        // List<AppAreaVo>.
        val type = Types.newParameterizedType(
            List::class.java,
            AppAreaVo::class.java
        )
        val json = MoshiHolder.getMoshi().adapter<List<AppAreaVo>>(type).toJson(appAreas)
        // 通过委托属性写入本地缓存
        var appArea by setter
        appArea = json
        CommonUtils.updateValue(manager.appAreas, appAreas)
    }
}
