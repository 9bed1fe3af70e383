package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Not a data class, so there is no generated equals or toString; sign defaults to an empty string.
 */
class IMSigResponse(@k_2(name = "sign") var sign: String = "")
