/*
 * LiveData that wraps every observer in SingleLiveDataObserver, which also receives this instance,
 * and raises pending before each dispatch.
 */
package com.obnotro.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.image.SingleLiveDataObserver
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    /** Set by setValue; SingleLiveDataObserver clears it when it delivers. */
    @JvmField val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SingleLiveDataObserver(this, observer))
    }

    override fun setValue(value: T?) {
        // Raised before super.setValue so the flag is already true while observers run.
        pending.set(true)
        super.setValue(value)
    }
}
