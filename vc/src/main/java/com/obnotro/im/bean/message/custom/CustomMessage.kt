/*
 * Wraps a custom IM message whose payload is a JSON byte array and routes it, by a top-level "biz"
 * code, to one typed BaseCustomBean field. On receive, innerConvertIMMessage keeps the raw bytes
 * in data, maps biz to an inst constant, then parses the JSON into the matching bean. On send,
 * innerCreateV2TIMMessage serializes whichever bean fields are set back into data and builds the
 * SDK message. getConversationText, isExcludedFromLastMessage and isExcludedFromUnreadCount only
 * test which bean is non-null, so their results follow the branch order of each when block.
 */
package com.obnotro.im.bean.message.custom

import app.image.GsonUtil
import app.image.getString
import app.im.message.ImSdk
import app.im.model.BaseMessage
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import org.json.JSONObject

/**
 * Every instance passes the same fixed value 8 to the BaseMessage constructor; the kind of custom
 * message is told apart only by inst and the bean fields below.
 */
class CustomMessage: BaseMessage(8)
{
    companion object
    {
        /**
         * 通话链接相关
         */
        internal const val INST_AGORE_REQUEST = "request"
        // These String values are compared with the inst inside the call bean's data, which is
        // separate from the Int inst of this class; in this class only the request value is
        // tested, in getConversationText.
        internal const val INST_AGORE_INVITE = "invite"
        internal const val INST_AGORE_CANCEL_CALL = "cancel_call"
        internal const val INST_AGORE_CANCEL_CALL_TIME_OUT = "cancel_call_time_out"
        internal const val INST_AGORE_REFUSE = "refuse"
        internal const val INST_AGORE_BUSY = "busy"
        internal const val INST_AGORE_END_CALL = "end_call"
        internal const val INST_AGORE_ACCEPT_MATCH = "accept_match"
        internal const val INST_AGORE_NO_MONEY = "no_money"
        internal const val INST_AGORE_ANSWER = "answer"

        /**
         *  0不做处理
         * 100010001 认证通知
         * 200010001 送礼物
         * 200010002 通话链接
         * 200010003 请求礼物通知
         * 200010005 录屏提示消息
         * 110010001 在线匹配
         * 110010003 群组挂断提示
         * 110010004 群组扩展匹配
         * 110010005 取消群组扩展匹配
         */

        internal const val INST_EMPTY = 0
         // The Int inst codes are local values chosen by innerConvertIMMessage, not the biz
         // numbers themselves; for example, biz "100010002" becomes 3.
         const val INST_STORY_REVIEW = 3
        internal const val INST_AUTHENTICATION = 2
        internal const val INST_RECOM = 8

        internal const val INST_USER_FOLLOWED = 19

        /** 用户互动 comment , like ...  **/
        const val INST_STORY_LIKE = 20

        /**
         * 礼物
         */
        const val INST_GIFT = 4
        internal const val INST_REQUEST_GIFT = 17
        internal const val INST_NOTIFY_REQUEST_GIFT = 18
        const val INST_AGORE = 5
        internal const val INST_AGORE_EMPTY = ""

        /**
         * 匹配
         */
        const val INST_MATCH = 6
        const val INST_EXPAND_MATCH = 9
        const val INST_CANCEL_EXPAND_MATCH = 10
        const val INST_HANGUP = 14
        /**
         * Team yaya
         */
        const val INST_TEAM_YAYA = 11
        const val INST_TEAM_YAYA_GUILD_INVITE = 12
        const val INST_TEAM_YAYA_GUILD_APPLY = 16
        /**
         * other
         */
        const val INST_NOTIFICATION_MESSAGE = 13
        const val INST_WINDOW_SECURE = 15

        const val INST_TASK_DONE = 7
    }

    /**
     * 0 / 3 / 2 / ~
     */
     var inst:Int = INST_EMPTY

