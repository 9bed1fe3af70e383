/*
 * Renders a load-more list footer: addFooterView inflates the layout into a 50dp-high container,
 * then showState switches the tip text and progress bar by state, and the states -2 and -1
 * collapse the footer after a delay.
 */
package app.chat.input

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.image.ResourceUtils
import app.image.ViewExtensions
import app.refresh.FooterBase
import com.video.andr.R
import com.obnotro.vc.databinding.LayoutListLoadFooterBinding

class LoadMoreFooter(c: Context) : FooterBase(c) {

    /**
     * Set only in addFooterView, so showState must not run before it.
     */
    private lateinit var binding : LayoutListLoadFooterBinding

    /** The "no more" line (state -2), when a list gives its own. */
    private var noMoreText: String? = null

    fun setNoMoreText(text: String) {
        noMoreText = text
    }

    override fun addFooterView(container: FrameLayout) {
        // 50dp in pixels, truncated, so at density 2.75 this is 137.
        val height = (50 * context.resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

        // With a null parent, the layout's own root layout params are ignored.
        val contentView = LayoutInflater.from(context).inflate(R.layout.g1, null, false)
        binding = LayoutListLoadFooterBinding.bind(contentView)
        container.addView(binding.root)
        complete()
    }

    override fun showState(offset: Int, state: Int) {
        when (state) {
            -2 -> {
                binding.tvTip.setText(noMoreText ?: ResourceUtils.getString(R.string.nr))
                ViewExtensions.setVisible(binding.tvTip, true)
                ViewExtensions.setVisible(binding.pb, false)
                // Shows the tip for 1000 ms, sets the height to 0, then calls complete() 400 ms
                // later.
                binding.tvTip.postDelayed({
                    setHeight(0)
                    binding.tvTip.postDelayed({ complete() }, 400)
                }, 1000)
            }
            2 -> { // 加载中
                ViewExtensions.setVisible(binding.tvTip, false)
                ViewExtensions.setVisible(binding.pb, true)
            }
            // Only the text changes here, and tip visibility is left as it was.
            0 -> {
                binding.tvTip.setText(ResourceUtils.getString(R.string.ns))
                ViewExtensions.setVisible(binding.pb, false)
            }
            -1 -> {
                binding.tvTip.setText(ResourceUtils.getString(R.string.s2))
                ViewExtensions.setVisible(binding.tvTip, true)
                ViewExtensions.setVisible(binding.pb, false)
                // Same delayed collapse as state -2.
                binding.tvTip.postDelayed({
                    setHeight(0)
                    binding.tvTip.postDelayed({ complete() }, 400)
                }, 1000)
            }
            // Unlike -2 and -1, this message stays without collapsing, and unlisted states change
            // nothing.
            3 -> {
                binding.tvTip.setText(ResourceUtils.getString(R.string.et))
                ViewExtensions.setVisible(binding.tvTip, true)
                ViewExtensions.setVisible(binding.pb, false)
            }
        }
    }
}
