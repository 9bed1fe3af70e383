/*
 * Null gives null and an empty array gives an empty string; masking with 0xff keeps negative bytes
 * at two digits.
 */
package app.image.codec

/** Lower-case hex text of bytes, two digits per byte. */
object HexEncoder {
    @JvmStatic fun encode(bytes: ByteArray?): String? = bytes?.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    @JvmStatic fun getHexString(bytes: ByteArray?): String? = encode(bytes)
}