    /**
     * Takes the preview text from the first non-null bean in this fixed order, so if several beans
     * are set the earlier branch wins. Kinds without a branch here, such as match or
     * authentication, give an empty string.
     */
    override fun getConversationText(): String
    {
        return when
        {
            giftBean != null -> R.string.pi.getString()
            agoraBean != null ->
            {
                // A call whose nested inst equals "request" gets one string, and every other call
                // gets a second string; this includes a bean whose data is null, because a null
                // inst never equals "request".
                if (agoraBean!!.data?.inst == INST_AGORE_REQUEST) R.string.ps.getString() else R.string.pr.getString()
            }
            teamYayaBean?.data != null ->
            {
                // Uses the title, falls back to the body, and gives an empty string when both are
                // null.
                teamYayaBean!!.data!!.run { title ?: body ?: ""}
            }
            teamYayaGuildInviteBean?.data != null ->
            {
                teamYayaGuildInviteBean!!.data!!.run { title ?: ""}
            }
            teamYayaGuildApplyBean?.data != null ->
            {
                teamYayaGuildApplyBean!!.data!!.run { title ?: ""}
            }
            windowSecureBean != null ->
            {
                if (windowSecureBean?.data?.isRecordScreen == true)
                {
                    R.string.po.getString()
                }
                else
                {
                    R.string.pn.getString()
                }
            }
            recomBean != null ->
            {
                val currentUser = ImSdk.currentUser
                if (currentUser?.gender == 0)
                {
                    // For the gender-0 branch, one of three entries in the string array is picked
                    // by userId modulo 3. For example, userId 7 gives index 1 and a missing userId
                    // gives index 0, so the same user always gets the same entry.
                    val index = (recomBean!!.data?.userId ?: 0L) % 3L
                    BaseApplication.getApplication().resources.getStringArray(R.array.b)[index.toInt()]
                }
                else
                {
                    R.string.pm.getString()
                }
            }
            userFollowedBean != null ->
            {
                // Puts the follower's nickname into a formatted string resource; when the data or
                // the nickname is missing, the result is an empty string.
                userFollowedBean?.data?.nickname?.let { nickName ->
                    getString(R.string.z8, nickName)
                } ?: ""
            }
            else -> ""
        }
    }

