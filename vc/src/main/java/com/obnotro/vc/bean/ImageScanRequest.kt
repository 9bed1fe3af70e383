/*
 * Request naming an image URL to scan, along with type and gender integers.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ImageScanRequest(@Json(name = "url") var url : String,@Json(name = "type") var type : Int, @Json(name = "gender") var gender : Int
)
