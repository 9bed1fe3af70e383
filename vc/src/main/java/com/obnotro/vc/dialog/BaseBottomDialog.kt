package com.obnotro.vc.dialog

import android.content.Context
import android.view.Gravity
import com.obnotro.common.base.BaseDialog

/** A dialog shown at the bottom of the screen, full width (BaseDialog with Gravity.BOTTOM). */
open class BaseBottomDialog(context: Context) : BaseDialog(context, gravity = Gravity.BOTTOM)
