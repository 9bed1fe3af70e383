package message

/** The IM's custom message, under the name the gift screens use. */
typealias CustomMessage = com.lorrebex.rtm.message.bean.custom.CustomMessage
