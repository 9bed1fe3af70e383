/*
 * Saves an OkHttp response body to a file and reports the outcome through one of two lambdas, so
 * onSuccess runs only after the file is fully written and closed.
 */
package app.image

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Writes a downloaded body to file, then runs onSuccess; any failure runs onFailure. */
class FileDownloadCallback(
    private val file: File,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit
) : Callback {
    /**
     * OkHttp calls both methods on its own worker thread, so both lambdas run off the main thread.
     */
    override fun onFailure(call: Call, e: IOException) = onFailure()

    override fun onResponse(call: Call, response: Response) {
        try {
            response.use {
                val body = it.body
                // A non-2xx status or a null body is raised as an IOException so it ends in
                // onFailure too; other exception types are not caught.
                if (!it.isSuccessful || body == null) throw IOException("HTTP ${it.code}")
                body.byteStream().use { input -> file.outputStream().use { out -> input.copyTo(out) } }
            }
            onSuccess()
        } catch (e: IOException) {
            onFailure()
        }
    }
}
