/*
 * Image scan result, a single integer read from the result key.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ImageScan(@Json(name = "result") var result : Int)
