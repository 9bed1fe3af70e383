/*
 * Masking with 0xff prints byte -1 as ff, not as a sign-extended value.
 */
package app.image

/** One byte as two lower-case hex digits, for joining a digest into text. */
object HexByteFormatter : (Byte) -> String {
    override fun invoke(b: Byte): String = "%02x".format(b.toInt() and 0xff)
}
