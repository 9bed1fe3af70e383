/*
 * One listener is made per row of ChatFeatureAdapter, with that row's position and ViewHolder. A
 * click reads the type stored at that position in adapter.features and invokes the matching
 * nullable callback, so an unset callback does nothing.
 */
package app.chat

import app.image.ViewUtils
import com.obnotro.vc.func.chat.ChatFeatureAdapter

/**
 * 功能区条目点击（带防连点）：按功能类型 1..5 调对应回调，类型 5 还会切换图标选中态。
 */
class FeatureItemClickListener(
    private val view: android.view.View,
    private val adapter: ChatFeatureAdapter,
    private val position: Int,
    private val holder: ChatFeatureAdapter.VH
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        if (ViewUtils.isFastClick(view)) return
        val featureType = adapter.features[position]
        when (featureType) {
            1 -> adapter.onFeature1Click?.invoke()
            2 -> adapter.onFeature2Click?.invoke()
            3 -> adapter.onFeature3Click?.invoke()
            4 -> adapter.onFeature4Click?.invoke()
            5 -> {
                val icon = holder.icon
                // The icon's selected state flips before onFeature5Click runs. Types outside 1..5
                // fall through the when and do nothing.
                icon.setSelected(!icon.isSelected())
                adapter.onFeature5Click?.invoke()
            }
        }
    }
}
