/*
 * Wraps one story page: binding the view attaches a HolderClickListener to the root, and
 * construction builds a looping rotation animator for the loading icon whose start and end
 * callbacks show and hide that icon.
 */
package com.obnotro.vc.func.story

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.image.ViewExtensions
import app.story.ui.HolderClickListener
import com.obnotro.vc.databinding.ItemStoryVideoBinding

class StoryVideoHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val VIEW_TYPE = 0
    }

    val binding: ItemStoryVideoBinding = ItemStoryVideoBinding
        .bind(view)
        .apply { root.setOnClickListener(HolderClickListener(this@StoryVideoHolder)) }

    init {
        // Ending at 359 rather than 360 means the jump back to 0 at each repeat does not show the
        // same angle twice.
        ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 359f).apply {
            interpolator = LinearInterpolator()
            // A repeat count of -1 is ValueAnimator.INFINITE, so with a 2000 ms linear cycle the
            // icon makes one turn every two seconds and never ends by itself.
            repeatCount = -1
            duration = 2000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // A cancelled animator also reports end, so cancelling hides the icon as well.
                override fun onAnimationEnd(animation: Animator) {
                    ViewExtensions.setVisible(binding.ivLoading, false)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    ViewExtensions.setVisible(binding.ivLoading, true)
                }
            })
        }
    }

}
