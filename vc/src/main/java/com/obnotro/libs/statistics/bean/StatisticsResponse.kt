package com.obnotro.libs.statistics.bean

/**
 * Server reply; either field may be null if it is missing from the response.
 */
class StatisticsResponse {
    var sc:String? = null //status code
    var m:String? = null //message
}
