/*
 * Builds analytics records and hands them to the Statistic library. report59 fills a
 * StatisticBean59 and reportBean104 a StatisticBean104, each stamped with the advertising id
 * GoogleIdStore holds at call time. Every other method funnels through reportWithDefaults into the
 * 104 path, fixing an event name and mapping its own arguments onto the generic obj, entrance,
 * tab, position, relativeObj and text columns. Numeric ids, positions and flags are turned into
 * strings or small string codes before they reach a bean.
 */
package app.statistics

import app.chat.room.controller.GoogleIdStore
import app.user.info.UserInfoMgr
import com.obnotro.libs.statistics.bean.StatisticBean104
import com.obnotro.libs.statistics.bean.StatisticBean59
import com.obnotro.libs.statistics.main.Statistic

/**
 * Holds no state of its own; each call builds a fresh bean, so no setup or call order is needed.
 */
object StatisticsReporter {
    /**
     * 埋点59
     * entrance 与 tab 不写入59表
     */
    fun report59(
        event: String? = null,
        obj: String? = null,
        entrance: String? = null,
        tab: String? = null,
        position: String? = null,
        relativeObj: String? = null,
        text: String? = null,
    ) {
        // Arguments are positional and must match the bean constructor: position sits in the sixth
        // slot, relativeObj in the eighth and text in the twelfth, while several slots get the
        // four-letter string "null" rather than a null reference.
        val bean59 = StatisticBean59(
            GoogleIdStore.getInstance().gaid,
            "1",
            1,
            event,
            obj,
            position,
            null,
            relativeObj,
            null,
            "null",
            "null",
            text,
            "null",
            "null",
        )
        // The bean is passed straight to Statistic, with no filtering or batching in this method.
        Statistic.insert59(bean59)
    }

    /**
     * 埋点104
     */
    fun reportBean104(
        event: String?,
        obj: String?,
        entrance: String?,
        tab: String?,
        position: String?,
        relativeObj: String?,
        text: String?
    ) {
        // Entrance and tab are kept here, unlike the 59 bean; text precedes relativeObj in this
        // constructor, the reverse of the parameter order.
        val bean = StatisticBean104(
            GoogleIdStore.getInstance().gaid,
            "1",
            1,
            event,
            obj,
            position,
            entrance,
            "1",
            tab,
            text,
            relativeObj,
        )
        Statistic.insert104(bean)
    }

    fun reportWithDefaults(
        event: String? = null,
        obj: String? = null,
        entrance: String? = null,
        tab: String? = null,
        position: String? = null,
        relativeObj: String? = null,
        text: String? = null,
    ) {
        // Forwards positionally in reportBean104's declared order; the named defaults let callers
        // supply only the columns an event uses, the rest arriving as null.
        reportBean104(event,obj,entrance,tab,position,relativeObj,text)
    }

    /** An event with its object, business tag and target (the chat rows' impressions and clicks). */
    fun report(event: String, statisticsObj: String? = null, biz: String? = null, targetId: String? = null) =
        reportWithDefaults(event = event, obj = statisticsObj, text = biz, relativeObj = targetId)

    /**
     * 翻译请求
     */
    fun reportTranslateRequest(language: String, entrance: String) {
        reportWithDefaults(
            event = "t000_translate_request",
            obj = language,
            entrance = entrance
        )
    }

    /**
     * 取消关注点击
     */
    fun reportTapUnfollow(entrance: String, obj: String) {
        // The obj argument is sent in the relativeObj column, leaving obj null.
        reportWithDefaults(
            event = "c000_tap_unfollow",
            relativeObj = obj,
            entrance = entrance
        )
    }

    /**
     * 隐私违规提示后继续通话 埋点
     */
    fun reportPrivacyViolateCallContinue(entrance: String, relativeObj: String) {
        reportWithDefaults(
            event = "c000_privacy_violate_call_continue",
            relativeObj = relativeObj,
            entrance = entrance
        )
    }

    /**
     * 聊天隐私违规 埋点
     */
    fun reportPrivacyViolateChat(statisticsObj: String, entrance: String, tab: String, relativeObj: String) {
        reportWithDefaults(
            event = "f000_privacy_violate_chat",
            obj = statisticsObj,
            relativeObj = relativeObj,
            tab = tab,
            entrance = entrance
        )
    }

