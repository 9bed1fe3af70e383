/*
 * Turns SDK full profiles into UserInfo objects and passes the list on, or null when the SDK sent
 * null. Age and verified status come from the Extra custom field, which is text with parts joined
 * by &.
 */
package app.im.message

import im.user.UserInfo
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class UserProfileParser(
    private val callback: ImValueCallback<List<UserInfo>?>
) : V2TIMValueCallback<List<V2TIMUserFullInfo>?> {

    override fun onSuccess(data: List<V2TIMUserFullInfo>?) {
        val result = data?.map {
            UserInfo().apply {
                userId = it.userID
                // Remaps the SDK gender code: 1 becomes 0, 2 becomes 1, and any other value stays
                // as it is.
                gender = when (it.gender) {
                    1 -> 0
                    2 -> 1
                    else -> it.gender
                }
                faceUrl = it.faceUrl
                nickname = it.nickName
                try {
                    val extra = it.customInfo["Extra"]
                    if (extra != null) {
                        // Kotlin's String(ByteArray) decodes UTF-8; for example, "25&2" gives age
                        // 25 with verified true, and "25&1" gives verified false.
                        val parts = String(extra).split("&")
                        age = parts[0].toInt()
                        verified = parts[1].toInt() == 2
                    }
                } catch (e: Exception) {
                    // Malformed extra info is ignored
                }
            }
        }
        callback.onSuccess(result)
    }

    override fun onError(code: Int, desc: String) {
        callback.onError(code, desc)
    }
}
