package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * The list key comes from the annotation name vip_infos, not the property name.
 */
data class VipInfoResponse(@k_2(name = "vip_infos") var list: List<VipInfo>)
