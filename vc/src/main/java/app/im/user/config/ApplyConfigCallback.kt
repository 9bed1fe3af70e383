/*
 * Applies a fetched AppConfig to a VcConfig. Prices, feature flags and the review flag are written
 * into the owner's properties, with a built-in default wherever the server sends null. The three
 * diamond prices are also copied into PriceInfo, which WalletManager reads to deduct pending
 * spends. It posts the restriction and Facebook-login LiveData, and initialises FaceMaskManager
 * last, after maskFunction is set.
 */
package app.im.user.config

import app.chat.room.controller.DeviceInfo
import app.chat.room.controller.PriceInfo
import app.face.FaceMaskManager
import app.im.message.CommonUtils
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.AppConfig
import org.json.JSONObject

class ApplyConfigCallback(private val owner: VcConfig) : (AppConfig) -> Unit {
    override fun invoke(config: AppConfig) {
        owner.hasConfig = true
        // A null from the server falls back to 40, matching the property's own default.
        owner.perMinuteVideoDiamonds = (config.perMinuteChatDiamonds
            ?: 40).toFloat()
        owner.perMinuteMatchDiamonds = (config.perMinuteMatchDiamonds
            ?: 40).toFloat()
        owner.perMinuteMessageDiamonds = (config.perMessageConsumedDiamonds
            ?: 8).toFloat()
        owner.perMatchGenderDiamonds = (config.perMatchGenderDiamonds
            ?: 10).toFloat()

        owner.maskFunction = config.maskFunction.toBoolean()
        owner.withdrawShow = config.withdrawalSwitch.toBoolean()
        owner.showReduction =
            config.showReduction ?: 3

        // Copies the three message, video and match prices into PriceInfo for wallet calculations.
        val priceInfo = PriceInfo.INSTANCE
        priceInfo.priceSend = owner.perMinuteMessageDiamonds
        priceInfo.priceAgora = owner.perMinuteVideoDiamonds
        priceInfo.priceMatchVideo = owner.perMinuteMatchDiamonds

        val reviewVersionJson = config.reviewVersion
        if (reviewVersionJson != null) {
            // JSONObject throws if the text is not JSON or has no integer "android" field.
            val currentVersion =
                JSONObject(reviewVersionJson).getInt("android")
            // A build newer than the reviewed one is restricted, e.g. version code 120 against 118
            // gives true; when reviewVersion is null the stored flag is left unchanged.
            owner.isRestrict =
                DeviceInfo.getVersionCode(BaseApplication.getApplication()) > currentVersion
            // The posted value also folds in the user's audit state through resolveRestrict.
            CommonUtils.postValue(owner.isRestrictLive, owner.resolveRestrict())
        }

        // 是否有facebook登录选项
        owner.hasFacebookLogin = config.loginFacebook.toBoolean()
        CommonUtils.postValue(owner.hasFacebookLive, owner.hasFacebookLogin)

        owner.needNewUserChatGuide = config.newUserGuider.toBoolean()

        owner.videoPriceShow = config.videoPriceShow.toBoolean()

        // Runs after maskFunction has been written, so the mask manager sees the new flag.
        FaceMaskManager.init()

        XLog.d("AppConfigMgr", "isRestrict: ${owner.isRestrict}")
    }
}
