/*
 * Holds one sign-up step's result; callers check isSuccess first, then read errorCode and message.
 */
package com.lorrebex.qb.features.register

/** Outcome of a sign-up step: success, or an error code (1 invite code, 2 network, 3 busy) and the server's message. */
class RegisterState(private val success: Boolean, private val errorCode: Int = 0, val message: String? = null) {
    fun isSuccess(): Boolean = success
    fun errorCode(): Int = errorCode
}
