package com.obnotro.common

import app.beauty.util.FaceAppUtils

/** Hex text of this data's digest, as FaceAppUtils.digestToHex. */
fun ByteArray.digestToHex(): String = FaceAppUtils.digestToHex(this)
