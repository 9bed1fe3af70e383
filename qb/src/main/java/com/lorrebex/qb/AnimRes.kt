/*
 * Names the slide animations for moving forward (in from the right) and back (in from the left)
 * between steps.
 */
package com.lorrebex.qb

/** The page-switch animations of the sign-up steps. */
object AnimRes {
    @JvmField val IN_NEXT = R.anim.slide_in_right
    @JvmField val OUT_NEXT = R.anim.slide_out_left
    @JvmField val IN_PREV = R.anim.slide_in_left
    @JvmField val OUT_PREV = R.anim.slide_out_right
}
