/*
 * Receives push messages and tokens: each message's payload is first handled by handlePushMessage,
 * and then, if the message carries a notification, a tap Intent to HomeActivity is built and the
 * notification shown. The payload is the data map's "extra" entry, or the whole map as JSON when
 * that entry is absent, and its "event" string drives both steps. handlePushMessage updates block
 * records, user state and card counts, launches profile fetches and posts to EventBus or
 * PushEventQueue, while onMessageReceived picks the page extras and decides whether a notification
 * appears. Exceptions are caught and dropped inside each step.
 */
package com.lorrebex.qb.util

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.DressItem
import com.lorrebex.libs.net.GiftBroadcastInfo
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.qb.R
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.app_rating.AppRatingManager
import com.lorrebex.qb.features.chat.ChatToUserActivity
import com.lorrebex.qb.features.feedback.FeedbackManager
import com.lorrebex.qb.features.gift_broadcast.GiftBroadcastManager
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.subs.SubsModels.CardCounts
import com.lorrebex.qb.manager.CardManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PushIntentHelper
import com.lorrebex.qb.manager.UserLevelManager
import events.KickOffEvent
import events.UserStateEvent
import kotlinx.coroutines.launch
import tracker.ActivityTracker
import logging.AppLogger
import logging.AppLogger2
import org.json.JSONObject
import push.PushMessage
import push.PushReceiver

/**
 * 推送消息处理
 *
 * 职责：
 * 1. 解析推送消息的 event 类型
 * 2. 对不同 event 进行数据处理（拉取用户资料、更新本地记录等）
 * 3. 转换为内部事件分发到 PushEventQueue 或相应 Manager
 * 4. 显示通知
 */
object PushDispatcher : PushReceiver() {

