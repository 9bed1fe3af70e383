package com.lorrebex.qb.features.chat

import kotlinx.coroutines.CoroutineScope

/** The chat extension's app scope, as it calls it (`AppDispatchers.scope()()`). */
internal operator fun CoroutineScope.invoke(): CoroutineScope = this
