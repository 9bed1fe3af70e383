/*
 * Gates and shows the auto-match guide dialog. showIfEligible returns early for gender 0, a
 * restricted config, auto-match already being enabled, or a third attempt; otherwise it bumps the
 * stored show count and shows a new dialog. The constructor inflates and binds the views, and
 * onCreate sizes the scroll area and wires the clicks while keeping the shared isShown flag in
 * step with visibility.
 */
package com.obnotro.vc.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.im.message.CommonUtils
import app.im.user.config.VcConfig
import app.image.MMKVProperty
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogAutoMatchGuideBinding

class AutoMatchGuideDialog(context: Context)
    : BaseDialog(context) {

    companion object {
        /**
         * True from onCreate until dismiss, and shared across instances.
         */
        var isShown = false

        /**
         * Count of past shows, read and written through MMKVProperty under this key;
         * showIfEligible caps it at two.
         */
        private var showTimes by MMKVProperty.of("KEY_SHOW_AUTO_MATCH_TIMES", 0)
        var isFirstShowFromMsg by MMKVProperty.of("KEY_SHOW_AUTO_MATCH_FROM_MSG", true)

        fun showIfEligible(activity: Context) {
            if (UserInfoMgr.getInstance().userProfile.value?.gender == 0) {
                // 男的不展示
                XLog.log("AutoMatchGuideDialog", "男的不展示")
                return
            }
            if (activity is Activity) {
                if (VcConfig.getInstance().resolveRestrict()) {
                    // 审核版本不展示
                    XLog.log("AutoMatchGuideDialog", "审核版本不展示")
                    return
                }
                if (UserInfoMgr.getInstance().isAutoMatchEnabled()) {
                    // 已经开启了自动搭讪功能
                    XLog.log("AutoMatchGuideDialog", "已经开启了自动搭讪功能")
                    return
                }
                // A stored 0 or 1 gives times 1 or 2 and the dialog shows; a stored 2 gives 3,
                // which returns without saving, so there are at most two shows.
                val times = showTimes + 1
                if (times > 2) {
                    XLog.log("AutoMatchGuideDialog", "最多展示2次")
                    return
                }
                showTimes = times
                isFirstShowFromMsg = false
                AutoMatchGuideDialog(activity).show()
            } else {
                // Non-Activity contexts are rejected, and a stack trace is logged to find the
                // caller.
                XLog.log("AutoMatchGuideDialog", CommonUtils.stackTraceString(Throwable("不是Activity，不应该出现")))
            }
        }
    }

    @JvmField
    var callback: (() -> Unit)? = null

    private val binding: DialogAutoMatchGuideBinding

    /**
     * Names the absent view by its resource name; the Nothing return lets it sit in the elvis
     * branches.
     */
    private fun missing(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.cc, null, false)
        val contentScroll = root.findViewById<ScrollView>(R.id.a06)
            ?: missing(root, R.id.a06)
        val confirmText = root.findViewById<TextView>(R.id.a4s)
            ?: missing(root, R.id.a4s)
        val titleText = root.findViewById<TextView>(R.id.ab_)
            ?: missing(root, R.id.ab_)
        val buttonLayout = root.findViewById<TextView>(R.id.abf)
            ?: missing(root, R.id.abf)

        // Throws ClassCastException if the layout's root is not a CardView.
        binding = DialogAutoMatchGuideBinding(
            root as CardView, contentScroll, confirmText, titleText, buttonLayout
        )
        setContentView(binding.rootCard)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val lp = binding.contentScroll.layoutParams
        val metrics = DisplayMetrics()
        (BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getRealMetrics(metrics)
        // The scroll area gets 47% of the full display height; for example, a real height of 2400
        // px gives 1128 px.
        val percent = 0.47
        lp.height = (metrics.heightPixels * percent).toInt()

        binding.confirmText.setOnClickListener {
            if (isShowing) dismiss()
        }

        // Only invokes callback and leaves the dialog open, so with a null callback the tap does
        // nothing.
        binding.titleText.setOnClickListener {
            callback?.invoke()
        }
        isShown = true

        setOnDismissListener {
            isShown = false
        }
    }
}