    /**
     * 充值弹窗显示
     */
    fun reportTopupPop(statisticsObj: String, entrance: String, tab: String, relativeObj: String) {
        reportWithDefaults(
            event = "f000_topup_pop",
            obj = statisticsObj,
            position = relativeObj,
            tab = tab,
            entrance = entrance
        )
    }

    /**
     * 充值成功
     */
    fun reportTopupSuccess(statisticsObj: String, entrance: String, tab: String, position: String, relativeObj: String) {
        reportWithDefaults(
            event = "t000_topup_suc",
            position = position,
            obj = statisticsObj,
            relativeObj = relativeObj,
            tab = tab,
            entrance = entrance
        )
    }

    /**
     * 打开礼物页礼物折扣
     */
    fun reportCallGiftDiscount(position: Int, relativeObj: Long) {
        // Int and Long arguments become decimal strings, e.g. position 3 and id 1024 are sent as
        // "3" and "1024".
        reportWithDefaults(
            event = "f000_call_gift_discount",
            position = position.toString(),
            relativeObj = relativeObj.toString(),
        )
    }

    /**
     * 折扣页礼物折扣 埋点
     */
    fun reportCallGiftDiscountReact(entrance: String, position: Int, relativeObj: Long) {
        reportWithDefaults(
            event = "c000_call_gift_discount_react",
            entrance = entrance,
            position = position.toString(),
            relativeObj = relativeObj.toString(),
        )
    }

    /**
     * 打听礼物折扣 埋点
     */
    fun reportCallGiftRequestedReact(statisticsObj: String, position: Int, relativeObj: Long) {
        reportWithDefaults(
            event = "c000_call_gift_requested_react",
            obj = statisticsObj,
            position = position.toString(),
            relativeObj = relativeObj.toString(),
        )
    }

    /**
     * 通话蒙版埋点
     */
    fun reportCallMask(statisticsObj: String, entrance: String) {
        reportWithDefaults(
            event = "t000_call_mask",
            obj = statisticsObj,
            entrance = entrance
        )
    }

    /**
     * 带登录拦截的埋点
     */
    fun reportLoginBlock(statisticsObj: String, entrance: String) {
        reportWithDefaults(
            event = "t000_login_block",
            obj = statisticsObj,
            entrance = entrance
        )
    }

    /**
     * A private photo (referrer "2") or video ("1") sent with its unlock gift and self-destruct flag.
     */
    fun reportIntimatePhotoSend(referrer: String, giftId: Int, selfDestruct: String, targetId: Long) {
        // Columns are reused: the gift id lands in entrance and the self-destruct flag in tab,
        // e.g. giftId 12 is sent as entrance "12".
        reportWithDefaults(
            event = "t000_intimate_photo_send",
            obj = referrer,
            entrance = giftId.toString(),
            tab = selfDestruct,
            relativeObj = targetId.toString(),
        )
    }

    /**
     * 礼物发送的埋点
     */
    fun reportGiftSent(statisticsObj: String, entrance: String, position: String, relativeObj: String) {
        reportWithDefaults(
            event = "t000_gift_sent",
            obj = statisticsObj,
            entrance = entrance,
            position = position,
            relativeObj = relativeObj,
        )
    }

    /**
     * 签到埋点
     */
    fun reportCheckinDone(entrance: String) {
        reportWithDefaults(
            event = "t000_checkin_done",
            entrance = entrance,
        )
    }

    /**
     * 电话验证提交埋点
     */
    fun reportPhoneVerifySubmit(statisticObj: String) {
        reportWithDefaults(
            event = "c000_phone_verify_submit",
            obj = statisticObj
        )
    }

    /**
     * 点击通话
     */
    fun reportTapCall(obj: Int, entrance: Int, id: String) {
        // Both integer codes are sent as decimal strings and the id as relativeObj.
        reportWithDefaults(
            event = "c000_tap_call",
            obj = obj.toString(),
            entrance = entrance.toString(),
            relativeObj = id
        )
    }

    /**
     * 粉丝页展示
     */
    fun reportFanspageShow(statisticsObj: String) {
        reportWithDefaults(
            event = "f000_fanspage_show",
            obj = statisticsObj
        )
    }

