/*
 * A holder that can serve as its views' click listener and forwards each click to onClick, which
 * the adapter sets on every bind; getView looks views up by id.
 */
package com.lorrebex.libs.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holder that can be set as its views' click listener; the adapter decides what a click does. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var onClick: ((View) -> Unit)? = null

    fun getView(id: Int): View = itemView.findViewById(id)

    @JvmName("getTypedView")
    fun <V : View> getView(id: Int): V = itemView.findViewById(id)

    override fun onClick(v: View) {
        onClick?.invoke(v)
    }
}
