/*
 * Returns the raw 32-byte MAC; a new Mac is made on each call, since a Mac instance keeps state.
 */
package app.image.signing

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** HMAC-SHA256 of data (UTF-8) keyed with key (UTF-8), for request signatures. */
object RequestSigner {
    @JvmStatic fun sign(key: String, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            doFinal(data.toByteArray(Charsets.UTF_8))
        }
}
