/*
 * Event data class wrapping one CustomMessage as its only field.
 */
package app.agora.event

import com.obnotro.im.bean.message.custom.CustomMessage

data class AgoraAutoReceiveGift(val imMessage: CustomMessage)
