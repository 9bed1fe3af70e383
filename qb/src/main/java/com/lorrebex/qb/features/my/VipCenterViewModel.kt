package com.lorrebex.qb.features.my

import com.lorrebex.libs.base.BaseViewModel

/** The VIP centre's view model: its loading and notices. */
class VipCenterViewModel : BaseViewModel()
