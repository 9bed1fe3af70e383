/*
 * Login runs in two steps. fbRegisterWithReadPermissions registers a callback that captures this
 * call's listener, then starts LoginManager's read-permission login. Facebook's answer arrives in
 * that callback: success goes on to AccountApi.thirdPartyLogin, while cancel and error go straight
 * to the listener.
 */
package com.obnotro.libs.account.login

import android.app.Activity
import android.content.Context
import account.login.LoginType
import account.login.listener.ThirdLoginListener
import account.store.AccountApi
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.obnotro.libs.account.bean.ThirdUserProfile

/**
 * Facebook sign-in: the Facebook user id becomes a ThirdUserProfile that is logged in on the
 * account server (/api/v3/facebook/login); the listener hears the account server's answer.
 */
object FBLogin {
    /** Set by the first login; LoginManager hands it the activity results. */
    var callbackManager: CallbackManager? = null

    fun init(context: Context) {
        // The SDK is initialised with the application context, not the caller's context.
        FacebookSdk.sdkInitialize(context.applicationContext)
    }

    fun fbRegisterWithReadPermissions(activity: Activity, permissions: List<String>, listener: ThirdLoginListener) {
        // Created on first use and kept, so every later login shares the same manager.
        val manager = callbackManager ?: CallbackManager.Factory.create().also { callbackManager = it }
        LoginManager.getInstance().registerCallback(manager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val profile = ThirdUserProfile()
                // Only the Facebook user id from the access token goes into the profile.
                profile.openId = result.accessToken.userId
                AccountApi.thirdPartyLogin(LoginType.FACEBOOK, profile, listener)
            }

            override fun onCancel() {
                listener.onCancel()
            }

            override fun onError(error: FacebookException) {
                // Facebook errors reach the listener with code -1 and the exception's message,
                // which may be null.
                listener.onError(-1, error.message)
            }
        })
        // Registration comes first, so the result of this login finds the callback.
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions)
    }
}
