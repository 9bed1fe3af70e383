package com.lorrebex.qb.manager

/** The task center's tasks, under the name the chat uses. */
typealias TaskManager = ConversationManager
