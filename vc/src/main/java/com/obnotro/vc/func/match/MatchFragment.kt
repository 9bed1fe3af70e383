/*
 * Runs the match start screen: a camera preview inside the start button, a beauty panel, a mask
 * popup, banners and gender and region filters. Clicks lead to matching, subscription, recharge
 * and profile screens. Observer helper classes registered in loadData and initView receive the
 * fragment or its binding and push profile, wallet, VIP, region and mask state back into it. The
 * lifecycle callbacks pause or resume the RTC audio engine based on three things: the permission
 * layout's permissionSuccess value, whether local video is running, and mRecordReturn. Click
 * handlers set mRecordReturn before opening another screen, and onResume clears it. binding exists
 * only between createView and onDestroyView, so most access uses safe calls.
 */
package com.obnotro.vc.func.match

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupWindowCompat

import app.agora.call.DeductionUtil
import app.agora.call.UserAgoraManager
import app.agora.call.state.CallStateManager
import app.agora.event.FloatShowEvent
import app.banner.BannerCallback
import app.banner.fetchBanner
import app.banner.BannerOption
import app.face.FaceMaskManager
import app.im.message.CommonUtils
import app.im.session.WalletManager
import app.im.user.config.VcConfig
import app.image.GradientTextRunnable
import app.image.MMKVProperty
import app.image.ResourceUtils
import app.image.ViewUtils
import app.image.WindowUtils
import app.image.setClickListener
import app.image.setVisible
import app.match.callbacks.MatchAvatarVisibilityObserver
import app.match.callbacks.MatchCoinBalanceObserver
import app.match.callbacks.MatchCountObserver
import app.match.callbacks.MatchAreaListObserver
import app.match.callbacks.MatchPermissionClickRunnable
import app.match.callbacks.MatchPopupDismissListener
import app.match.callbacks.MatchProfileObserver
import app.match.callbacks.MatchRegionObserver
import app.match.callbacks.MatchSignalObserver
import app.match.callbacks.MatchStatusObserver
import app.match.callbacks.MatchSuccessObserver
import app.recommend.RecommendManager
import app.render.VideoChatImpl
import app.statistics.StatisticsReporter
import app.subs.SubsMgr
import app.user.info.UserInfoMgr

import com.video.andr.R
import com.obnotro.common.base.BaseFragment
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.databinding.FragmentMatchBinding
import com.obnotro.vc.databinding.LayoutMaskHoriztonBinding
import com.obnotro.vc.func.main.MainActivity
import com.obnotro.vc.func.userprofile.UserProfileActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One onClick serves both the page views and the popup's mask buttons, telling them apart by
 * comparing view identity.
 */
class MatchFragment : BaseFragment(true),View.OnClickListener {
    /**
     * Set in createView and nulled in onDestroyView; calls that arrive outside that window see
     * null and mostly do nothing.
     */
    var binding: FragmentMatchBinding? = null
    /**
     * Holds the last mask popup, used to check isShowing and to dismiss it; each time the mask
     * button opens it, a new instance replaces it.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Content of the current mask popup; onClick compares clicked views against its startMask and
     * endMask.
     */
    var maskBinding: LayoutMaskHoriztonBinding? = null
    /**
     * Local preview currently attached inside ivStart, or null when none is attached.
     */
    var renderView: TextureView? = null
    /**
     * Guards the one-time RTC engine and beauty panel setup in loadData; onCreate and
     * onDestroyView reset it so a recreated view repeats that setup.
     */
    var mInited = false;

    
    //页面切换（条件弹窗等）时，onPause不暂停音频引擎
    var mRecordReturn = false;

    override fun isEventBusEnabled(): Boolean = true

