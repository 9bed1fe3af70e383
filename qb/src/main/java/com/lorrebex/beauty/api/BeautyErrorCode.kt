/*
 * Numeric results of beauty calls: 0 is success, and 101 to 105 name call-order or view-type
 * errors.
 */
package com.lorrebex.beauty.api

/** Results of the [BeautyApi] calls. */
enum class BeautyErrorCode(val code: Int) {
    ERROR_OK(0),
    ERROR_HAS_NOT_INITIALIZED(101),
    ERROR_HAS_INITIALIZED(102),
    ERROR_HAS_RELEASED(103),
    ERROR_PROCESS_NOT_CUSTOM(104),
    ERROR_VIEW_TYPE_ERROR(105),
}
