/*
 * Holds a plain gift value of id, name, sum and cost, with no serialization annotations.
 */
package com.obnotro.vc.bean

data class DefaultGift(
    val id: Int,
    val name: String,
    val sum: Int,
    val cost: Int
)