    override fun loadData() {
        // 注册Match状态观察者
        MatchManager.getInstance().gender.observe(this, MatchStatusObserver(this))
        MatchManager.getInstance().region.observe(this,MatchRegionObserver(this))
        SubsMgr.getInstance().isVipLiveData.observe(this, MatchAvatarVisibilityObserver(this))
        RecommendManager.getInstance().appAreas.observe(this, MatchAreaListObserver(this))
        // Banner slot 1010 is fetched. An empty list hides bannerView; otherwise items are shown
        // at 300 by 87.5 dp with 4 dp left and right spacing.
        CommonUtils.loadBanners(
            { fetchBanner(1010) },
            BannerCallback { banners ->
                if (banners.isEmpty()) {
                    binding?.bannerView?.visibility = View.GONE
                } else {
                    binding?.bannerView?.visibility = View.VISIBLE
                    binding?.bannerView?.show(
                        banners,
                        ViewGroup.MarginLayoutParams(ViewUtils.dpToPx(300F).toInt(), ViewUtils.dpToPx(87.5F).toInt()),
                        Rect(ViewUtils.dpToPx(4F).toInt(), 0, ViewUtils.dpToPx(4F).toInt(), 0),
                        1,
                        BannerOption(false, true, true)
                    )
                }
            }
        )
        // permissionSuccess belongs to the permission layout inside the binding, so if binding is
        // null here no success observer is registered.
        binding?.permissionLayout?.permissionSuccess?.observe(this, MatchSuccessObserver(this))

        // ivPlug and ivMask become visible here, while initView sets both GONE; which state wins
        // depends on which method runs last.
        if (!mInited) {
            mInited = true
            UserAgoraManager.getInstance().initRtcEngine(false)
            val renderer = VideoChatImpl.getInstance().beautyRenderer
            // Without a beauty renderer the panel gets no module manager, but ivPlug is still
            // shown.
            if (renderer != null) {
                binding?.faceUnityView?.setModuleManager(renderer)
                binding?.faceUnityView?.setShouldShowCompare(true)
            }
            binding?.ivPlug?.visibility = View.VISIBLE
            binding?.ivMask?.setVisible(VcConfig.getInstance().maskFunction)//是否显示美颜
        }
    }

    /**
     * Observers here use viewLifecycleOwner, so they detach with the view; those in loadData are
     * tied to the fragment itself.
     */
    override fun initView(view: View) {
        binding?.apply {
            (vStatusBar.layoutParams as ConstraintLayout.LayoutParams).topMargin += WindowUtils.getStatusBarHeight()
            UserInfoMgr.getInstance().userProfile.observe(viewLifecycleOwner, MatchProfileObserver(this, this@MatchFragment))
            WalletManager.diamondBalanceLive.observe(viewLifecycleOwner, MatchCountObserver(this))
            FaceMaskManager.flagsLiveData.observe(viewLifecycleOwner, MatchSignalObserver(this@MatchFragment))

            ivPlug.visibility = View.GONE
            ivMask.visibility = View.GONE

            //渐变字体
            tvGuide.post(GradientTextRunnable(tvGuide,intArrayOf(ResourceUtils.getColor(R.color.jh),ResourceUtils.getColor(R.color.c9))))
            //免费聊天引导
            val userProfile = UserInfoMgr.getInstance().userProfile.value
            // The free chat observer is attached only when a profile is already loaded, its gender
            // is 0 and resolveRestrict returns false; a profile that is still null skips it.
            if (userProfile != null && userProfile.gender == 0 && !VcConfig.getInstance().resolveRestrict()) {
                DeductionUtil.freeChatLiveData.observe(viewLifecycleOwner, MatchCoinBalanceObserver(this, this@MatchFragment));
            }
            //listener
            ivGetVip.setOnClickListener(this@MatchFragment);
            ivStart.setOnClickListener(this@MatchFragment); //开始匹配
            ivHead.setOnClickListener(this@MatchFragment);//头像
            ivPlug.setOnClickListener(this@MatchFragment); //美颜
            ivMask.setOnClickListener(this@MatchFragment);
            tvGetCount.setOnClickListener(this@MatchFragment);
            llRecharge.setOnClickListener(this@MatchFragment);
            llGender.setClickListener(this@MatchFragment)
            llRegion.setClickListener(this@MatchFragment)
            vBeautyClose.setOnClickListener(this@MatchFragment)
        }

        // Reports a page view each time the view is set up.
        StatisticsReporter.reportWithDefaults("f000_page_match");
    }

