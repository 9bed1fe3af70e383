/*
 * A block-confirm dialog that is also a LifecycleOwner, so observers and coroutines can be tied to
 * the time it is on screen. Close only dismisses; the block button runs the listener from
 * setOnConfirmListener, which must dismiss by itself. The lifecycle moves to CREATED, then
 * STARTED, then DESTROYED on stop.
 */
package com.lorrebex.qb.features.user

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lorrebex.qb.databinding.DialogBlockConfirmBinding

/** Asks to confirm blocking a user; its own lifecycle lasts while it is shown. */
class UserActionDialog(context: Context) : Dialog(context), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    private val binding = DialogBlockConfirmBinding.inflate(layoutInflater)
    /**
     * Does nothing until a listener is set, so a tap before setOnConfirmListener is ignored.
     */
    private var onConfirm: () -> Unit = {}

    override fun getLifecycle(): Lifecycle = registry

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvBlock.setOnClickListener { onConfirm() }
        registry.currentState = Lifecycle.State.CREATED
    }

    override fun onStart() {
        super.onStart()
        registry.currentState = Lifecycle.State.STARTED
    }

    override fun onStop() {
        // Set before super.onStop so work tied to this lifecycle ends as the dialog leaves the
        // screen.
        registry.currentState = Lifecycle.State.DESTROYED
        super.onStop()
    }
}
