/*
 * Gathers the app's endpoints, keys and SDK identifiers into nested singleton objects, with each
 * value fetched once from NativeKeyStore. Most service URLs are a base fetched from the store with
 * the shared appUrl appended, so they all end with the same suffix. Kotlin initializes each nested
 * object the first time it is accessed. A group's native lookups therefore run only when one of
 * its fields is first read, and that read also initializes ApiConfig, which fetches appUrl.
 */
package app.beauty.util

import com.obnotro.common.key.NativeKeyStore

object ApiConfig {
    /**
     * This is the shared suffix for the grouped URLs. It is read once, when ApiConfig is
     * initialized, so later changes in the store are not seen.
     */
    val appUrl = NativeKeyStore.getAPPURL()

    //网络配置
    object HttpConfig {
        val httpBaseUrl = NativeKeyStore.getHttpBaseURL() + appUrl
        // This is built from httpBaseUrl, so it carries the appUrl suffix behind the https scheme.
        val httpsBaseUrl = "https://$httpBaseUrl"
        val httpBaseKey = NativeKeyStore.getHttpBaseKey()
        val httpBaseDes = NativeKeyStore.getHttpBaseDes()
        val httpBaseSecret = NativeKeyStore.getHttpBaseSecret()
        val httpPayDes = NativeKeyStore.getHttpPayDes()
        val httpPaySign = NativeKeyStore.getHttpPaySign()
        val httpPayClientId = NativeKeyStore.getHttpPayClientId()
        val httpTranslateDesKey = NativeKeyStore.getHttpTranslateDesKey()
        val httpTranslateSign = NativeKeyStore.getHttpTranslateSign()
        val httpGoogleSubsDes = NativeKeyStore.getHttpGoogleSubsDes()
        val httpGoogleSubsSign = NativeKeyStore.getHttpGoogleSubsSign()
        val httpSocialUrl = NativeKeyStore.getHttpSOCIALURL()+appUrl
        val httpPayUrl = NativeKeyStore.getHttpPayURL() + appUrl
        // Unlike most URLs here, httpFbUrl, httpActivityUrl and nsHost are used as fetched, with
        // no appUrl suffix.
        val httpFbUrl = NativeKeyStore.getHttpFBURL()
        val httpActivityUrl = NativeKeyStore.getHttpActivityURL()
        val httpGoogleSubsUrl = NativeKeyStore.getHttpGoogleSubsURL()+appUrl
        val httpTransactionUrl = NativeKeyStore.getHttpTransactionURL() + appUrl
        val httpTranslateUrl = NativeKeyStore.getHttpTranslateURL() + appUrl
        val httpAccountUrl = NativeKeyStore.getHttpAccountURL() + appUrl
        val httpAccountCid = NativeKeyStore.getHttpAccountCID()
        val httpAccountCSecret = NativeKeyStore.getHttpAccountCSecret()
        val httpAccountSign = NativeKeyStore.getHttpAccountSign()
        val httpAccountSecret = NativeKeyStore.getHttpAccountSecret()
    }

    //第三方SDK参数配置
    object ThirdPartyKeys {
        //im appkey
        val imAppKey = NativeKeyStore.getIMAPP()

        //互动直播appId
        val agoraAppId = NativeKeyStore.getAgoraAppId()
        
        //鉴权
        val agoraAppSecret = NativeKeyStore.getAgoraAppSecret()
    }

    object PinHolder {
        /**
         * The value is held as a CharArray rather than a String.
         */
        val PIN = "111".toCharArray()
    }


    object StatisticConfig {
        val afKey = NativeKeyStore.getAFKey()
        val httpVerUrl = NativeKeyStore.getHttpVerURL() + appUrl
        val httpVerKey = NativeKeyStore.getHttpVerKey()
        val httpVerSecret = NativeKeyStore.getHttpVerSecret()
        val httpVerDes = NativeKeyStore.getHttpVerDes()
        val statisticUrl = NativeKeyStore.getStatisticURL()+appUrl
        val statisticId = NativeKeyStore.getStatisticID()
        val statisticToken = NativeKeyStore.getStatisticToken()
        val nsHost = NativeKeyStore.getNSHost()
    }


}
