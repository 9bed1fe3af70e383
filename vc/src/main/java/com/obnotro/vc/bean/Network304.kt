/*
 * Room row in table network_304 keyed by key304, holding an eTag string with its data, and ext
 * defaults to empty.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "network_304")
data class Network304(
    @PrimaryKey
    val key304: String,
    val eTag: String,
    val data: String,
    val ext: String = ""
)
