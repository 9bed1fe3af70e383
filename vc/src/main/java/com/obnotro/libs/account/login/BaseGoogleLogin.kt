/*
 * The abstract class holds no state. A subclass receives init with a context, login with the
 * activity and the listener to answer, and onActivityResult with that activity's result data.
 */
package com.obnotro.libs.account.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import account.login.listener.ThirdLoginListener

/**
 * Google sign-in as the account SDK sees it; the concrete class (GoogleLogin) is loaded by name at
 * app start, so the SDK works without the Google library on the class path.
 */
abstract class BaseGoogleLogin {
    abstract fun init(context: Context)

    abstract fun login(activity: Activity, listener: ThirdLoginListener)

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
