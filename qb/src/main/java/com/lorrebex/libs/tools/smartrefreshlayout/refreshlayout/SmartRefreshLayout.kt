package com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout

import android.content.Context
import android.util.AttributeSet

/** The app's copy of SmartRefreshLayout: the library's layout under the class name the app's layouts use. */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs) {

    /** Whether a load-more is running. */
    fun getIsLoadingMore(): Boolean = isLoading
}
