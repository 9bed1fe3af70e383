/*
 * Final registration step: starts an upload of the user source tracking data, then clears loading
 * and sets submitting to true.
 */
package app.register

import app.im.session.SourceTrackData
import app.im.session.UploadUserSourceJob
import app.im.message.CommonUtils
import com.obnotro.vc.func.register.RegisterViewModel

class RegisterCompleteAction(
    private val viewModel: RegisterViewModel
) : Function0<Unit> {
    
    override fun invoke() {
        // The instance comes from lazyInstance on first access, which happens on the next line.
        val sourceTrackData by SourceTrackData.lazyInstance
        val job = UploadUserSourceJob(sourceTrackData)
        CommonUtils.launchJob(job::uploadUserSource)
        
        viewModel.loading.postValue(false)
        viewModel.submitting.postValue(true)
    }
}