    override fun createView(): View {
        binding = FragmentMatchBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Hides the filter bar while the float event is 1 or 2, matching the call status 1..2 check in
     * refreshFilterLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun floatShowEvent(floatShowEvent: FloatShowEvent) {
        binding?.llFilter?.setVisible((genderEnabled || regionEnabled) && floatShowEvent.event != 1 && floatShowEvent.event != 2)
    }

    /**
     * Filter flags read by refreshFilterLayout and floatShowEvent; the defaults show the gender
     * filter only.
     */
    var genderEnabled = true
    var regionEnabled = false
    /**
     * Example: with both flags true, the divider shows and the bar takes 0.915 of the parent
     * width; with only gender true, the divider hides and the width is 0.456. The bar is hidden
     * when both flags are false or the call status is 1 or 2.
     */
    fun refreshFilterLayout() {
        binding?.llGender?.setVisible(genderEnabled)
        binding?.llRegion?.setVisible(regionEnabled)
        binding?.llFilter?.setVisible((genderEnabled || regionEnabled) && !(CallStateManager.getInstance().status in 1..2))
        binding?.vFilterDivider?.setVisible(genderEnabled && regionEnabled)
        (binding?.llFilter?.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = if (genderEnabled && regionEnabled) 0.915f else 0.456f
    }

    /**
     * 开关视频渲染
     *
     * @param status false 取消渲染， true 开启渲染
     */
    fun toggleRenderView(status: Boolean) {
        binding ?: return // 防止 binding 释放后 Fragment 异常回调
        // Any existing preview is removed first, so a call with true always builds a fresh local
        // view.
        if (renderView != null) {
            binding!!.ivStart.removeAllViews()
            renderView = null
        }
        if (status) {
            if (renderView != null) return
            val userAgoraManager = UserAgoraManager.getInstance()
            val engine = userAgoraManager.rtcEngine
            // If createLocalView returns null, renderView stays null and ivStart stays empty.
            val view = VideoChatImpl.getInstance().createLocalView(requireContext(), engine)
            if (view != null) {
                this.renderView = view
                binding!!.ivStart.addView(view)
            }
        }
    }

    override fun onClick(v: View) {
        // startMask clears all mask flags through reset, endMask adds FLAG_MASK, and both close
        // the popup.
        if(v == maskBinding?.startMask) {
            FaceMaskManager.reset()
            popupWindow?.dismiss()
        } else if(v == maskBinding?.endMask) {
            FaceMaskManager.addFlags(FaceMaskManager.FLAG_MASK)
            popupWindow?.dismiss()
        } else if (v == binding?.ivGetVip) {
            SubsMgr.getInstance().openSubs(requireContext(), 8)  //点击VIP标志，进入高级会员订阅页
        } else if (v == binding?.ivStart) {     //点击开始匹配按钮
            // matchClick is persisted, so the rule dialog appears only on the first start tap ever
            // and matching begins from its callback; later taps start mode 1 directly.
            if (!matchClick) {
                MatchRuleDialog(requireContext()) { MatchingActivity.start(requireContext(), 1) }.show()
                matchClick = true
            } else {
                MatchingActivity.start(requireContext(), 1)
            }
        } else if (v == binding?.ivHead) {
            UserProfileActivity.start(requireActivity(), 0, UserInfoMgr.getInstance().userProfile.value)
        } else if (v == binding?.ivPlug) {      //点击插头，展开美颜面板
            binding?.tvGuide?.visibility = View.GONE
            binding?.vBeautyClose?.visibility = View.VISIBLE
            binding?.faceUnityView?.visibility = View.VISIBLE
            (requireActivity() as MainActivity).translateTabLayout(1f)
        } else if (v == binding?.ivMask) {      //点击魔法棒，弹出面具选项
            // An open popup blocks reopening. Otherwise a new popup and maskBinding are built and
            // shown above ivPlug, aligned right, with offsets of 8 and 4.
            if (popupWindow?.isShowing == true) return
            popupWindow?.dismiss()
            binding!!.ivMask.setImageResource(R.drawable.sr)
            popupWindow = PopupWindow(requireContext()).apply {
                maskBinding = LayoutMaskHoriztonBinding.inflate(layoutInflater)
                maskBinding!!.startMask.setOnClickListener(this@MatchFragment)
                maskBinding!!.endMask.setOnClickListener(this@MatchFragment)
                setContentView(maskBinding!!.root)
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(ColorDrawable(Color.parseColor("#00FFFFFF")))
                setOnDismissListener(MatchPopupDismissListener.INSTANCE)
                PopupWindowCompat.showAsDropDown(this, binding!!.ivPlug, ViewUtils.dpToPxWithContext(8f), ViewUtils.dpToPxWithContext(4f), Gravity.TOP or Gravity.RIGHT)
            }
        } else if (v == binding?.tvGetCount) {           //进入VIP页
            SubsMgr.getInstance().openSubs(requireContext(), 2)
        } else if (v == binding?.vBeautyClose) {
            binding?.tvGuide?.visibility = View.VISIBLE
            binding?.vBeautyClose?.visibility = View.GONE
            binding?.faceUnityView?.visibility = View.GONE
            (requireActivity() as MainActivity).translateTabLayout(0f)
        } else if (v == binding?.llRecharge) {
            // Setting mRecordReturn before leaving keeps onPause from pausing the audio engine
            // while the purchase screen covers this one.
            mRecordReturn = true
            BuyDialogActivity.start(requireActivity(), "1")
        } else if (v == binding?.llGender) {
            // The first dialog callback flags a screen switch; the second starts matching in mode
            // 2.
            SelectGenderDialog(requireContext(), { mRecordReturn = true }, { MatchingActivity.start(requireContext(), 2) }, { }).show()
        } else if (v == binding?.llRegion) {
            // Confirming the region starts matching in mode 3; the VIP callback flags a screen
            // switch.
            SelectRegionDialog(requireContext())
                .apply { onConfirmCallback = {
                    MatchingActivity.start(requireContext(), 3) }
                    onVipCallback = { mRecordReturn = true }
            }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInited = false
    }

    /**
     * The preview is removed before binding is dropped, so renderView never refers to a view from
     * a destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mInited = false
        binding?.ivStart?.removeAllViews()
        renderView = null
        binding = null
    }

    /**
     * Audio is paused only when no screen switch is flagged and local video has not started.
     */
    override fun onPause() {
        super.onPause()
        if (!mRecordReturn) {
            if (!UserAgoraManager.getInstance().isLocalVideoStarted) {
                UserAgoraManager.getInstance().pauseAudioEngine()
            }
        }
    }

    /**
     * Both flags are stored globally through MMKV, so they keep their values across fragment
     * instances.
     */
    var requestPermission: Boolean by MMKVProperty.ofGlobal("KEY_MATCH_PERMISSION", false)
    var matchClick: Boolean by MMKVProperty.ofGlobal("KEY_MATCH_CLICK", false)

    override fun onResume() {
        super.onResume()
        // The permission prompt is posted once, and the flag is saved right away, so later resumes
        // never post it again.
        if (!requestPermission) {
            binding?.permissionLayout?.post(MatchPermissionClickRunnable(this))
            requestPermission = true
        }
        // Audio resumes only when permissionSuccess is true; a null or false value pauses it.
        if (binding?.permissionLayout?.permissionSuccess?.value == true) {
            UserAgoraManager.getInstance().resumeAudioEngine()
        } else {
            UserAgoraManager.getInstance().pauseAudioEngine()
        }
        // Cleared on each resume, so a flagged screen switch affects only the next pause and start
        // cycle.
        mRecordReturn = false
    }

    /**
     * Unlike onPause, this pauses audio whether or not mRecordReturn is set, unless local video
     * has started.
     */
    override fun onStop() {
        super.onStop()
        if (!UserAgoraManager.getInstance().isLocalVideoStarted) {
            UserAgoraManager.getInstance().pauseAudioEngine()
        }
    }

    override fun onStart() {
        super.onStart()
        // Without permission, the preview is removed and the permission state refreshed. With
        // permission, audio resumes here only after a flagged screen switch, and only while the
        // parent fragment is visible.
        if (binding?.permissionLayout?.permissionSuccess?.value != true) {
            toggleRenderView(false)
            binding?.permissionLayout?.refreshPermissionState()
        } else {
            if (mRecordReturn && parentFragment?.isVisible == true) UserAgoraManager.getInstance().resumeAudioEngine()
        }
    }
}
