/*
 * Fragment base that builds its view from createView, then runs initView, initEvents and, unless
 * isLazy is set, loadData in onViewCreated. With isLazy true, loadData runs once, on the first
 * onResume. Release work (dismissing the loading dialog, onRelease and EventBus unregistration)
 * goes through release once, triggered by onStop when the fragment is being removed, or otherwise
 * by onDestroy.
 */
package com.obnotro.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obnotro.common.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment @JvmOverloads constructor(val isLazy: Boolean = true) : Fragment() {

    private var released = false

    private var isFirstLoad = true

    private val loadingDialog = lazy { LoadingDialog(requireContext()) }

    fun getLoadingDialog() = loadingDialog.value

    /**
     * Goes through getLoadingDialog, so the dialog is built from requireContext on the first call
     * even if it was never shown.
     */
    fun dismissLoading() {
        if (getLoadingDialog().isShowing) {
            getLoadingDialog().dismiss()
        }
    }

    abstract fun createView(): View

    abstract fun initView(rootView: View)

    open fun initEvents() {}

    abstract fun loadData()

    /**
     * 是否启用 EventBus
     * 默认不启用
     */
    open fun isEventBusEnabled() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        initEvents()
        // A non-lazy fragment loads on every view creation, so a view recreated from the back
        // stack loads again.
        if (!isLazy) {
            loadData()
        }
        if (isEventBusEnabled()) {
            // Registered after initView so subscribers can use the views. If the view is recreated
            // after release, the isRegistered checks in onStop and onDestroy remove the new
            // registration.
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 释放资源，由 onStop（Fragment 被移除时）或 onDestroy 触发，只调用一次
     */
    open fun onRelease() {}

    override fun onDestroy() {
        super.onDestroy()
        if (!released) {
            release()
        } else if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Fragment 被移除时在 onStop 中提前释放资源
     */
    override fun onStop() {
        super.onStop()
        if (isRemoving) {
            if (!released) {
                release()
            } else if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isLazy) {
            return
        }
        if (isFirstLoad) {
            loadData()
            isFirstLoad = false
        }
    }

    fun release() {
        released = true
        dismissLoading()
        onRelease()
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun showLoading() {
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            getLoadingDialog().show()
        }
    }
}
