/*
 * Holds process-wide settings as lateinit properties; reading any before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.obnotro.libs.update

import android.content.Context

object UpdateSdk{
    lateinit var appContext: Context
    lateinit var deviceId: String
    lateinit var baseUrl: String
    lateinit var appKey: String
    lateinit var appSecret: String
    lateinit var desKey: String
}
