/*
 * Holds one chat conversation as a Room row in user_conversation, built from a Tencent IM
 * V2TIMConversation. fromIMConversation copies the conversation's fields and wraps its last SDK
 * message in the matching message subclass. It then flattens that message into lastTime, lastText
 * and lastMessageInst, because the lastMessage object itself is not stored. applyUserInfo can
 * later overlay profile fields from a UserInfo.
 */
package app.im.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import im.message.TextMessage
import im.user.UserInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.im.bean.message.SoundMessage
import com.obnotro.im.bean.message.custom.CustomMessage
import java.io.Serializable

@Entity(tableName = "user_conversation")
class Conversation : Serializable {
    @PrimaryKey
    var conversationId: String = ""

    @ColumnInfo(name = "type")
    var type = 0

    @ColumnInfo(name = "userId")
    var userId: String = ""

    @ColumnInfo(name = "showName")
    var showName: String = ""

    @ColumnInfo(name = "faceUrl")
    var faceUrl: String = ""

    @ColumnInfo(name = "unreadCount")
    var unreadCount = 0

    /**
     * Not a column, so a row loaded from Room leaves this null; only the flattened lastTime,
     * lastText and lastMessageInst remain.
     */
    @Ignore
    var lastMessage: BaseMessage? = null

    @ColumnInfo(name = "lastTime")
    var lastTime: Long = 0

    @ColumnInfo(name = "lastText")
    var lastText: String = ""

    /**
     * Null unless the last message is a CustomMessage, in which case it holds that message's inst.
     */
    @ColumnInfo(name = "lastMessageInst")
    var lastMessageInst: Int? = null

    @ColumnInfo(name = "isVerify")
    var isVerify = false

    @ColumnInfo(name = "gender")
    var gender = 0

    @ColumnInfo(name = "age")
    var age = 0

    /**
     * Replaces the faceUrl taken from the SDK conversation with the profile's value.
     */
    fun applyUserInfo(userInfo: UserInfo) {
        this.age = userInfo.age
        this.gender = userInfo.gender
        this.faceUrl = userInfo.faceUrl
        this.isVerify = userInfo.verified
    }

    companion object {
        // V2TIMConversation 转为 Conversation
        @JvmStatic
        fun fromIMConversation(conversation: V2TIMConversation): Conversation {
            val conv = Conversation()
            conv.conversationId = conversation.conversationID ?: ""
            conv.type = conversation.type
            conv.userId = conversation.userID ?: ""
            conv.showName = conversation.showName ?: ""
            conv.faceUrl = conversation.faceUrl ?: ""
            conv.unreadCount = conversation.unreadCount
            var message: BaseMessage? = null
            // Only sound, text, custom and file elements are mapped. Any other type, or no last
            // message, leaves message null, which gives lastTime 0 and lastText empty.
            conversation.lastMessage?.let { lastMessage ->
                when (lastMessage.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                        message = SoundMessage()
                    }

                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        message = TextMessage()
                    }

                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        message = CustomMessage()
                    }

                    V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                        message = FileMessage()
                    }
                }
                message?.convertIMMessage(lastMessage)
            }
            conv.lastMessage = message
            if (conv.lastMessage is CustomMessage) {
                conv.lastMessageInst = (conv.lastMessage as CustomMessage).inst
            }
            // Converts seconds to milliseconds, so a timestamp of 1700000000 becomes
            // 1700000000000.
            conv.lastTime = (conv.lastMessage?.timestamp ?: 0) * 1000
            conv.lastText = conv.lastMessage?.getConversationText() ?: ""
            return conv
        }
    }
}
