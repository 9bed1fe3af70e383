package com.obnotro.vc.bean

import i.j.a.k_2 as Json

/**
 * Body of a permission purchase; type takes a permission type such as
 * PermissionSkuInfo.TYPE_BACK_CAMERA.
 */
data class PurchasePermissionRequest(
    @Json(name = "type") var type: Int
)
