package com.obnotro.vc.func.task

import android.content.Context
import com.obnotro.common.base.BaseDialog

/**
 * A dialog on the given context with no content of its own; theme, gravity and full-screen flag are zeroed.
 */
class TaskCenterDlg protected constructor(context: Context) : BaseDialog(context, 0, 0, false)
