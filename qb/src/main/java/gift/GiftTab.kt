package gift

/** A tab of the gift panel. */
data class GiftTab(val id: Int = 0, val name: String = "")
