/*
 * Supplies the item count, view holders and binding for CarouselAdapter, which passes only real
 * positions.
 */
package subs.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播适配器数据源
 */
interface CarouselAdapterSource<T : RecyclerView.ViewHolder> {
    fun getCount(): Int
    fun bindViewHolder(holder: T, position: Int)
    fun createViewHolder(parent: ViewGroup, viewType: Int): T
}