    /**
     * Data handling runs first and unconditionally; only the notification part depends on
     * message.notification() being non-null.
     */
    override fun onMessageReceived(message: PushMessage) {
        val data = message.data()
        // Serialising the full map lets both steps still read an event key sent at the top level
        // of the data.
        val raw = data["extra"] ?: GsonHolder.gson.toJson(data)
        AppLogger2.log(this, "about_push", "onNewMessageReceived: $raw")

        // 处理数据
        handlePushMessage(raw)

        // 显示通知
        val notif = message.notification() ?: return
        try {
            // Invalid JSON throws here and the catch at the end drops the notification;
            // handlePushMessage has already caught the same failure.
            val jsonObject = JSONObject(raw)
            val bundle = Bundle()
            val notificationIntent = Intent(AppContextHolder.context, HomeActivity::class.java).apply {
                // Intent.putExtras copies the bundle's entries at call time, so this copy is empty
                // and the keys added below reach the intent only through the second putExtras
                // after the when.
                putExtras(bundle)
            }
            bundle.putString("push_extra", raw)

            val event = jsonObject.optString("event")
            // Events 5, 208, 112, 113, 205, 218 and 219 return with no notification; 7, and 101
            // when not suppressed, set no page key; any unlisted event falls back to page 3.
            when (event) {
                "5", "208", "112", "113", "205", "218", "219" -> return
                "17", "102", "105" -> showPage10(bundle, notificationIntent)
                "16", "103", "116" -> bundle.putInt("page", 4)
                "7" -> {
                }
                "114" -> {
                    bundle.putInt("page", 22)
                    // optInt gives 0 when viewer_id is absent.
                    bundle.putInt("id", jsonObject.optInt("viewer_id"))
                }
                "115" -> bundle.putInt("page", 23)
                "117" -> bundle.putInt("page", 12)
                "118", "120", "122" -> bundle.putInt("page", 3)
                "101" -> {
                    // For event 101 the notification is skipped while the user is on
                    // ChatToUserActivity or on HomeActivity's tab 3.
                    val currentActivity = ActivityTracker.currentActivity().value
                    if (currentActivity is ChatToUserActivity) {
                        AppLogger2.log(PushDispatcher, "xx", "匹配成功，在聊天页面")
                        return  // 不显示通知
                    } else if (currentActivity is HomeActivity &&
                        currentActivity.currentTab == 3) {
                        AppLogger2.log(PushDispatcher, "xx", "匹配成功，在消息页面")
                        return  // 不显示通知
                    }
                }
                "119" -> bundle.putInt("page", 24)
                "121" -> bundle.putInt("page", 25)
                "1000" -> {
                    bundle.putInt("page", 26)
                    // optString gives an empty string when opt_code is absent.
                    bundle.putString("inst", jsonObject.optString("opt_code"))
                }
                "216", "200", "201", "202", "203", "204" -> bundle.putInt("page", 21)
                else -> bundle.putInt("page", 3)
            }
            // Copies the filled bundle, including push_extra with the raw payload, into the
            // intent.
            notificationIntent.putExtras(bundle)

            val title = notif.title()
            val imageUrl = notif.image()
            // Logging comes before the opt-out checks, so notifications later suppressed are still
            // logged.
            AppLogger2.log(PushDispatcher, "push", "Message Notification $notif")
            AppLogger2.log(PushDispatcher, "push", "Message Notification title: $title")
            AppLogger2.log(PushDispatcher, "push", "Message Notification Body: ${notif.body()}")
            AppLogger2.log(PushDispatcher, "push", "Message Notification Image: $imageUrl")
            AppLogger2.log(PushDispatcher, "push", "Message Notification Icon: ${notif.icon()}")

            // 根据用户设置决定是否显示通知
            if (event == "114" && !LoginUserManager.hasPushOption("3")) {
                // This and the following checks each need their own push option: 114 needs "3",
                // 102 "2", 200 "4", 201 "5", 202 "6"; any other event, such as 203 or 216, is
                // shown without a check.
                AppLogger2.log(PushDispatcher, "push", "event:114 关闭开关")
                return
            }
            if (event == "102" && !LoginUserManager.hasPushOption("2")) {
                AppLogger2.log(PushDispatcher, "push", "event:102 关闭开关")
                return
            }
            if (event == "200" && !LoginUserManager.hasPushOption("4")) {
                AppLogger2.log(PushDispatcher, "push", "event:200 关闭开关")
                return
            }
            if (event == "201" && !LoginUserManager.hasPushOption("5")) {
                AppLogger2.log(PushDispatcher, "push", "event:201 关闭开关")
                return
            }
            if (event == "202" && !LoginUserManager.hasPushOption("6")) {
                AppLogger2.log(PushDispatcher, "push", "event:202 关闭开关")
                return
            }

            // Without an image the notification appears at once; otherwise NotificationImageTarget
            // shows it when Glide finishes, with or without the bitmap.
            if (imageUrl == null) {
                // 无图片：直接显示
                val t = title ?: AppContextHolder.context.getString(R.string.push_default_title)
                val b = notif.body() ?: ""
                PushNotifier.show(t, b, notificationIntent)
            } else {
                // 有图片：异步加载
                Glide.with(AppContextHolder.context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(NotificationImageTarget(notif, notificationIntent))
            }

        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Runs for events 17, 102 and 105 before the opt-out checks, so the true posted on EventBus
     * code 44 goes out even if event 102's notification is later suppressed; the extra text is
     * attached only when an activity is currently tracked.
     */
    private fun showPage10(bundle: Bundle, notificationIntent: Intent) {
        bundle.putInt("page", 10)
        val activity = ActivityTracker.currentActivity().value
        var text: String? = null
        if (activity != null) {
            text = activity.getString(R.string.push_intent_extra_text)
        }
        if (text != null) {
            PushIntentHelper.attachExtra(notificationIntent, text)
        }
        EventBus.event<Boolean>(44).post(true)
    }

    override fun onNewToken(token: String) {
        LoginUserManager.updateFirebaseToken(token)
    }

    /**
     * 处理推送消息的核心逻辑
     */
    fun handlePushMessage(extra: String) {
        try {
            AppLogger2.log(PushDispatcher, "about_push", "handlePushMessage:$extra")
            // An empty payload returns before parsing, so no event handling or content_id log
            // happens.
            if (extra.length <= 0) return

            val json = JSONObject(extra)
            val event = json.optString("event")

            when (event) {
                "210" -> {
                }
                "211" -> {
                    val ts = json.optLong("timestamp", 0L)
                    // A missing timestamp is passed on as 0.
                    AppDispatchers.io().launch { FetchRecommendUser.run(json, ts) }
                }
                "220" -> {
                    // Card counts are posted only when at least one is positive: e.g. chat 0 and
                    // boost 2 posts code 4, both 0 posts nothing; event 212 does the same under
                    // code 3.
                    val chatCardCount = json.optInt("chat_card_num")
                    val boostCardCount = json.optInt("boost_card_num")
                    val pushUserId = json.optInt("_push_user_id", 0)
                    if (chatCardCount > 0 || boostCardCount > 0) {
                        PushEventQueue.post(
                            4,
                            CardCounts(chatCardCount, boostCardCount, pushUserId)
                        )
                    }
                }
                "200", "201", "202", "203", "204" -> {
                    EventBus.post(29, 1)
                }
                "217" -> {
                    FeedbackManager.refresh()
                }
                "208" -> {
                    CardManager.refreshCards()
                }
                "214" -> {
                    EventBus.post(28, Unit)
                }
                "5" -> {
                    // 用户被踢
                    EventBus.post(22, KickOffEvent(
                        KickOffEvent.TYPE_MULTI_DEVICE_LOGIN,
                        LoginUserManager.userId.toString()
                    ))
                }
                "2" -> {
                    val userId = json.optString("user_id")
                    // Events 2 and 113 mark the user's record blocked and 101 clears it; each
                    // reads the record from BlockDataSource, changes it and saves it back.
                    val rec = BlockDataSource.getRecord(userId)
                    rec.blocked = true
                    BlockDataSource.save(rec)
                }
                "112" -> {
                    val userId = json.optString("user_id")
                    // An empty or non-numeric user_id makes parseInt throw, and the outer catch
                    // then ends the method, skipping the content_id log.
                    val userId2 = Integer.parseInt(userId)
                    if (userId2 == LoginUserManager.userId) {
                        // authState changes, and code 12 is posted, only when the push concerns
                        // the logged-in user.
                        val state = json.optString("authenticate_state")
                        val stateInt = Integer.parseInt(state)
                        LoginUserManager.authState = stateInt
                        EventBus.post(12, UserStateEvent())
                    }
                }
                "113" -> {
                    val userId = json.optString("user_id")
                    val rec = BlockDataSource.getRecord(userId)
                    rec.blocked = true
                    BlockDataSource.save(rec)
                }
                "101" -> {
                    val userId = json.optString("user_id")
                    val rec = BlockDataSource.getRecord(userId)
                    rec.blocked = false
                    BlockDataSource.save(rec)
                }
                "215" -> {
                    // Events 215 and 123 launch on AppDispatchers.scope() and 211 on io(); no
                    // launch is awaited, so this method returns before any fetch ends.
                    AppDispatchers.scope().launch { RefreshUserInfo.run() }
                }
                "123" -> {
                    AppDispatchers.scope().launch { FetchUserProfile.run(json) }
                }
                "219" -> {
                    // A missing user_ids array or a non-int entry is caught here, so no records
                    // change but the content_id log still runs; e.g. [3, 7] passes the list [3, 7]
                    // to updateRecords.
                    try {
                        val userIds = json.getJSONArray("user_ids")
                        val list = ArrayList<Int>(userIds.length())
                        val length = userIds.length()
                        for (i in 0 until length) {
                            list.add(userIds.getInt(i))
                        }
                        BlockDataSource.updateRecords(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "212" -> {
                    val chatCardCount = json.optInt("chat_card_num")
                    val boostCardCount = json.optInt("boost_card_num")
                    val pushUserId = json.optInt("_push_user_id", 0)
                    if (chatCardCount > 0 || boostCardCount > 0) {
                        PushEventQueue.post(
                            3,
                            CardCounts(chatCardCount, boostCardCount, pushUserId)
                        )
                    }
                }
                "213" -> {
                    val dressListJson = json.optString("dress_list") ?: ""
                    val pushUserId = json.optInt("_push_user_id", 0)
                    // Dress items are parsed and posted under code 5 only when the push targets
                    // the logged-in user; a parse failure is caught locally.
                    if (LoginUserManager.userId == pushUserId) {
                        try {
                            val type = object : TypeToken<List<DressItem>>() {}.type
                            val dressList = GsonHolder.gson.fromJson<List<DressItem>>(dressListJson, type)
                            PushEventQueue.post(
                                5,
                                dressList
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                "205" -> {
                    AppLogger.info("Level", "收到升级推送，level:" + json.optInt("level"))
                    val userId = json.optInt("user_id")
                    // The rating prompt shows only for the logged-in user's own level push at
                    // level 2 or above; e.g. level 1 is only logged.
                    if (LoginUserManager.userId == userId && json.optInt("level") >= 2) {
                        AppRatingManager.show()
                    }
                }
                "229" -> {
                    UserLevelManager.refresh()
                }
                "206" -> {
                    AppLogger2.log(AppLogger, "收到礼物广播")
                    val attachInfo = json.optString("attach_info")
                    // An absent attach_info reads as empty and is skipped; a malformed one throws
                    // from Gson into the outer catch.
                    if (attachInfo != null && attachInfo.length > 0) {
                        val giftBroadcast = GsonHolder.gson.fromJson<GiftBroadcastInfo>(
                            attachInfo,
                            GiftBroadcastInfo::class.java
                        )
                        GiftBroadcastManager.show(giftBroadcast)
                    }
                }
            }
            // Runs for every event, unlisted ones included, unless an earlier step threw past its
            // own handling.
            AppLogger2.log(PushDispatcher, "about_push", "统计id:" + json.optString("content_id"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
