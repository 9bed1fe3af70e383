package com.lorrebex.libs.base

/** Events a [BaseViewModel] sends to its screen. */
sealed class BaseEvent {
    /** Show (true) or dismiss (false) the loading indicator. */
    class Loading(val show: Boolean) : BaseEvent()
    class Toast(val message: CharSequence?, val resId: Int = 0) : BaseEvent()
    /** A screen-specific event: an id the screen compares and an optional payload. */
    open class BaseEventData(private val id: Int, private val data: Any? = null) : BaseEvent() {
        fun eventId(): Int = id
        fun payload(): Any? = data
        val type: Int get() = id
        val code: Int get() = id
        val payload: Any? get() = data
    }
}
