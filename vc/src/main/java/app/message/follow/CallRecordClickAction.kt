/*
 * Click action that passes its call record to the adapter's onItemClick, and does nothing while
 * that handler is null.
 */
package app.message.follow

import com.obnotro.vc.bean.CallRecord
import com.obnotro.vc.func.message.CallAdapter

/**
 * 通话记录项的点击事件处理
 */
class CallRecordClickAction(private val adapter: CallAdapter, private val record: CallRecord) : () -> Unit {
    override fun invoke() {
        adapter.onItemClick?.invoke(record)
    }
}
