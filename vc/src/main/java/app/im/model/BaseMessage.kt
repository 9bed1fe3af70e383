/*
 * Models one chat message on top of a Tencent IM V2TIMMessage, filled in one of two ways.
 * convertIMMessage copies an incoming SDK message into these fields, and setupIMMessage has the
 * subclass create an outgoing message, then stamps the sender and custom data onto it. Both paths
 * keep the SDK object in originMessage and carry vn, vc, os, paid and ext in its JSON cloud custom
 * data. Subclasses supply the type-specific conversion, creation, exclusion flags and preview
 * text.
 */
package app.im.model

import app.im.message.ImSdk
import app.image.MMKVProperty
import im.user.UserInfo
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject
import java.io.Serializable

abstract class BaseMessage(val messageType: Int) : Serializable {

    var msgID = ""

    /**
     * In seconds, as is the SDK timestamp copied over it.
     */
    var timestamp = System.currentTimeMillis() / 1000
        private set

    var sender: String? = null
        private set

    var userID: String? = null

    var nickname: String? = null

    var faceUrl: String? = null
        private set

    var isSelf = false
        private set

    var status = MSG_STATUS_SENDING

    var isRead = false

    var isPeerRead = false

    var vn: String = ""

    var vc: Int = 0

    var os = 0

    var paid = false

    var ext: String = ""

    var isFirstMsg = false

    var originMessage: V2TIMMessage? = null

    var downloading = false;

    var reply = false

    val FLAG_SOUND_READ = 1

    fun getLocalCustomInt(): Int {
        return originMessage?.localCustomInt ?: 0
    }

    /**
     * ORs the value into the existing bits, so bits are only added: with 2 already set, passing 1
     * stores 3. Does nothing when originMessage is null.
     */
    fun setLocalCustomInt(value: Int) {
        originMessage?.apply {
            localCustomInt = (originMessage?.localCustomInt ?: 0) or value
        }
    }

    /**
     * The subclass hook runs last, so innerConvertIMMessage can rely on the base fields and
     * originMessage already being set.
     */
    fun convertIMMessage(message: V2TIMMessage) {
        msgID = message.msgID
        timestamp = message.timestamp
        sender = message.sender
        nickname = message.nickName
        faceUrl = message.faceUrl
        userID = message.userID
        status = message.status
        isRead = message.isRead
        isPeerRead = message.isPeerRead
        isSelf = message.isSelf
        originMessage = message
        var cloudCustomData = message.cloudCustomData
        if (cloudCustomData.isNotEmpty()) {
            try {
                // If parsing throws, these fields keep their earlier values; absent keys give an
                // empty string, 0 or false.
                var jsonObject = JSONObject(cloudCustomData)
                vn = jsonObject.optString("vn")
                vc = jsonObject.optInt("vc")
                os = jsonObject.optInt("os")
                ext = jsonObject.optString("ext")
                paid = jsonObject.optBoolean("paid", false)
            } catch (e: Exception) {
                // malformed custom data is ignored
            }
        }
        innerConvertIMMessage(message)
    }

    abstract fun innerConvertIMMessage(originMessage: V2TIMMessage)

    /**
     * innerCreateV2TIMMessage must return non-null here, or the !! dereferences below throw.
     */
    fun setupIMMessage(selfInfo: UserInfo) {
        var message = innerCreateV2TIMMessage();
        originMessage = message
        sender = selfInfo.userId
        faceUrl = selfInfo.faceUrl
        vn = "";
        vc = 1;
        isSelf = true
        timestamp = message!!.timestamp
        msgID = originMessage!!.msgID
        nickname = selfInfo.nickname
        originMessage!!.setExcludedFromLastMessage(isExcludedFromLastMessage())
        originMessage!!.setExcludedFromUnreadCount(isExcludedFromUnreadCount())

        // Marks a single message as first. This happens only when the current user has gender 0,
        // the global flag is true and isRestrict is false; the flag is then cleared, so later
        // sends keep isFirstMsg false.
        ImSdk.currentUser?.let { userInfo ->
            if (userInfo.gender == 0) {
                if (BaseMessage.isFirstMsgMale && !isRestrict) {
                    isFirstMsg = BaseMessage.isFirstMsgMale
                    BaseMessage.isFirstMsgMale = false
                }
            }
        }


        // Built after vn and vc are reset above, so the JSON carries those values along with the
        // current os, paid and ext.
        var jsonObject = JSONObject()
        jsonObject.put("vn", vn)
        jsonObject.put("vc", vc)
        jsonObject.put("os", os)
        jsonObject.put("paid", paid)
        jsonObject.put("ext", ext)
        originMessage!!.setCloudCustomData(jsonObject.toString())
    }

    abstract fun isExcludedFromUnreadCount(): Boolean
    abstract fun isExcludedFromLastMessage(): Boolean
    abstract fun innerCreateV2TIMMessage(): V2TIMMessage?
    abstract fun getConversationText(): String?

    override fun toString(): String {
        return "IMMessage(messageType=$messageType, msgID='$msgID', timestamp=$timestamp, sender=$sender, userID=$userID, nickname=$nickname, faceUrl=$faceUrl, isSelf=$isSelf, status=$status, isRead=$isRead, isPeerRead=$isPeerRead, vn='$vn', vc=$vc, os=$os, paid=$paid, ext='$ext', isFirstMsg=$isFirstMsg, downloading=$downloading)"
    }

    /**
     * Delegated to MMKVProperty with default true; while true, no message gets isFirstMsg.
     */
    private var isRestrict: Boolean by MMKVProperty.ofGlobal("KEY_REVIEW_VERSION", true)

    companion object {
        const val MSG_STATUS_SENDING = 1
        const val MSG_STATUS_SEND_SUCC = 2
        const val MSG_STATUS_SEND_FAIL = 3

        // Shared by all instances through MMKVProperty with default true, and cleared by
        // setupIMMessage after the first qualifying send.
        var isFirstMsgMale: Boolean by MMKVProperty.ofGlobal("KEY_FIRST_MSG_MALE", true)

    }
}
