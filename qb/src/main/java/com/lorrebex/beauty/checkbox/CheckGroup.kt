/*
 * Makes child check boxes act as one radio set: clicking any added box calls check, which checks
 * only the box with that id and reports it.
 */
package com.lorrebex.beauty.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

/** A row of check boxes of which one at most is checked; [onCheckedChange] gets the checked one's id. */
class CheckGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var checkedId = View.NO_ID
        private set
    var onCheckedChange: ((Int) -> Unit)? = null

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is CheckBox) child.setOnClickListener { check(child.id) }
    }

    fun check(id: Int) {
        checkedId = id
        // Clicking the box that is already checked leaves it checked and still reports it; child
        // views that are not check boxes are skipped.
        for (i in 0 until childCount) (getChildAt(i) as? CheckBox)?.let { it.isChecked = it.id == id }
        onCheckedChange?.invoke(id)
    }
}
