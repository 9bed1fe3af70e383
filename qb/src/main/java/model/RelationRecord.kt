package model

/** One user card of the swipe queue, as the server sends it. */
data class RelationRecord(
    val userId: String = "",
    val nickname: String? = null,
    val age: Int = 0,
    val gender: Int = 0,
    val photos: List<String> = emptyList(),
    val vip: Boolean = false,
    val verifyState: Int = 0,
)
