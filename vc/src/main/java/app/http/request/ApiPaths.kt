/*
 * Groups the app's HTTP request path strings into lists by feature area: user account and profile,
 * recommendation and calls, wallet and gifts, feedback, Google purchases, coin tasks, and a few
 * one-entry lists. Each list is a public field of one singleton object. The object is built on
 * first access and shared by every reader. It holds only data, and nothing here reads or matches
 * these paths.
 */
package app.http.request

object ApiPaths {

    /**
     * arrayListOf returns a mutable ArrayList, so val only fixes the reference, and any caller can
     * add or remove entries that all later readers see. Entries such as
     * /api/v1/user/story/{story_id} keep the braces literally, so plain equality with a concrete
     * path like /api/v1/user/story/42 is false. Login sits under /api/v2 while the rest use
     * /api/v1.
     */
    val USER_PATHS = arrayListOf(
        "/api/v1/app/config",
        "/api/v2/user/login",
        "/api/v1/user/init",
        "/api/v1/user/config",
        "/api/v1/user/config",
        "/api/v1/user/login_extend",
        "/api/v1/user/source",
        "/api/v1/user/im_sign",
        "/api/v1/user/logout",
        "/api/v1/user",
        "/api/v1/user/update_user_profile",
        "/api/v1/user/personal_profile",
        "/api/v1/user/target_profile",
        "/api/v1/app/sts",
        "/api/v1/user/real_person_verification",
        "/api/v1/user/send_verification_code",
        "/api/v1/user/verify_code",
        "/api/v1/user/follow",
        "/api/v1/user/unfollow",
        "/api/v1/user/my_follow",
        "/api/v1/user/mute",
        "/api/v1/user/unmute",
        "/api/v1/user/my_mute",
        "/api/v1/user/report",
        "/api/v1/user/story",
        "/api/v1/user/story/target_story",
        "/api/v1/user/story/batch_target_story",
        "/api/v1/user/story",
        "/api/v1/user/story/{story_id}",
        "/api/v1/user/image_scan",
        "/api/v1/user/invitation",
        "/api/v1/user/firebase_token",
        "/api/v1/user/location",
        "/api/v1/user/async_face_match",
        "/api/v1/user/face_match/{task_id}",
        "/api/v1/user/guild/reply",
        "/api/v1/user/my_guild",
        "/api/v1/user/guild/application/approval",
        "/api/v1/user/story/like",
        "/api/v1/user/interests",
        "/api/v1/user/fans",
    )

    /**
     * Covers feed recommendation, random matching, call control, paid chat and virtual calls. It
     * also holds /api/v1/app/banner and /api/v1/app/app_area, so grouping does not follow the URL
     * prefix alone.
     */
    val RECOMMEND_AND_CALL_PATHS = arrayListOf(
        "/api/v1/recommend",
        "/api/v1/random_match/match",
        "/api/v1/random_match/cancel",
        "/api/v1/random_match/connect",
        "/api/v1/call/heartbeat",
        "/api/v1/call/hangup",
        "/api/v1/call/apply_call",
        "/api/v1/call/connect",
        "/api/v1/pay_chat/pay_message",
        "/api/v1/pay_chat/get_point",
        "/api/v1/pay_chat/has_chat",
        "/api/v1/virtual_call/config",
        "/api/v1/virtual_call/save_record",
        "/api/v1/recommend/user_push",
        "/api/v1/recommend/reply_recommend_message",
        "/api/v1/recommend/user_push",
        "/api/v1/random_match/expand_accept",
        "/api/v1/random_match/expand_refused",
        "/api/v1/app/banner",
        "/api/v1/app/app_area",
        "/api/v1/call/free_chat_times",
        "/api/v1/random_match/skip",
        "/api/v1/story_feed/recommend",
        "/api/v1/story_feed/visit",
    )

    /**
     * Mixes recharge, wallet, gift, invite, subscription and gift-wall paths. Google subscription
     * reporting sits here, apart from GOOGLE_PATHS.
     */
    val WALLET_AND_GIFT_PATHS = arrayListOf(
        "/api/v1/recharge/create_order",
        "/api/v1/recharge/pay_check",
        "/api/v1/wallet/get_balance",
        "/api/v1/wallet/batch_get_balance",
        "/api/v1/wallet/get_vcoin_package",
        "/api/v1/wallet/get_vcoin_bill",
        "/api/v1/gift/gift_panel",
        "/api/v1/gift/send_gift",
        "/api/v1/gift/receive_gift",
        "/api/v1/wallet/get_exchange_config",
        "/api/v1/invite/get_rate_config",
        "/api/v1/invite/get_invite_reward_records",
        "/api/v1/subscription/report/google",
        "/api/v1/subscription/get_vips",
        "/api/v1/subscription/get_skus",
        "/api/v1/gift/send_intimate_photo_gift",
        "/api/v1/gift/send_intimate_video_gift",
        "/api/v1/intimate_photo/report",
        "/api/v1/intimate_photo/get_gift",
        "/api/v1/gift_wall/get_my_gift_walls",
        "/api/v1/gift_wall/get_target_gift_walls",
    )

    /**
     * The only entry that is a .jsp page outside the /api tree.
     */
    val FEEDBACK_PATHS = arrayListOf(
        "/userfeedback/interface/clientfeedbackdes.jsp",
    )

    /**
     * Both entries use the v2 prefix.
     */
    val GOOGLE_PATHS = arrayListOf(
        "/api/v2/google/preorder",
        "/api/v2/google/verification/product",
    )

    /**
     * Besides coin tasks, this list holds the new-user guide and reward paths and the sign paths.
     */
    val COIN_TASK_PATHS = arrayListOf(
        "/api/v1/coin_task/get_task_info",
        "/api/v1/new_user/can_show_guide_video",
        "/api/v1/new_user/deliver_new_user_reward",
        "/api/v1/new_user/draw_reward",
        "/api/v1/sign/config",
        "/api/v1/sign",
    )

    val ISO_PATHS = arrayListOf(
        "/ISO1865003",
    )

    /**
     * A one-element list, so callers get an ArrayList like every other field rather than a bare
     * string.
     */
    val TRANSLATE_PATHS = arrayListOf(
        "/api/v1/translate",
    )
}
