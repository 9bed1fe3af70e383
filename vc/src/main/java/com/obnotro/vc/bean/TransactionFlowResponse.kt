/*
 * Gson-mapped response holding a nullable cursor and a mutable list of Content entries.
 */
package com.obnotro.vc.bean

import com.google.gson.annotations.SerializedName

data class TransactionFlowResponse(
    @SerializedName("cursor")
    var cursor: Long?,
    @SerializedName("content")
    var content: MutableList<Content>,
)