    /**
     * Keeps the custom element bytes unchanged in data, and decodes them as UTF-8 text only so
     * that the biz field can be read and the text handed to Gson.
     */
    override fun innerConvertIMMessage(originMessage: V2TIMMessage) {
        data = originMessage.customElem.data
        val origin = String(data!!)
        // Invalid JSON makes JSONObject throw, and a missing biz makes optString return an empty
        // string. Both cases, like any unlisted code, end at INST_EMPTY, which has no branch
        // below, so no bean is parsed.
        inst = try {
            val biz = JSONObject(origin).optString("biz")
            when(biz) {
                "110010001" -> INST_MATCH

                "110010005" -> INST_CANCEL_EXPAND_MATCH
                "110010004" -> INST_EXPAND_MATCH

                "110010003" -> INST_HANGUP

                "100000002" -> INST_TEAM_YAYA_GUILD_INVITE
                "100000003" -> INST_TEAM_YAYA_GUILD_APPLY
                "100000001" -> INST_TEAM_YAYA

                "120010001" -> INST_TASK_DONE
                "100010000" -> INST_NOTIFICATION_MESSAGE
                "200010001" -> INST_GIFT
                "200010002" -> INST_AGORE
                "200010003" -> INST_REQUEST_GIFT
                "200010006" -> INST_NOTIFY_REQUEST_GIFT
                "200010005" -> INST_WINDOW_SECURE

                "100010001" -> INST_AUTHENTICATION
                "100010002" -> INST_STORY_REVIEW
                "100010005" -> INST_USER_FOLLOWED
                "100010006" -> INST_STORY_LIKE

                "110010006" -> INST_RECOM
                else -> INST_EMPTY
            }
        } catch (e: Exception) {
            INST_EMPTY
        }
        // Parses the same text again with Gson into the one bean that matches inst. The anonymous
        // TypeToken subclass keeps the generic argument, so Gson builds the inner bean type
        // instead of a map. Other bean fields stay as they were, and a Gson parse error is not
        // caught here.
        when(inst)
        {
            INST_AUTHENTICATION ->
            {
                authenticationBean = GsonUtil.gson().fromJson<BaseCustomBean<AuthenticationBean>>(origin, object : TypeToken<BaseCustomBean<AuthenticationBean>>() {}.type)
            }
            INST_STORY_REVIEW ->
            {
                storyReviewBean = GsonUtil.gson().fromJson<BaseCustomBean<StoryReviewBean>>(origin, object : TypeToken<BaseCustomBean<StoryReviewBean>>() {}.type)
            }
            INST_GIFT ->
            {
                giftBean = GsonUtil.gson().fromJson<BaseCustomBean<GiftBean>>(origin, object : TypeToken<BaseCustomBean<GiftBean>>() {}.type)
            }
            INST_AGORE ->
            {
                agoraBean = GsonUtil.gson().fromJson<BaseCustomBean<AgoreBean>>(origin, object : TypeToken<BaseCustomBean<AgoreBean>>() {}.type)
            }
            INST_REQUEST_GIFT ->
            {
                requestGiftBean = GsonUtil.gson().fromJson<BaseCustomBean<RequestGiftBean>>(origin, object : TypeToken<BaseCustomBean<RequestGiftBean>>() {}.type)
            }
            INST_NOTIFY_REQUEST_GIFT ->
            {
                notifyRequestGiftBean = GsonUtil.gson().fromJson<BaseCustomBean<NotifyRequestGiftBean>>(origin, object : TypeToken<BaseCustomBean<NotifyRequestGiftBean>>() {}.type)
            }
            INST_RECOM ->
            {
                recomBean = GsonUtil.gson().fromJson<BaseCustomBean<RecomBean>>(origin, object : TypeToken<BaseCustomBean<RecomBean>>() {}.type)
            }
            INST_MATCH ->
            {
                matchBean = GsonUtil.gson().fromJson<BaseCustomBean<MatchBean>>(origin, object : TypeToken<BaseCustomBean<MatchBean>>() {}.type)
            }
            INST_TASK_DONE ->
            {
                taskDoneBean = GsonUtil.gson().fromJson<BaseCustomBean<TaskDoneBean>>(origin, object : TypeToken<BaseCustomBean<TaskDoneBean>>() {}.type)
            }
            INST_EXPAND_MATCH ->
            {
                expandMatchBean = GsonUtil.gson().fromJson<BaseCustomBean<ExpandMatchBean>>(origin, object : TypeToken<BaseCustomBean<ExpandMatchBean>>() {}.type)
            }
            INST_CANCEL_EXPAND_MATCH ->
            {
                cancelExpandMatchBean = GsonUtil.gson().fromJson<BaseCustomBean<CancelExpandMatchBean>>(origin, object : TypeToken<BaseCustomBean<CancelExpandMatchBean>>() {}.type)
            }
            INST_NOTIFICATION_MESSAGE ->
            {
                notificationMessageBean = GsonUtil.gson().fromJson<BaseCustomBean<NotificationMessageBean>>(origin, object : TypeToken<BaseCustomBean<NotificationMessageBean>>() {}.type)
            }
            INST_TEAM_YAYA ->
            {
                teamYayaBean = GsonUtil.gson().fromJson<BaseCustomBean<TeamYayaBean>>(origin, object : TypeToken<BaseCustomBean<TeamYayaBean>>() {}.type)
            }
            INST_TEAM_YAYA_GUILD_APPLY ->
            {
                teamYayaGuildApplyBean = GsonUtil.gson().fromJson<BaseCustomBean<TeamYayaGuildApplyBean>>(origin, object : TypeToken<BaseCustomBean<TeamYayaGuildApplyBean>>() {}.type)
            }
            INST_TEAM_YAYA_GUILD_INVITE ->
            {
                teamYayaGuildInviteBean = GsonUtil.gson().fromJson<BaseCustomBean<TeamYayaGuildInviteBean>>(origin, object : TypeToken<BaseCustomBean<TeamYayaGuildInviteBean>>() {}.type)
            }
            INST_HANGUP ->
            {
                hangUpBean = GsonUtil.gson().fromJson<BaseCustomBean<HangUpBean>>(origin, object : TypeToken<BaseCustomBean<HangUpBean>>() {}.type)
            }
            INST_WINDOW_SECURE ->
            {
                windowSecureBean = GsonUtil.gson().fromJson<BaseCustomBean<WindowSecureBean>>(origin, object : TypeToken<BaseCustomBean<WindowSecureBean>>() {}.type)
            }
            INST_USER_FOLLOWED ->
            {
                userFollowedBean = GsonUtil.gson().fromJson<BaseCustomBean<UserFollowedBean>>(origin, object : TypeToken<BaseCustomBean<UserFollowedBean>>() {}.type)
            }
            INST_STORY_LIKE ->
            {
                storyLikeBean = GsonUtil.gson().fromJson<BaseCustomBean<StoryLikeBean>>(origin, object : TypeToken<BaseCustomBean<StoryLikeBean>>() {}.type)
            }
        }
    }

    /**
     * Serializes every non-null bean into data in this fixed order, each one overwriting the last,
     * so when several are set the one listed last wins. Existing data, for example from
     * innerConvertIMMessage, is replaced only when at least one of these beans is non-null.
     */
    override fun innerCreateV2TIMMessage(): V2TIMMessage {
        //初始化数据，存放CustomElem的数据
        authenticationBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        storyReviewBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }

        userFollowedBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        storyLikeBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        giftBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        agoraBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        requestGiftBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        notifyRequestGiftBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        matchBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        recomBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        expandMatchBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        cancelExpandMatchBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        notificationMessageBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        teamYayaBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        teamYayaGuildInviteBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        hangUpBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        windowSecureBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }
        teamYayaGuildApplyBean?.let {
            data = GsonUtil.gson().toJson(it).toByteArray()
        }

        // When no bean is set and there was no earlier data, an empty JSON object is sent, so
        // createCustomMessage always receives a non-null array.
        if(data == null)
        {
            data = "{}".toByteArray()
        }

        return V2TIMManager.getMessageManager().createCustomMessage(data!!)
    }

    /**
     * Returns false, meaning the message may become the last message, for gift, recom, team and
     * window-secure beans. Calls defer to isShowUIInst and require agoraBean.data to be non-null.
     * Every other kind, including match, follow and notification messages, returns true.
     */
    override fun isExcludedFromLastMessage(): Boolean
    {
        return when
        {
            giftBean != null -> false
            agoraBean != null ->{
                !agoraBean!!.data!!.isShowUIInst()
            }
            recomBean != null -> false
            teamYayaBean != null -> false
            teamYayaGuildInviteBean != null -> false
            teamYayaGuildApplyBean != null -> false
            windowSecureBean != null -> false
            else -> true
        }
    }

    /**
     * Uses the same branch order and results as isExcludedFromLastMessage, so the two answers
     * match for every kind only as long as both methods are edited together.
     */
    override fun isExcludedFromUnreadCount(): Boolean
    {
        return when
        {
            giftBean != null -> false
            agoraBean != null ->{
                !agoraBean!!.data!!.isShowUIInst()
            }
            recomBean != null -> false
            teamYayaBean != null -> false
            teamYayaGuildInviteBean != null -> false
            teamYayaGuildApplyBean != null -> false
            windowSecureBean != null -> false
            else -> true
        }
    }

    override fun toString(): String
    {
        // Prints the payload as text, but only the gift, match and call beans plus inst, followed
        // by the base class string.
        return "CustomMessage(data=${data?.let { String(it) }}, giftBean=$giftBean, matchBean=$matchBean, agoraBean=$agoraBean, inst=$inst) ${super.toString()}"
    }



    /**
     * 自定义消息的 JSON 数据
     */
    var data: ByteArray? = null

    /**
     * authentication 反馈
     */
    var authenticationBean: BaseCustomBean<AuthenticationBean>? = null
    /**
     * 故事审核结果通知
     */
    var storyReviewBean: BaseCustomBean<StoryReviewBean>? = null
    /**
     * Filled for biz "110010006". getConversationText uses its userId to pick one of three preview
     * variants, but only when the current user's gender is 0.
     */
    var recomBean: BaseCustomBean<RecomBean>? = null

    /** 用户关注通知**/
    var userFollowedBean: BaseCustomBean<UserFollowedBean>? = null

    /** 故事点赞通知**/
    var storyLikeBean: BaseCustomBean<StoryLikeBean>? = null

    /**
     * 送礼物
     */
    var giftBean: BaseCustomBean<GiftBean>? = null
    /**
     * 请求gift
     */
    var requestGiftBean: BaseCustomBean<RequestGiftBean>? = null
    /**
     * Filled for biz "200010006"; it is serialized on send but has no branch in the preview or
     * exclusion checks.
     */
    var notifyRequestGiftBean: BaseCustomBean<NotifyRequestGiftBean>? = null
    /**
     * 请求通话
     */
    var agoraBean: BaseCustomBean<AgoreBean>? = null

    /**
     * 在线随机匹配
     */
    var matchBean: BaseCustomBean<MatchBean>? = null

    /**
     * 任务完成
     */
    var taskDoneBean: BaseCustomBean<TaskDoneBean>? = null

    /**
     * Filled for biz "100000002"; when its data is present, the preview is its title or an empty
     * string.
     */
    var teamYayaGuildInviteBean: BaseCustomBean<TeamYayaGuildInviteBean>? = null

    /**
     * Filled for biz "100000003"; the preview works the same way as the guild invite, using the
     * title or an empty string.
     */
    var teamYayaGuildApplyBean: BaseCustomBean<TeamYayaGuildApplyBean>? = null
    /**
     * 群组扩展对话
     */
    var expandMatchBean: BaseCustomBean<ExpandMatchBean>? = null

    /**
     * 取消群组扩展对话
     */
    var cancelExpandMatchBean: BaseCustomBean<CancelExpandMatchBean>? = null

    /**
     * Filled for biz "100000001"; this is the only bean whose preview falls back from the title to
     * the body.
     */
    var teamYayaBean:BaseCustomBean<TeamYayaBean>? = null

    /**
     * Filled for biz "100010000". It has no branch in getConversationText or in either exclusion
     * check, so it previews as empty and is excluded from both the last message and the unread
     * count.
     */
    var notificationMessageBean: BaseCustomBean<NotificationMessageBean>? = null

    /**
     * Filled for biz "110010003"; like the match beans, it previews as empty and is excluded from
     * the last message and the unread count.
     */
    var hangUpBean: BaseCustomBean<HangUpBean>? = null

    /**
     * Filled for biz "200010005". Its isRecordScreen flag picks between two preview strings, and a
     * null flag picks the second one.
     */
    var windowSecureBean: BaseCustomBean<WindowSecureBean>? = null
}
