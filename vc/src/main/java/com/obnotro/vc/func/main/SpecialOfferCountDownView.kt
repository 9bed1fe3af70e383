/*
 * Custom layout that inflates its countdown layout into itself and shows whatever preformatted
 * time string a caller passes to setupTime; it does no timing or formatting itself.
 */
package com.obnotro.vc.func.main

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.andr.R
import com.obnotro.vc.databinding.ViewSpecialOffCountDownBinding

class SpecialOfferCountDownView (context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
    private val binding = ViewSpecialOffCountDownBinding.bind(inflate(context, R.layout.jy, this))

    fun setupTime(time: String) {
        binding.countDownText.text = time
    }
}
