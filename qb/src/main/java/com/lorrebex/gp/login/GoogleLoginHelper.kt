/*
 * Runs Google sign-in in two halves. signIn starts the picker activity, and the host activity must
 * pass its result to handleActivityResult, which hands the picked account to the callback
 * registered with onAccount.
 */
package com.lorrebex.gp.login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/** Google sign-in: opens the account picker and hands the picked account to the waiting caller. */
object GoogleLoginHelper {
    private const val REQUEST_CODE = 9001

    /** A picked account; [name] is the account's name as the device keeps it (its e-mail address), the name the app signs in and registers with. */
    class Account(val id: String, val token: String?, val email: String?, val name: String?, val photo: String?)

    /**
     * Holds one waiting callback; a later onAccount replaces it.
     */
    private var pending: ((Account?) -> Unit)? = null

    fun signIn(activity: Activity) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestId().requestProfile().requestEmail().build()
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).signInIntent, REQUEST_CODE)
    }

    /** [callback] gets the next picked account, or null when sign-in failed or was cancelled. */
    fun onAccount(callback: (Account?) -> Unit) {
        pending = callback
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other requests are ignored.
        if (requestCode != REQUEST_CODE) return
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            // A failed or cancelled sign-in gives null.
            null
        }
        val callback = pending ?: return
        // Cleared first, so each callback runs only once; if no callback is waiting, the result is
        // dropped.
        pending = null
        // A missing id becomes an empty string, and the token is always null.
        callback(account?.let { Account(it.id ?: "", null, it.email, it.email, it.photoUrl?.toString()) })
    }
}
