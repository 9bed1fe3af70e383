/*
 * Pull-to-refresh header that inflates a 50dp layout and, for each state, shows either a progress
 * bar or a tip line with a state-specific string.
 */
package app.chat.input

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.image.ResourceUtils
import app.image.ViewExtensions
import app.refresh.PullHeaderLayout
import com.video.andr.R
import com.obnotro.vc.databinding.LayoutListRefreshHeaderBinding

class RefreshHeader(c: Context) : PullHeaderLayout(c) {
    /**
     * Assigned in setupContentView, so updateState before that throws.
     */
    private lateinit var binding : LayoutListRefreshHeaderBinding

    override fun setupContentView(container: FrameLayout) {
        // Same pixel value as getCriticalViewHeight, so change both together.
        val targetHeight = (50 * context.resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetHeight)

        // Inflated without a parent, then added to the container supplied by PullHeaderLayout.
        val contentView =  LayoutInflater.from(context).inflate(R.layout.g2, null, false)
        binding = LayoutListRefreshHeaderBinding.bind(contentView)
        container.addView(binding.root)

        complete() // 设置为完成状态
    }

    /**
     * Recomputed on each call, so it follows the current display density.
     */
    override fun getCriticalViewHeight(): Int {
        return (50 * context.resources.displayMetrics.density).toInt()
    }

    /**
     * States 0, 1 and 3 differ only in tip text, 2 swaps to the progress bar, and other values
     * leave the view unchanged.
     */
    override fun updateState(offset: Int, state: Int) {
        when (state) {
            0 -> {
                ViewExtensions.setVisible(binding.pb, false)
                ViewExtensions.setVisible(binding.tvTip, true)
                binding.tvTip.text = ResourceUtils.getString(R.string.u3)
            }
            2 -> {
                ViewExtensions.setVisible(binding.pb, true)
                ViewExtensions.setVisible(binding.tvTip, false)
            }
            1 -> {
                ViewExtensions.setVisible(binding.pb, false)
                ViewExtensions.setVisible(binding.tvTip, true)
                binding.tvTip.text = ResourceUtils.getString(R.string.v4)
            }
            3 -> {
                ViewExtensions.setVisible(binding.pb, false)
                ViewExtensions.setVisible(binding.tvTip, true)
                binding.tvTip.text = ResourceUtils.getString(R.string.uw)
            }
        }
    }
}
