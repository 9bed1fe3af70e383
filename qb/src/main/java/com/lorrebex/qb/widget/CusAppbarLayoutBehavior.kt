package com.lorrebex.qb.widget

import android.os.Build
import android.view.MotionEvent
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

/**
 * Intercepting touch events runs the base handling first, keeping its result.
 */
class CusAppbarLayoutBehavior : AppBarLayout.Behavior() {
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        val res = super.onInterceptTouchEvent(parent, child, ev)
        // A cancel event at (0, 0) without meta state: stop any fling still running
        if (Build.VERSION.SDK_INT < 34 && ev.action == MotionEvent.ACTION_CANCEL && ev.x == 0f && ev.y == 0f && ev.metaState == 0) {
            // The private "scroller" field is three superclasses up from this class (Behavior,
            // BaseBehavior, HeaderBehavior). Reflection reaches it there.
            val headerBehaviorType: Class<*>? = javaClass.superclass.superclass //BaseBehavior
            val viewOffsetHelperType = headerBehaviorType?.superclass //HeaderBehavior
            // getDeclaredField throws NoSuchFieldException when the field is absent. It does not
            // return null.
            val field = viewOffsetHelperType?.getDeclaredField("scroller")
            var scroller: OverScroller? = null
            if (headerBehaviorType != null && viewOffsetHelperType != null && field != null) {
                field.isAccessible = true
                val scr = field[this]
                if (scr is OverScroller) {
                    scroller = scr
                }
            }
            // Aborting an unfinished fling keeps it from moving the app bar after the gesture was
            // cancelled.
            if (scroller != null && !scroller.isFinished) {
                scroller.abortAnimation()
            }
        }
        return res
    }

}
