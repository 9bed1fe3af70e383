package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity keyed by uid, so each uid is stored at most once.
 */
@Entity(tableName = "BlockRecord")
data class BlockRecord(
    @PrimaryKey()
    val uid: Long,
)
