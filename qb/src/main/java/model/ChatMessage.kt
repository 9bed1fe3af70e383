package model

/** The chat's message, under the name the IM layer's callers use. */
typealias ChatMessage = message.ChatMessage
