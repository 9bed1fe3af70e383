package com.obnotro.vc.bean

/**
 * A response body handed over as it came, not decoded from JSON: ResponseBodyConverter builds it
 * from the raw body text, and web pages get that text back through value.
 */
data class DirectResponse<T>(val value: T)
