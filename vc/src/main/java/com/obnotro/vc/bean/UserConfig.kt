/*
 * Holds two nullable user settings, accept_video and accept_notify, mapped by Moshi.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class UserConfig(
    @Json(name = "accept_video") var acceptVideo: Boolean?,
    @Json(name = "accept_notify") var acceptNotify: Boolean?
)
