/*
 * Names the asset file of the task box animation.
 */
package com.lorrebex.qb

/** The SVGA animations the app plays from its assets. */
object SvgaAnimations {
    const val TASK_BOX = "task_box.svga"
}
