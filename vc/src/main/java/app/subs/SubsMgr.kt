/*
 * Singleton holding subscription state: it loads VIP plan info into LiveData, cached rows first
 * and then the server, keeps per-user flags and diamond amounts, and sends purchase orders to the
 * server for checking. Screens read vipInfoLiveData to decide availability and privileges. When
 * that info is empty, openSubs fetches it first, so SubsActivity starts only after it has arrived.
 */
package app.subs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.launchRequest
import app.im.message.safeSetValue
import app.im.user.config.VcConfig
import app.image.MMKVProperty
import app.user.info.UserInfoMgr
import com.obnotro.common.base.BaseActivity
import com.obnotro.subs.SubsActivity
import com.obnotro.vc.bean.SubsHeader
import com.obnotro.vc.bean.SubsResponse
import com.obnotro.vc.bean.SubscriptionBody
import com.obnotro.vc.bean.SubscriptionOrder
import com.obnotro.vc.bean.VipInfo
import com.obnotro.vc.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubsMgr {

    /**
     * Detached jobs, such as re-checks, reports and cache writes, run here on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    val subsApi = ServiceFactory.getService<ApiService>()

    val vipInfoLiveData = MutableLiveData<List<VipInfo>>()
    val isVipLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<String>()

    var isFirstShow by MMKVProperty.ofUser("KEY_FIRST_SHOW_SUBS", true)
    var isFirstSuccess by MMKVProperty.ofUser("KEY_FIRST_SUBS_SUCCESS", true)

    var weekSubsAmountDiamond by MMKVProperty.ofUser("SUBS_DIAMOND_SEND_3", 400)
    var monthSubsAmountDiamond by MMKVProperty.ofUser("SUBS_DIAMOND_SEND_2", 850)
    var yearSubsAmountDiamond by MMKVProperty.ofUser("SUBS_DIAMOND_SEND_1", 2350)

    companion object {
        // The JvmName rename keeps this getter from clashing with getInstance() below on the JVM;
        // both return the same lazy instance.
        @get:JvmName("lazyInstance")
        val instance: SubsMgr by lazy { SubsMgr() }
        @JvmStatic fun getInstance() = instance
    }

    /**
     * Unknown ids give 0; for example, "com.video.andr.year" gives yearSubsAmountDiamond, which is
     * 2350 unless another value was stored for the user.
     */
    fun getDiamondBySku(sku: String): Int {
        return when (sku) {
            "com.video.andr.week" -> weekSubsAmountDiamond
            "com.video.andr.month" -> monthSubsAmountDiamond
            "com.video.andr.year" -> yearSubsAmountDiamond
            else -> 0
        }
    }

    suspend fun submitOrder(
        context: Context,
        orderId: String,
        purchaseToken: String,
        productId: String
    ): SubsResponse {
        // The order carries the calling app's package name and a default SubsHeader, and the API
        // response goes back unchanged to the suspending caller.
        val body = SubscriptionBody(
            subscription = SubscriptionOrder(
                orderId = orderId,
                token = purchaseToken,
                packageName = context.packageName,
                productId = productId
            ), phead = SubsHeader()
        )
        return subsApi.submitSubscription(body)
    }

    /** Re-submits the purchases stored on this device that were not verified yet. */
    fun checkSubs(context: Context) {
        scope.launch { CheckSubsCoroutine(this@SubsMgr, context) }
    }

    /** Posts a new subscription order and verifies it with Google; callback runs once it ends. */
    fun orderVerificationCoroutine(context: Context, orderId: String, token: String, productId: String, callback: (() -> Unit)?) {
        launchRequest(
            { OrderVerificationCoroutine(this, context, orderId, token, productId) },
            PostOrderCallback(context, orderId, token, productId, this, callback),
            PostOrderFailCallback(this, orderId, token, productId, callback)
        )
    }

    fun reportOrder(orderId: String, purchaseToken: String, productId: String) {
        // Detached on the IO scope, so the caller neither waits for the report nor sees its
        // result.
        scope.launch {
            subsVerifyErrorCoroutine(orderId, purchaseToken, productId)
        }
    }

    fun getVipInfo(onSuccess: (() -> Unit)? = null) {
        launchRequest({
            // show cached vip info before the request returns
            val list = AppDatabase.getInstance().getVipInfoDao().getAll()
            if (list.isNotEmpty()) {
                vipInfoLiveData.safeSetValue(list)
            }
            subsApi.getVips()
        }, { response ->
            if (response == null) return@launchRequest
            // The cache write runs separately on the IO scope while the list is published at once;
            // onSuccess runs only for a non-null response.
            scope.launch {
                saveVipInfoCoroutine(response.list)
            }
            vipInfoLiveData.safeSetValue(response.list)
            onSuccess?.invoke()
        })
    }

    /** Fetches the diamonds each plan gives (/subscription/get_skus) into the per-user amounts. */
    fun getSubsInfo() = launchRequest({ getSubsInfoCoroutine(this) }, SubsInfoCallback(this))

    fun hasSpecialPrivilege(): Boolean {
        // False when the info, its first entry or its privilege list is missing.
        return vipInfoLiveData.value?.getOrNull(0)?.privilege?.contains(6) == true
    }

    fun isSubsAvailable(): Boolean {
        // When resolveRestrict() is true, no further check is made.
        if (VcConfig.getInstance().resolveRestrict()) return true
        val hasExposure =
            vipInfoLiveData.value?.firstOrNull()?.privilege?.contains(1) == true
        // Otherwise privilege 1 on the first VipInfo is required, and the answer then comes from
        // checkIsVip, which also refreshes isVipLiveData.
        if (!hasExposure) return false
        return checkIsVip()
    }

    fun checkIsVip(): Boolean {
        val isVip = UserInfoMgr.getInstance().userProfile.value?.isVip == true
        // Set only when the value changes, so observers see no repeated value; a missing profile
        // counts as not VIP.
        if (isVipLiveData.value != isVip) {
            isVipLiveData.safeSetValue(isVip)
        }
        return isVip
    }

    fun openSubs(context: Context, type: Int) {
        // Missing or empty info is fetched first, with a loading indicator shown only when the
        // context is a BaseActivity.
        if (vipInfoLiveData.value.isNullOrEmpty()) {
            if (context is BaseActivity) {
                context.showLoading()
            }
            getVipInfo {
                if (context is BaseActivity) {
                    context.dismissLoading()
                }
                SubsActivity.start(context, type)
            }
        } else {
            SubsActivity.start(context, type)
        }
    }
}
