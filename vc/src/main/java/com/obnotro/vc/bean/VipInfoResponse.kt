/*
 * Wraps the vip_infos JSON array as a list of VipInfo entries.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class VipInfoResponse(@Json(name = "vip_infos") var list: List<VipInfo>)
