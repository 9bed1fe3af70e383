/*
 * Wraps any custom message payload in a shared envelope of business code, profile, message id,
 * timestamp and data, with Gson key names. createBean picks the business code from the payload's
 * runtime class, stores the payload and sets a random 64-bit id. The timestamp is fixed when the
 * bean is built. The companion constants are the business codes that messages are tagged with.
 */
package com.obnotro.im.bean.message.custom

import android.os.SystemClock
import app.image.ServerTimeSync
import app.image.ViewUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.random.Random

/**
 * 客户自定义消息，都需要填充这个，以下是定义：
 *      key          类型     备注
 * biz            string     业务名称
 * data           object     处理内容，根据biz类型，有不同的结构
 * id             long       消息id，由客户端生成
 * timestamp      long       时间戳，由客户端生成
 * profile        string     客户端环境，默认prod
 * */
class BaseCustomBean<T> : Serializable {
    @SerializedName("biz")
    var biz:String = ""
    @SerializedName("profile")
    var profile = "prod"
    @SerializedName("id")
    var id:Long = 0
    /**
     * When ServerTimeSync is on, the time is a stored offset plus time since boot, which does not
     * move if the device clock is changed; otherwise the wall clock is used.
     */
    @SerializedName("timestamp")
    var timestamp:Long = if (ServerTimeSync.enabled) ServerTimeSync.offset + SystemClock.elapsedRealtime() else System.currentTimeMillis()
    @SerializedName("data")
    var data:T? = null

    companion object{
        //未知
        const val BIZ_UNKNOW = "0"
        //通知消息（文本）
        const val BIZ_NOTIFICATION_MESSAGE = "100010000"
        //团队语鱼
        const val BIZ_TEAM_YAYA = "100000001"
        //工会邀请
        const val BIZ_TEAM_YAYA_GUILD_INVITE = "100000002"
        //公会申请列表消息通知
        const val BIZ_TEAM_YAYA_GUILD_APPLY = "100000003"
        //身份验证资料审核
        const val BIZ_AUTHENTICATION= "100010001"
        //故事审核
        const val BIZ_STORY_REVIEW= "100010002"
        //关注用户动态列表
        const val BIZ_USER_FOLLOWED= "100010005"
        //故事点赞通知
        const val BIZ_STORY_LIKE= "100010006"
        //首页匹配消息
        const val BIZ_MATCH= "110010001"
        //扩大匹配范围
        const val BIZ_EXPAND_MATCH= "110010004"
        //取消扩大匹配范围
        const val BIZ_CANCEL_EXPAND_MATCH= "110010005"
        //挂断
        const val BIZ_HANGUP= "110010003"
        //推荐
        const val BIZ_RECOM= "110010006"
        //任务列表 有任务完成
        const val BIZ_TASK_DONE= "120010001"
        //礼物
        const val BIZ_GIFT= "200010001"
        //语音请求消息
        const val BIZ_AGORE= "200010002"
        //请求礼物
        const val BIZ_REQUEST_GIFT= "200010003"
        //通知自定义请求礼物
        const val BIZ_NOTIFY_REQUEST_GIFT = "200010006"
        //限时截屏 观看动态
        const val BIZ_WINDOW_SECURE= "200010005"

        fun <T> createBean(data:T): BaseCustomBean<T> {
            val bean = BaseCustomBean<T>()
            // The runtime type of data decides the code and the first match wins; any other
            // payload, null included, gets BIZ_UNKNOW.
            bean.biz = when {
                data is GiftBean -> BIZ_GIFT
                data is AgoreBean -> BIZ_AGORE
                data is RecomBean -> BIZ_RECOM
                data is RequestGiftBean -> BIZ_REQUEST_GIFT
                data is NotifyRequestGiftBean -> BIZ_NOTIFY_REQUEST_GIFT
                data is WindowSecureBean -> BIZ_WINDOW_SECURE
                else -> {
                    ViewUtils.mainHandler
                    BIZ_UNKNOW
                }
            }
            bean.data = data
            //以当前时间为种子生成消息id
            val r = Random(System.currentTimeMillis())
            // The first int fills the high 32 bits and the second is added as a signed value, so a
            // negative one borrows from the high half: ints 1 and -1 give 4294967296 - 1 =
            // 4294967295.
            bean.id = (r.nextInt().toLong() shl 32) + r.nextInt()
            return bean
        }
    }
}
