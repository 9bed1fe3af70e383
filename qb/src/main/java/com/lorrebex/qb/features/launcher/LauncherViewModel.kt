package com.lorrebex.qb.features.launcher

import com.lorrebex.libs.base.BaseViewModel

/** The launcher's view model: its scope runs the start steps. */
class LauncherViewModel : BaseViewModel()
