package com.lorrebex.qb.features.login

import android.app.Activity
import com.lorrebex.gp.login.GoogleLoginHelper

/** Opens the Google account picker; the account comes back through onActivityResult. */
fun Activity.signInWithGoogle() = GoogleLoginHelper.signIn(this)
