/*
 * Non-cancelable loading dialog whose image spins linearly from 0 to 359 degrees every 2000 ms
 * without end; show starts that rotation after opening the window and dismiss cancels it after
 * closing the window.
 */
package com.obnotro.common.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.video.andr.R

class LoadingDialog(context: Context) : AppCompatDialog(context, R.style.gx) {
    private val rotationAnimator: ObjectAnimator

    init {
        setContentView(R.layout.cq)
        // Back key and outside taps cannot close it, so it stays until dismissed in code.
        setCancelable(false)

        // 直接初始化
        rotationAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.pb),
            "rotation",
            0f,
            359f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            duration = 2000
        }
    }

    override fun dismiss() {
        super.dismiss()
        rotationAnimator.cancel() // 同时取消动画
    }

    override fun show() {
        super.show()
        rotationAnimator.start() // 同时启动动画
    }
}
