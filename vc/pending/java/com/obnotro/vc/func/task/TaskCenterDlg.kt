package com.obnotro.vc.func.task

import com.obnotro.common.base.BaseDialog

/**
 * Protected no-arg constructor passes null context and zeros to BaseDialog.
 */
class TaskCenterDlg protected constructor() : BaseDialog(null, 0, 0, false)
