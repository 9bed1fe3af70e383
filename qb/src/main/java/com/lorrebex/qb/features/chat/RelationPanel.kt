package com.lorrebex.qb.features.chat

import android.content.Context
import android.widget.FrameLayout

/** The chat's relation panel (intimacy with the peer); a tap opens the peer's profile. */
class RelationPanel(context: Context) : FrameLayout(context)
