package com.lorrebex.qb.features.my

import com.lorrebex.libs.base.BaseViewModel

/** The XP records screen's view model: the screen loads its pages itself; this carries its loading and toasts. */
class XpRecordsViewModel : BaseViewModel()
