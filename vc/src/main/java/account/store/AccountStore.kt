/*
 * Lazily creates one process-wide store wrapping the private "account_sdk_sp" shared preferences.
 * getInstance is synchronized, so concurrent first calls still build only one instance.
 */
package account.store

import android.content.Context
import android.content.SharedPreferences

class AccountStore private constructor(val context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("account_sdk_sp", Context.MODE_PRIVATE)
    companion object {
        private var instance: AccountStore? = null
        @Synchronized
        fun getInstance(context: Context): AccountStore = instance ?: AccountStore(context).also { instance = it }
    }


}
