/*
 * Receives the result of a version check: the parsed Version, which may be null, or an error
 * message.
 */
package app.update

import com.obnotro.libs.update.bean.Version

interface UpdateListener {

    fun onSuccess(version: Version?)

    fun onError(message: String)
}
