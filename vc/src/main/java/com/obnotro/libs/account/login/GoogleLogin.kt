/*
 * Runs one Google sign-in round. init builds the sign-in client, login stores the listener and
 * opens the account chooser, and onActivityResult turns the returned intent into a server login, a
 * cancel or an error. init must run before login, because client is lateinit. The activity result
 * for REQUEST_CODE must also reach onActivityResult, or the listener hears nothing.
 */
package com.obnotro.libs.account.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import account.login.LoginType
import account.login.listener.ThirdLoginListener
import account.store.AccountApi
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.obnotro.libs.account.bean.ThirdUserProfile

/**
 * Google sign-in: the chosen Google account becomes a ThirdUserProfile that is logged in on the
 * account server (/api/v3/google/login); the listener hears the account server's answer.
 */
class GoogleLogin : BaseGoogleLogin() {
    private lateinit var client: GoogleSignInClient
    /**
     * Kept by login so the later result callback knows whom to answer; nothing here clears it
     * afterwards.
     */
    private var listener: ThirdLoginListener? = null

    override fun init(context: Context) {
        // Id, profile and email are requested on top of the default scope because onActivityResult
        // copies exactly these fields into the profile.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestProfile()
            .requestEmail()
            .build()
        client = GoogleSignIn.getClient(context, options)
    }

    override fun login(activity: Activity, listener: ThirdLoginListener) {
        this.listener = listener
        // A previous account is signed out first so the account chooser shows again.
        client.signOut()
        activity.startActivityForResult(client.signInIntent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are left to other handlers, and a result that arrives
        // before any login stored a listener is dropped.
        if (requestCode != REQUEST_CODE) return
        val callback = listener ?: return
        try {
            // resultCode is not read; getResult either yields the account or throws ApiException
            // carrying the sign-in status.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val profile = ThirdUserProfile()
            profile.openId = account?.id
            profile.nickname = account?.displayName
            profile.avatar = account?.photoUrl?.toString()
            profile.email = account?.email
            AccountApi.thirdPartyLogin(LoginType.GOOGLE, profile, callback)
        } catch (e: ApiException) {
            // Only the cancelled status goes to onCancel; every other status code reaches onError
            // with that code and the exception's message.
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                callback.onCancel()
            } else {
                callback.onError(e.statusCode, e.message)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 9001
    }
}
