/*
 * Shows a vertical panel of three permission rows (camera, microphone, location) and hides itself
 * once all three are granted. refreshPermissionState checks each permission through
 * bindPermissionRow, which writes a state code into the row's tag and styles the row, then
 * publishes the combined result to permissionSuccess. Tapping a row goes through onClick to
 * requestPermissions, whose result callback refreshes the rows again and posts permissionChecker
 * to the main handler. The row tags are the shared state: onClick and refreshPermissionState both
 * read them, so the rows must be bound before taps are handled.
 */
package com.obnotro.vc.func.match

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.chat.room.controller.LocationUtil
import app.image.PermissionUtils
import app.image.ResourceUtils
import app.image.ViewUtils
import app.image.setClickListener
import app.image.setStrikeThrough
import app.im.message.CommonUtils
import app.match.callbacks.PermissionRequestTask
import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.vc.databinding.LayoutMatchPermissionBinding

class MatchPermissionLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0), View.OnClickListener {
    /**
     * Stays false until a refresh finds all three rows granted; every refreshPermissionState sets
     * it again, so observers are notified even when the value repeats.
     */
    val permissionSuccess = MutableLiveData<Boolean>(false)//权限是否获取完成
    /**
     * Nullable because onDetachedFromWindow clears it; every use goes through a safe call or a
     * null check, so after detach the rows are skipped.
     */
    var binding: LayoutMatchPermissionBinding? = null
    /**
     * Created in init before the views are bound; it is posted after each request result and
     * removed on detach.
     */
    private val permissionChecker: PermissionRequestTask
    /**
     * Re-reads all permissions into the row tags and views, then derives visibility and
     * permissionSuccess from the tags. It also calls LocationUtil.requestLocation on every call,
     * whether or not location is granted.
     */
    fun refreshPermissionState() {
        binding?.apply {
            bindPermissionRow(Manifest.permission.CAMERA, flCamera, ivCameraGrantBan, tvCameraTip, ResourceUtils.getString(R.string.t_))
            bindPermissionRow(Manifest.permission.RECORD_AUDIO, flMicrophone, ivMicrophoneGrantBan, tvMicrophoneTip, ResourceUtils.getString(R.string.te))
            bindPermissionRow(Manifest.permission.ACCESS_FINE_LOCATION, flLocation, ivLocationGrantBan, tvLocationTip, ResourceUtils.getString(R.string.td))
            // Fine and coarse location share one row, so this second call overwrites what the
            // fine-location call wrote and the row's final tag reflects only the coarse
            // permission. For example, fine denied and coarse granted gives tag "1".
            bindPermissionRow(Manifest.permission.ACCESS_COARSE_LOCATION, flLocation, ivLocationGrantBan, tvLocationTip, ResourceUtils.getString(R.string.td))
        }
        LocationUtil.requestLocation()
        // Only tag "1" counts, so a row in state "2" or "3" keeps the panel visible; with no
        // binding the result is false.
        val allHas = binding != null && binding!!.flCamera.tag == "1" && binding!!.flMicrophone.tag == "1" && binding!!.flLocation.tag == "1"
        permissionSuccess.value = allHas
        // The panel hides only when every row is granted, and shows again if a later refresh finds
        // a permission revoked.
        visibility = if (!allHas) View.VISIBLE else View.GONE
    }

