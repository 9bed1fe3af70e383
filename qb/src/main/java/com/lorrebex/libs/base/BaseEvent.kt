/*
 * Events a view model sends to its screen: loading on or off, a typed value, a toast given as text
 * or a resource id, or screen-specific data.
 */
package com.lorrebex.libs.base

/** Events a [BaseViewModel] sends to its screen. */
sealed class BaseEvent {
    /** Show (true) or dismiss (false) the loading indicator. */
    class Loading(val show: Boolean) : BaseEvent()
    /** A red dot of the screen's to show ([value] true) or hide. */
    class Data(val type: Int, val value: Any?) : BaseEvent()
    class Toast(val message: CharSequence?, val resId: Int = 0) : BaseEvent()
    /** A screen-specific event: an id the screen compares and an optional payload. */
    open class BaseEventData(val id: Int, val data: Any? = null) : BaseEvent() {
        fun eventId(): Int = id
        fun payload(): Any? = data
        val type: Int get() = id
        val code: Int get() = id
        val payload: Any? get() = data
        val eventType: Int get() = id

        @JvmName("codeOf")
        fun getCode(): Int = id

        @JvmName("dataOf")
        fun getData(): Any? = data
    }
}
