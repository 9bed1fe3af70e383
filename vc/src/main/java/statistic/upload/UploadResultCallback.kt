/*
 * Listener for single uploads that logs only successes. The message always says code 200, whatever
 * the actual HTTP status was.
 */
package statistic.upload

import app.statistic.log.StatLogger

object UploadResultCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result){
            StatLogger.debug("vc_Statistic", "upload success code = 200", null)
        }
    }


}
