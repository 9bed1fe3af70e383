/*
 * Pairs an id with a name, both defaulting to empty strings.
 */
package com.obnotro.vc.bean

data class Tag(
    var id: String="",
    var name: String="",
)
