package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import i.j.a.k_2

/**
 * Room table keyed by accessKeyId, so saving credentials with the same key id replaces the earlier
 * row instead of adding one.
 */
@Entity(tableName = "OSS")
data class OSS(
    @PrimaryKey
    @k_2(name = "access_key_id")
    var accessKeyId:String,

    @k_2(name = "security_token")
    var token:String,

    @k_2(name = "access_key_secret")
    var accessKeySecret:String,

    @k_2(name = "expiration")
    var expiration:Long,

    @k_2(name = "cdn")
    var cdn:String,

    @k_2(name = "endpoint")
    var endpoint:String,

    @k_2(name = "bucket")
    var bucket:String
)
