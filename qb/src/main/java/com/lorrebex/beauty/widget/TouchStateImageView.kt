/*
 * Image view that shows itself as selected while pressed. Every touch event, whether it arrives
 * through onTouchEvent or a wrapped OnTouchListener, goes through setState, which selects on down
 * and clears on up or cancel. An optional OnTouchStateListener can take over deciding whether
 * events are consumed.
 */
package com.lorrebex.beauty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class TouchStateImageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attr, defStyle) {

  fun setOnTouchStateListener(l: OnTouchStateListener?) {
    stateListener = l
  }

  private var stateListener: OnTouchStateListener? = null

  private fun setState(
    event: MotionEvent
  ) {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        isSelected = true
      }

      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
        isSelected = false
      }
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    setState(event)
    // When a state listener is set, its result decides consumption; with none, normal ImageView
    // handling such as clicks applies.
    return stateListener?.onTouch(this, event) ?: super.onTouchEvent(event)
  }

  override fun setOnTouchListener(l: OnTouchListener?) {
    if (l == null) {
      super.setOnTouchListener(null)
      return
    }
    // Android skips onTouchEvent when an OnTouchListener returns true, so the wrapper updates
    // selection itself; if l declines, the state listener gets a turn and its result, or false, is
    // returned.
    super.setOnTouchListener { v, event ->
      setState(event)
      val b = l.onTouch(v, event)
      if (!b) {
        stateListener?.onTouch(v, event) ?: b
      } else {
        b
      }
    }
  }

  interface OnTouchStateListener {
    fun onTouch(v: View?, event: MotionEvent): Boolean
  }
}
