/*
 * Wraps a single tags string, empty by default when constructed without arguments.
 */
package com.obnotro.vc.bean

data class UserTagResponse(var tags: String = "")