    /**
     * 点击关注
     */
    fun reportTapFollow(entrance: String, obj: String) {
        // As with unfollow, the followed id goes in relativeObj and obj stays null.
        reportWithDefaults(
            event = "c000_tap_follow",
            relativeObj = obj,
            entrance = entrance
        )
    }

    /**
     * 关注页展示埋点
     */
    fun reportFollowpageShow(statisticsObj: String) {
        reportWithDefaults(
            event = "f000_followpage_show",
            obj = statisticsObj
        )
    }

    /**
     * 选择登录渠道
     */
    fun reportLoginChannelSelect(entrance: String) {
        reportWithDefaults(
            event = "c000_login_channel_sel",
            entrance = entrance
        )
    }

    /**
     * 匹配成功
     */
    fun reportMatchSuccess(tab: Int, obj: Int, position: Int, relativeObj: Long) {
        // obj 0 is recorded as "1", 1 as "2" and any other value as "0", e.g. obj 1 reports "2";
        // tab, position and relativeObj are plain decimal strings.
        reportWithDefaults(
            event = "t000_match_suc",
            obj = when(obj) {
                0 -> "1"
                1 -> "2"
                else -> "0"
            },
            tab = tab.toString(),
            position = position.toString(),
            relativeObj = relativeObj.toString(),
        )
    }


    /**
     * 匹配成功后连接
     */
    fun reportMatchSuccessLink(obj: Int, tab: Int, relativeObj: Long) {
        // Same obj encoding as reportMatchSuccess; the three match events share it, so a change to
        // the codes belongs in all of them.
        reportWithDefaults(
            event = "f000_match_suc_link",
            obj = when(obj) {
                0 -> "1"
                1 -> "2"
                else -> "0"
            },
            tab = tab.toString(),
            relativeObj = relativeObj.toString(),
        )
    }

    /**
     * 匹配成功后发起呼叫
     */
    fun reportMatchSuccessCall(obj: Int, relativeObj: Long) {
        // Same obj encoding again, with only the target id added.
        reportWithDefaults(
            event = "f000_match_suc_call",
            obj = when(obj) {
                0 -> "1"
                1 -> "2"
                else -> "0"
            },
            relativeObj = relativeObj.toString(),
        )
    }

    /**
     * 匹配用户接受
     */
    fun reportMatchUserAccept(obj: Int, type: String, status: Boolean, relativeObj: Long) {
        // Here obj is sent unmapped, unlike the match-success events; status true is recorded in
        // tab as "2" and false as "1".
        reportWithDefaults(
            event = "c000_match_user_accept",
            obj = obj.toString(),
            entrance = type,
            tab = when(status) {
                true -> "2"
                false -> "1"
            },
            relativeObj = relativeObj.toString(),
        )
    }

    /**
     * 匹配到的用户信息展示
     */
    fun reportMatchUserInfo(type: String, status: Boolean, position: Int, relativeObj: Long) {
        // Same status encoding as reportMatchUserAccept, but type goes in obj instead of entrance.
        reportWithDefaults(
            event = "f000_match_user_info",
            obj = type,
            tab = when (status) {
                true -> "2"
                false -> "1"
            },
            position = position.toString(),
            relativeObj = relativeObj.toString(),
        )
    }

    /**
     * 登录方式引导
     */
    fun reportLoginMethodGuide(entrance: String) {
        reportWithDefaults(
            event = "f000_login_method_guide",
            entrance = entrance,
        )
    }

    /**
     * 快捷消息展示
     */
    fun reportQuickmsgShow(sender: String) {
        reportWithDefaults(
            event = "c000_quickmsg_show",
            obj = sender,
        )
    }

    /**
     * 用户卡片点击
     */
    fun reportUsercardSelect(entrance: String, position: String, relativeObj: String) {
        reportWithDefaults(
            event = "c000_usercard_sel",
            entrance = entrance,
            position = position,
            relativeObj = relativeObj,
        )
    }

    /**
     * 头像校验
     */
    fun reportAvatarVerify(statisticsObj: String) {
        // Entrance comes from the user's last login type preference, read at call time and turned
        // into a string with toString.
        reportWithDefaults(
            event = "t000_avatar_verify",
            obj = statisticsObj,
            entrance = UserInfoMgr.getInstance().lastLoginTypePref.toString(),
        )
    }
}
