package com.lorrebex.libs.net

/** Real-person verification: the uploaded photo's url. */
data class RealPersonVerifyRequest(val photo: String)
