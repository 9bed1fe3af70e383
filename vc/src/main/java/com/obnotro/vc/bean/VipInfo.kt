/*
 * Room entity and Moshi model for one VIP entry keyed by id, with privilege codes held as an int
 * array.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obnotro.vc.bean.conveter.IntArrayConverter
import com.squareup.moshi.Json

@Entity(tableName = "VipInfo")
@TypeConverters(IntArrayConverter::class)
data class VipInfo(
    @Json(name = "id")
    @PrimaryKey
    var id: String,
    @Json(name = "privilege")
    var privilege: IntArray
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VipInfo

        if (id != other.id) return false
        if (!privilege.contentEquals(other.privilege)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Uses the same fields as equals, so equal objects get equal hashes.
        result = 31 * result + privilege.contentHashCode()
        return result
    }
}
