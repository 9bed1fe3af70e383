/*
 * Parses the success flag, which callers compare with SUCCESS, equal to 1.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class SubsResponse(
    @Json(name = "success")
    var success: Int
){
    companion object{
        const val SUCCESS = 1
    }
}
