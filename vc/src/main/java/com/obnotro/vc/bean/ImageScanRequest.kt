package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Every field is required, with no defaults.
 */
data class ImageScanRequest(@k_2(name = "url") var url : String,@k_2(name = "type") var type : Int, @k_2(name = "gender") var gender : Int
)
