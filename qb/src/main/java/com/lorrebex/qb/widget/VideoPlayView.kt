package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Where a chat's private video plays (the private photo panel and the picture viewer). */
class VideoPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
