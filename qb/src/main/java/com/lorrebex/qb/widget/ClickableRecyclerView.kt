/*
 * Lets a RecyclerView report taps on itself to an ordinary click listener. Every event reaching
 * onTouchEvent goes to a gesture detector before the normal RecyclerView handling, and a completed
 * single tap calls the listener stored by setOnClickListener.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ClickableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr:Int = 0)
    :RecyclerView(context,attrs,defStyleAttr){

    private var clickListener:View.OnClickListener? = null
    private val gestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener(){
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                clickListener?.onClick(this@ClickableRecyclerView)
                // Returning false leaves the tap unconsumed, though onTouchEvent ignores the
                // detector's result anyway.
                return false
            }
        })

    override fun onTouchEvent(e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return super.onTouchEvent(e)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        clickListener = l
    }
}