    /**
     * Asks for the given permissions unless the row's tag says they are already granted. The
     * context must be a FragmentActivity, since it is cast to Activity and FragmentActivity here.
     * Whether the request counts as always denied is judged from the first permission alone, and
     * only if the permissions were requested before: after an earlier request, a false rationale
     * answer means the system will no longer show the prompt.
     */
    @SuppressLint("NewApi")
    fun requestPermissions(permissions: List<String>, tag: String) {
        if (tag == "1") {
            return
        }
        var isAlwaysDenied = false
        if (PermissionUtils.hasRequestedBefore(permissions)) {
            isAlwaysDenied = !(context as Activity).shouldShowRequestPermissionRationale(permissions[0])
        }
        PermissionUtils.requestPermissions(
            context as FragmentActivity, permissions, isAlwaysDenied = isAlwaysDenied
        ) { list: List<String> ->
            refreshPermissionState()
            // Statistics are reported only for the location row's request; an empty result list
            // reports "1", otherwise "0".
            if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                StatisticsReporter.reportWithDefaults("t000_auth_location", if (list.isEmpty()) "1" else "0")
            }
            // Posted rather than run inline, so the task runs on a later main-thread pass after
            // the rows above have been refreshed.
            ViewUtils.mainHandler.post(permissionChecker)
        }
    }

    // Row tag: "1" granted, "2" not granted yet, "3" permanently denied
    fun bindPermissionRow(permission: String, layout: FrameLayout, icon: ImageView, tip: TextView, tipStr: String) {
        // Below API 23 ruleBan stays false, so every row shows as granted without a check.
        var ruleBan = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.hasPermission(context, permission)) {
                ruleBan = false
            } else ruleBan = true
        }
        if (ruleBan) {
            // A denied permission goes to state "3" only if it was requested before and no
            // rationale is offered; a never-requested permission always lands in state "2". If the
            // context is not an Activity, the rationale check counts as false, so any previously
            // requested permission becomes "3".
            val needGoSetting = PermissionUtils.hasRequestedBefore(CommonUtils.listOf(permission))
            if (needGoSetting && !(context is Activity && (context as Activity).shouldShowRequestPermissionRationale(permission))) {
                tip.text = ResourceUtils.getString(R.string.kg)
                tip.setTextColor(ResourceUtils.getColor(R.color.c3))
                tip.setStrikeThrough(true)
                layout.tag = "3"
                icon.setImageDrawable(ResourceUtils.getDrawable(if (needGoSetting) R.drawable.rm else R.drawable.rm))
                return
            }
            // Still askable: the caller's tip text and normal styling are set again, since the
            // same row may be rebound from state "3" or "1".
            tip.text = tipStr
            tip.setTextColor(ResourceUtils.getColor(R.color.bk))
            tip.setStrikeThrough(false)
            layout.tag = "2"
            // Both cases here are state "2", but the icon tells apart a permission requested
            // before (rm) from one never requested (tp).
            icon.setImageDrawable(ResourceUtils.getDrawable(if (needGoSetting) R.drawable.rm else R.drawable.tp))
            return
        }
        // Granted: every styling property is set explicitly because the same views are rebound on
        // each refresh.
        icon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.si))
        tip.text = ResourceUtils.getString(R.string.t_)
        tip.setTextColor(ResourceUtils.getColor(R.color.bk))
        tip.setStrikeThrough(false)
        layout.tag = "1"
    }

    /**
     * Each row passes its current tag so requestPermissions can skip granted rows. The tag is only
     * a String once refreshPermissionState has bound the rows; before that the cast fails. Clicks
     * on any other view, including the panel itself, do nothing.
     */
    override fun onClick(v: View) {
        if (v === binding?.flCamera) {
            requestPermissions(CommonUtils.listOf(Manifest.permission.CAMERA), v.tag as String)
        } else if (v === binding?.flMicrophone) {
            requestPermissions(
                CommonUtils.listOf(Manifest.permission.RECORD_AUDIO),
                v.tag as String
            )
        } else if (v === binding?.flLocation) {
            // Both location permissions are requested together, matching the shared row.
            requestPermissions(
                listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                v.tag as String
            )
        }
    }

    /**
     * Looks up each required child in the order listed and throws NullPointerException naming the
     * first one missing. A layout that lacks a view therefore fails at construction rather than on
     * first use.
     */
    private fun bindViews(rootView: View): LayoutMatchPermissionBinding {
        val flCamera: FrameLayout? = rootView.findViewById<FrameLayout?>(R.id.kg)
        return if (flCamera == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(R.id.kg)
                )
            )
        } else {
            val flLocation: FrameLayout? = rootView.findViewById<FrameLayout?>(R.id.kw)
            if (flLocation == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.resources.getResourceName(R.id.kw)
                    )
                )
            } else {
                val flMicrophone: FrameLayout? = rootView.findViewById<FrameLayout?>(R.id.ky)
                if (flMicrophone == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(R.id.ky)
                        )
                    )
                } else {
                    val ivCameraGrantBan: ImageView? = rootView.findViewById<ImageView?>(R.id.nq)
                    if (ivCameraGrantBan == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.nq)
                            )
                        )
                    } else {
                        val ivLocationGrantBan: ImageView? =
                            rootView.findViewById<ImageView?>(R.id.pc)
                        if (ivLocationGrantBan == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    rootView.resources.getResourceName(R.id.pc)
                                )
                            )
                        } else {
                            val ivMicrophoneGrantBan: ImageView? =
                                rootView.findViewById<ImageView?>(R.id.pm)
                            if (ivMicrophoneGrantBan == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        rootView.resources.getResourceName(R.id.pm)
                                    )
                                )
                            } else {
                                val tvCameraTip: TextView? = rootView.findViewById<TextView?>(R.id.a44)
                                if (tvCameraTip == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            rootView.resources.getResourceName(R.id.a44)
                                        )
                                    )
                                } else {
                                    val tvLocationTip: TextView? =
                                        rootView.findViewById<TextView?>(R.id.a7j)
                                    if (tvLocationTip == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                rootView.resources.getResourceName(R.id.a7j)
                                            )
                                        )
                                    } else {
                                        val tvMicrophoneTip: TextView? =
                                            rootView.findViewById<TextView?>(R.id.a7q)
                                        if (tvMicrophoneTip == null) {
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    rootView.resources.getResourceName(R.id.a7q)
                                                )
                                            )
                                        } else
                                            LayoutMatchPermissionBinding(
                                                rootView,
                                                flCamera,
                                                flLocation,
                                                flMicrophone,
                                                ivCameraGrantBan,
                                                ivLocationGrantBan,
                                                ivMicrophoneGrantBan,
                                                tvCameraTip,
                                                tvLocationTip,
                                                tvMicrophoneTip
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removing the pending task keeps it from running against a detached view. Clearing binding
     * makes later refreshes skip the rows and report false.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewUtils.mainHandler.removeCallbacks(permissionChecker)
        binding = null
    }

    companion object {
        const val defaultFlags = 0
    }

    /**
     * Order matters: permissionChecker must exist before any click can reach requestPermissions,
     * and binding must be set before the click listeners are attached through it.
     */
    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        setBackgroundColor(ResourceUtils.getColor(R.color.bq))
        permissionChecker = PermissionRequestTask(this)
        // Inflating with this as the parent attaches the layout's children to this view and
        // returns this view itself.
        val rootView = LayoutInflater.from(context).inflate(R.layout.g5, this)
        binding = bindViews(rootView)
        // Since rootView is this panel, setting a listener makes the whole panel clickable. Taps
        // that miss the rows are consumed here instead of reaching views behind it.
        rootView.setOnClickListener(this)
        binding?.flCamera?.setClickListener(this)
        binding?.flMicrophone?.setClickListener(this)
        binding?.flLocation?.setClickListener(this)
    }
}
