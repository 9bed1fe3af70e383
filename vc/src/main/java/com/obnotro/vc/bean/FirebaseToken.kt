/*
 * Wraps a single token string, sent under the JSON key "firebase_token".
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class FirebaseToken(
    @Json(name = "firebase_token") var token: String,
)
