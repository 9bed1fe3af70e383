/*
 * Holds the IM sign string; it is a plain class, so it has no data-class equals or copy.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

class IMSigResponse(@Json(name = "sign") var sign: String = "")
