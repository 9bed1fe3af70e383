/*
 * Maps a transaction JSON entry through Gson's SerializedName rather than Moshi; most Kotlin names
 * already match the JSON keys.
 */
package com.obnotro.vc.bean

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("transaction_id")
    var transaction_id: Long,
    @SerializedName("description")
    var description: String,
    @SerializedName("date")
    var date: Long,
    @SerializedName("amount")
    var amount: Float
)
