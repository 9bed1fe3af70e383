package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * One payment provider with the products offered through it; the list itself is non-null.
 */
data class PayChannel(
        @k_2(name = "provider")
        var provider: String,
        @k_2(name = "product_list")
        var products: List<Product>)
