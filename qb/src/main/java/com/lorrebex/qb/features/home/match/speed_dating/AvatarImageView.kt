package com.lorrebex.qb.features.home.match.speed_dating

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** One avatar of [SpeedDatingAvatarListView]. */
class AvatarImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
