package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * The result is a raw Int; no meaning of its values is fixed here.
 */
data class ImageScan(@k_2(name = "result") var result : Int)
