/*
 * AppCompatDialog base that sets window size, placement and animation style in onStart from two
 * constructor settings. fullScreen takes priority and stretches the window over the whole screen.
 * Otherwise BOTTOM pins a full-width, content-high window to the bottom, CENTER only changes the
 * animation, and any other gravity leaves the window as the theme made it.
 */
package com.obnotro.common.base

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.video.andr.R

/**
 * 基于 AppCompatDialog 的通用 Dialog 基类
 */
abstract class BaseDialog(
    // 指定 Dialog 显示的位置（Gravity 由 Window 决定）
    // 中间 CENTER：17，底部 BOTTOM：80
    context: Context, themeResId: Int = R.style.ft,
    protected val gravity: Int = Gravity.CENTER, // 位置，默认中间显示
    var fullScreen: Boolean = false // 是否全屏，默认不全屏
) : AppCompatDialog(context, themeResId) {

    /**
     * Applied in onStart, which runs on each show, so a change to fullScreen between shows takes
     * effect on the next show.
     */
    override fun onStart() {
        super.onStart()
        if (fullScreen) {
            window?.apply {
                setWindowAnimations(R.style.fi)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        } else {
            when (gravity) {
                Gravity.BOTTOM -> { // 防御性检查：判断 window 窗口是否为空
                    window?.apply {
                        this.setGravity(Gravity.BOTTOM) // 设置底部显示
                        this.setWindowAnimations(R.style.fi) // 设置动画
                        this.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ) // 设置占满屏幕宽度
                    }
                }

                Gravity.CENTER -> { // 防御性检查：判断 window 窗口是否为空
                    window?.apply {
                        this.setWindowAnimations(R.style.fp) // 设置动画
                    }
                }
            }
        }
    }

}
