/*
 * Room table RecomMsg holding a times value per userId. An id of 0 lets Room generate the key.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RecomMsg")
data class RecomMsg(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        val userId: Long,
        var times: Long
)
