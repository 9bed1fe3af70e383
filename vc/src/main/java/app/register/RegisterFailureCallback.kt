/*
 * Resets loading and submitting, then shows a toast made of a resource string, ":303-" and the
 * code.
 */
package app.register

import app.image.ToastUtils
import app.image.ViewUtils
import com.video.andr.R
import com.obnotro.vc.func.register.RegisterViewModel

class RegisterFailureCallback(
    private val viewModel: RegisterViewModel
) : Function2<Int, String, Unit> {
    
    override fun invoke(code: Int, msg: String) {
        viewModel.loading.postValue(false)
        viewModel.submitting.postValue(false)
        
        // For code 42, the suffix reads ":303-42". The msg argument is never shown.
        val message = ViewUtils.getString2(R.string.rl) + ":303-" + code
        ToastUtils.showToast(message)
    }
}
