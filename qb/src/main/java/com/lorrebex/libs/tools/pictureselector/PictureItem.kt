/*
 * A mutable, serializable media entry; two entries count as the same when their type and path
 * match, and the selection helpers rely on that.
 */
package com.lorrebex.libs.tools.pictureselector

import java.io.Serializable

/** A picked picture (type 1) or video (type 2) and its uri/path; type 4 is the album's camera cell. */
class PictureItem : Serializable {
    var type: Int = 1
    var path: String = ""
    var duration: Long = 0
    var directory: String = ""
    var date: Long = 0

    fun path(): String = path

    /**
     * A new object with the same fields, so later changes to one do not show in the other.
     */
    fun currentAsSelectedItem(): PictureItem = PictureItem().also {
        it.type = type
        it.path = path
        it.duration = duration
        it.directory = directory
        it.date = date
    }

    companion object {
        /**
         * Null on either side never matches, and duration, directory and date are ignored.
         */
        fun isSameItem(a: PictureItem?, b: PictureItem?): Boolean = a != null && b != null && a.type == b.type && a.path == b.path

        fun isSelected(selected: List<PictureItem>, item: PictureItem): Boolean = selected.any { isSameItem(it, item) }

        /** The 1-based order number of [item] among the selected ones. */
        fun indexOfSelected(selected: List<PictureItem>, item: PictureItem): Int = selected.indexOfFirst { isSameItem(it, item) } + 1
    }
}
