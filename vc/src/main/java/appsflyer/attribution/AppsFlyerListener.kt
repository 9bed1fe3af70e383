/*
 * Receives AppsFlyer attribution callbacks and logs every key/value pair it is given. It turns
 * conversion data into a utm-style query string, a numeric channel code and a normalized media
 * source. Both the success and the failure conversion paths forward to whatever
 * AttributionCallback CallbackHolder holds at that moment; if none is set, the result is dropped.
 * App-open attribution and attribution failures are only logged.
 */
package appsflyer.attribution

import android.text.TextUtils
import com.appsflyer.AppsFlyerConversionListener
import com.obnotro.common.XLog

class AppsFlyerListener : AppsFlyerConversionListener {


    override fun onAppOpenAttribution(data: MutableMap<String, String>) {

        data.apply {
            this.forEach {
                XLog.debug("AppsflyerSDK", "onAppOpen_attribute: ${it.key} = ${it.value}")
            }
        }

    }

    override fun onAttributionFailure(error: String?) {
        XLog.error("AppsflyerSDK", "error onAttributionFailure :  $error")
    }

    /**
     * A conversion failure still notifies the callback, with null for every argument. This is the
     * same shape a success with null data produces.
     */
    override fun onConversionDataFail(error: String?) {
        XLog.error("AppsflyerSDK", "error onAttributionFailure :  $error")
        CallbackHolder.callback?.onConversionResult(
            null,
            null,
            null,
            null
        )
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {


        data?.forEach {
            XLog.debug("AppsflyerSDK", "conversion_attribute:  ${it.key} = ${it.value}")
        }
        // When data is null, result stays null and the callback below receives four nulls.
        val result = data?.let {

            val is_first = (it[""] as? Boolean) ?: false
            // Lowercasing makes the comparisons below case-insensitive. A missing or non-String
            // value becomes null.
            var media_source = ((it["media_source"] as? String)?.toLowerCase())
            var campaign = ((it["campaign"] as? String)?.toLowerCase())
            val agency = ((it["agency"] as? String)?.toLowerCase())
            val af_status = (it["af_status"] as? String)?.toLowerCase()
            var media_source_channel = "0"

            // Branches are tested in order. Example: media_source "GoogleAdWords_int" lowercases
            // to "googleadwords_int" and, with no agency, takes the second branch, giving channel
            // "4" and source "adwords".
            when {
                is_first || TextUtils.equals("facebook", media_source)
                        || TextUtils.equals("facebook ads", media_source)
                        || TextUtils.equals("social facebook", media_source) -> {
                    media_source_channel = if (campaign != null && campaign.startsWith("")) "2" else "3"
                    media_source = ""
                }
                // A missing source with a non-empty agency also takes this branch and gets channel
                // "6". An ad-words source without an agency gets "4".
                TextUtils.equals("adwords", media_source)
                        || TextUtils.equals("googleadwords_int", media_source)
                        || (media_source.isNullOrEmpty() && !agency.isNullOrEmpty()) -> {
                    media_source_channel = if (agency.isNullOrEmpty()) "4" else "6"
                    media_source = "adwords"
                }
                else -> {
                    // Any other non-empty source keeps its lowercased name with channel "1". No
                    // source and no agency becomes "organic" with channel "0".
                    if (!media_source.isNullOrEmpty()) {
                        media_source_channel = "1"
                    } else {
                        media_source = "organic"
                        media_source_channel = "0"
                    }
                }
            }

            // Channel "0" becomes "9" unless af_status is also organic. For example, af_status
            // "Non-organic", or a missing af_status, yields "9".
            if (TextUtils.equals("0", media_source_channel) && !TextUtils.equals("organic", af_status)) {
                media_source_channel = "9"
            }
            // organic 只在 utm 参数中置空，回调中仍返回原值
            val utmMediaSource = if (TextUtils.equals("organic", media_source)) "" else media_source

            // A missing campaign adds nothing after utm_campaign= in the string.
            val campaignTmp = campaign ?: ""

            val adgroup = it["adgroup"] as? String ?: ""
            val adgroup_name = it["adgroup_name"] as? String ?: ""
            val adset = it["adset"] as? String ?: ""
            val adset_name = it["adset_name"] as? String ?: ""


            // When the ad group or ad set id is absent or not a String, it defaults to empty and
            // the matching name field is used instead.
            val code_adgroup = if (TextUtils.equals(adgroup, "")) adgroup_name else adgroup
            val code_adset = if (TextUtils.equals(adset, "")) adset_name else adset

            // The ad set value fills gokey_channel, the ad group value fills gokey_click_id, and
            // utm_medium is always banner.
            val utm_source = "utm_source=" + utmMediaSource + "&utm_medium=banner&utm_campaign=" + campaignTmp + "&gokey_channel=" + code_adset + "&gokey_click_id=" + code_adgroup

            // first is the query string, second the channel code and third the media source. The
            // third keeps "organic" even though the utm string leaves it out.
            Triple(utm_source, media_source_channel, media_source)

        }
        // The raw map is passed through beside the derived values, so receivers can read fields
        // this method ignores.
        CallbackHolder.callback?.onConversionResult(
            data,
            result?.first,
            result?.second,
            result?.third
        )
    }
}
