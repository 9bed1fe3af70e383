/*
 * Groups the products offered by one payment provider, parsed from JSON.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class PayChannel(
        @Json(name = "provider")
        var provider: String,
        @Json(name = "product_list")
        var products: List<Product>)
