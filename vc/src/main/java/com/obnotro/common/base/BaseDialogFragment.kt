/*
 * DialogFragment base that inflates a layout given by id and places its window according to
 * position and fullscreen, mirroring BaseDialog. The constructor values are copied into arguments
 * and read back in onCreate, so the fragment keeps its settings after the system recreates it.
 * Window setup happens in onViewCreated, before initView hands the inflated view to the subclass.
 */
package com.obnotro.common.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.video.andr.R

/**
 * 基于 DialogFragment 的通用弹窗基类
 */
abstract class BaseDialogFragment constructor(
    // 布局文件ID
    @LayoutRes
    var layoutId: Int,
    // 指定 Dialog 显示的位置（Gravity 由 Window 决定）
    var position: Int = Gravity.CENTER, // 位置，默认中间显示
    var fullscreen: Boolean = false, // 是否全屏，默认不全屏
) : DialogFragment(), View.OnClickListener {

    /**
     * Arguments are saved with the fragment's state, which lets onCreate restore the three values;
     * these keys must match the ones read there.
     */
    init {
        val bundle = Bundle()
        bundle.putInt("layout_id", layoutId)
        bundle.putInt("position", position)
        bundle.putBoolean("fullscreen", fullscreen)
        this.arguments = bundle
    }

    // 设置样式并从参数中恢复配置
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ft)
        // A missing arguments bundle falls back to 0, CENTER and false, and a layoutId of 0 makes
        // the inflate in onCreateView fail.
        layoutId = arguments?.getInt("layout_id", 0) ?: (0)
        position = arguments?.getInt("position", Gravity.CENTER) ?: (Gravity.CENTER)
        fullscreen = arguments?.getBoolean("fullscreen", false) ?: (false)
    }

    // 创建 UI 视图，布局文件由 layoutId 指定
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val context = this.context ?: return null
        // Inflated without a parent, so the layout_width and layout_height of the root view are
        // not applied.
        return LayoutInflater.from(context).inflate(layoutId, null)
    }

    // 设置窗口样式后进行 UI 视图初始化
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (fullscreen) {
            requireDialog().window!!.apply {
                setWindowAnimations(R.style.fi) // 设置动画
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        } else {
            // Any position other than BOTTOM or CENTER leaves the window as the theme made it.
            if (position == Gravity.BOTTOM) {
                requireDialog().window!!.apply {
                    this.setGravity(Gravity.BOTTOM) // 设置底部显示
                    this.setWindowAnimations(R.style.fi) // 设置动画
                    this.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ) // 设置占满屏幕宽度
                }
            } else if (position == Gravity.CENTER) {
                requireDialog().window!!.apply {
                    this.setWindowAnimations(R.style.fp) // 设置动画
                }
            }
        }
        initView(view)
    }

    // 状态已保存或 FragmentManager 已销毁时不显示
    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after the state is saved would commit a transaction that FragmentManager rejects
        // with IllegalStateException, so the call is dropped silently.
        if (!manager.isStateSaved && !manager.isDestroyed) {
            super.show(manager, tag)
        }
    }

    abstract fun initView(view: View)
}
