package com.lorrebex.qb.features.crop

import com.lorrebex.libs.base.BaseViewModel

/** The crop screen's view model: carries its loading/toast events. */
class CropViewModel : BaseViewModel()
