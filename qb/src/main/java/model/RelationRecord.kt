package model

/** One user card of the swipe queue, as the server sends it; the video cover screen gets it whole. */
data class RelationRecord(
    val userId: String = "",
    val name: String = "",
    val age: Int = 0,
    val gender: Int = 0,
    val photos: List<String> = emptyList(),
    val vipLevel: Int = 0,
    val verifyStatus: Int = 0,
    val videoUrl: String? = null,
) : java.io.Serializable
