/*
 * Immutable gift data offered both as getter-style functions and as matching properties; the
 * properties just call the functions.
 */
package gift

/**
 * A gift users can send: its id, name, price in coins ([currency]: what it is paid with), icon and (optional) SVGA
 * animation (a url, or a path once downloaded), and how its animation is laid out ([layout] 0 to 3).
 */
data class Gift(
    val id: Int = 0, val name: String = "", val price: Int = 0, val icon: String? = null, val svga: String? = null,
    val layout: Int = 0, val currency: Int = 0,
    /** Its tab in the gift panel; [type] 2 asks the sender to confirm; the [intimacy] one gift adds; how many a bag holds. */
    val tab: Int = 0, val type: Int? = null, val intimacy: Float = 0f, val count: Int = 0,
) {
    val isAnimated: Boolean get() = isAnim()

    /**
     * A path is told apart by a leading "/": "/files/a.svga" is returned, while a url gives null.
     */
    val localPath: String? get() = localPath()

    val imageUrl: String? get() = icon

    fun getGiftId(): Int = id

    fun imageUrl(): String? = icon

    /**
     * Any non-empty svga value counts, whether url or local path.
     */
    fun isAnim(): Boolean = !svga.isNullOrEmpty()

    /** The downloaded animation file, when there is one. */
    fun localPath(): String? = svga?.takeIf { it.startsWith("/") }

    /**
     * Never null here; only the signature is nullable.
     */
    fun layoutType(): Int? = layout

    fun priceType(): Int = currency
}
