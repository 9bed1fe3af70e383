/*
 * LiveData whose observe copies LiveData's private version counter into the new observer's wrapper
 * by reflection, so that wrapper counts the value stored at subscription as already delivered.
 */
package com.obnotro.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.reflect.Field
import java.lang.reflect.Method

class UnStickyLiveData<T> : MutableLiveData<T>() {


    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Must come first: this call creates the wrapper and stores it in mObservers, where the
        // reflection below looks it up.
        super.observe(owner, observer)
        val field: Field = LiveData::class.java.getDeclaredField("mObservers")
        field.isAccessible = true
        val obj: Any = field.get(this)
        val getMethod: Method = obj.javaClass.getDeclaredMethod("get", Any::class.java)
        getMethod.isAccessible = true
        val entry: Map.Entry<*, *> = getMethod.invoke(obj, observer) as Map.Entry<*, *>
        val wrapper = entry.value!!
        // getDeclaredField throws NoSuchFieldException when the field is absent; the null check
        // only covers a missing superclass.
        val mLastVersion: Field? = wrapper.javaClass.superclass?.getDeclaredField("mLastVersion")
        if (mLastVersion != null) {
            mLastVersion.isAccessible = true
        }
        val mVersion: Field = LiveData::class.java.getDeclaredField("mVersion")
        mVersion.isAccessible = true
        val mVersionValue: Any = mVersion.get(this)
        if (mLastVersion != null) {
            mLastVersion.set(wrapper, mVersionValue)
        }
    }
}
