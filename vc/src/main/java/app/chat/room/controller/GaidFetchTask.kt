/*
 * Fetches the Google advertising ID when invoked and saves it into the given GoogleIdStore,
 * logging the outcome. A failed lookup or null ID leaves the stored value unchanged;
 * getAdvertisingIdInfo blocks, so this must run off the main thread.
 */
package app.chat.room.controller

import android.content.Context
import app.im.message.CommonUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.obnotro.common.XLog

class GaidFetchTask(private val context: Context, private val store: GoogleIdStore): () -> Unit {
    override fun invoke() {
        val gaid: String = try {
            val info: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            XLog.log("FirebaseProxy", info.id ?: "null")
            info.id ?: ""
        } catch (th: Exception) {
            XLog.log("FirebaseProxy", CommonUtils.stackTraceString(th))
            th.printStackTrace()
            ""
        }
        if(gaid.isNotEmpty()) {
            store.gaid = gaid
        }
    }
}
