package message

/** A chat gift message's body, under the name the chat's gift actions use. */
typealias GiftMessage = custom.GiftContent
