package gift

/** A gift users can send: its id, name, price in coins, icon and (optional) SVGA animation. */
data class Gift(val id: Int = 0, val name: String = "", val price: Int = 0, val icon: String? = null, val svga: String? = null)
