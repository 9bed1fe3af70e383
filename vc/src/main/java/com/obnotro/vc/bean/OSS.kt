/*
 * Holds storage access credentials and upload target, parsed from snake_case JSON by Moshi and
 * cached by Room in the OSS table.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * Room keeps one row per accessKeyId; the class does not fix the unit of expiration.
 */
@Entity(tableName = "OSS")
data class OSS(
    @PrimaryKey
    @Json(name = "access_key_id")
    var accessKeyId:String,

    @Json(name = "security_token")
    var token:String,

    @Json(name = "access_key_secret")
    var accessKeySecret:String,

    @Json(name = "expiration")
    var expiration:Long,

    @Json(name = "cdn")
    var cdn:String,

    @Json(name = "endpoint")
    var endpoint:String,

    @Json(name = "bucket")
    var bucket:String
)
