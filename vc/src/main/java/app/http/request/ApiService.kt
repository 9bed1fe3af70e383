/*
 * Declares the app's HTTP API as a Retrofit service interface: each method is one endpoint, its
 * annotation fixes the verb and path, and its parameters are bound to the request body, query
 * string, path segments or headers. Retrofit generates the implementation at runtime. Because
 * every method is a suspend function, a call suspends the calling coroutine until the response has
 * arrived and been converted into the declared return type. The interface holds no state and
 * imposes no call order of its own. The endpoints cover account and login, profiles and follows,
 * calls and random matching, gifts, wallet and payments, stories, invitations and subscriptions.
 */
package app.http.request

import com.obnotro.vc.bean.AgoraCallRequest
import com.obnotro.vc.bean.AgoraCallResponse
import com.obnotro.vc.bean.AgoraHangupRequest
import com.obnotro.vc.bean.AgoraRequest
import com.obnotro.vc.bean.AppAreaVo
import com.obnotro.vc.bean.AppConfig
import com.obnotro.vc.bean.AsyncFaceMatchRequest
import com.obnotro.vc.bean.AsyncFaceMatchResponse
import com.obnotro.vc.bean.Authentication
import com.obnotro.vc.bean.BalanceVo
import com.obnotro.vc.bean.BannerResponse
import com.obnotro.vc.bean.Block
import com.obnotro.vc.bean.BlockList
import com.obnotro.vc.bean.CheckPrivateGiftResponse
import com.obnotro.vc.bean.CoinBillResponse
import com.obnotro.vc.bean.CoinTaskVo
import com.obnotro.vc.bean.DirectResponse
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.bean.ExchangeRateVo
import com.obnotro.vc.bean.ExpandMatchAcceptRequest
import com.obnotro.vc.bean.ExpandMatchRefuseRequest
import com.obnotro.vc.bean.FaceMatchResultResponse
import com.obnotro.vc.bean.FirebaseToken
import com.obnotro.vc.bean.Follow
import com.obnotro.vc.bean.FollowList
import com.obnotro.vc.bean.GetEmailVerifyCode
import com.obnotro.vc.bean.GiftInfoResponse
import com.obnotro.vc.bean.GiftWallInfoResponse
import com.obnotro.vc.bean.GoodsResponse
import com.obnotro.vc.bean.GoogleSubsRequest
import com.obnotro.vc.bean.GuideAwardVo
import com.obnotro.vc.bean.IMSigResponse
import com.obnotro.vc.bean.ImageScanRequest
import com.obnotro.vc.bean.InviteRecodeResponse
import com.obnotro.vc.bean.InviteRewardRecodesResponse
import com.obnotro.vc.bean.LocationRequest
import com.obnotro.vc.bean.LoginRequest
import com.obnotro.vc.bean.LoginResponse
import com.obnotro.vc.bean.MatchRequest
import com.obnotro.vc.bean.MessageRequest
import com.obnotro.vc.bean.MyGuildIdResponse
import com.obnotro.vc.bean.NewUserGuideRewardRequest
import com.obnotro.vc.bean.OSS
import com.obnotro.vc.bean.OrderRequest
import com.obnotro.vc.bean.PayResponse
import com.obnotro.vc.bean.PointsResponse
import com.obnotro.vc.bean.PreOderRequest
import com.obnotro.vc.bean.RateConfig
import com.obnotro.vc.bean.ReceiveGiftRequest
import com.obnotro.vc.bean.RecommendResponse
import com.obnotro.vc.bean.RegisterRequest
import com.obnotro.vc.bean.ReplyGuildApplyRequest
import com.obnotro.vc.bean.ReplyGuildInviteRequest
import com.obnotro.vc.bean.ReportPrivateGiftRequest
import com.obnotro.vc.bean.ReportRequest
import com.obnotro.vc.bean.ReportVirtualCallRequest
import com.obnotro.vc.bean.SendGiftRequest
import com.obnotro.vc.bean.SendGiftResponse
import com.obnotro.vc.bean.SendPrivateGiftRequest
import com.obnotro.vc.bean.SendPrivateGiftResponse
import com.obnotro.vc.bean.SignInfoResponse
import com.obnotro.vc.bean.SignResultResponse
import com.obnotro.vc.bean.Story
import com.obnotro.vc.bean.StoryFeedRequest
import com.obnotro.vc.bean.StoryFeedResponse
import com.obnotro.vc.bean.StoryRequest
import com.obnotro.vc.bean.SubsInfoResponse
import com.obnotro.vc.bean.SubsResponse
import com.obnotro.vc.bean.SubscriptionBody
import com.obnotro.vc.bean.TargetUserIdRequest
import com.obnotro.vc.bean.TranslateRequest
import com.obnotro.vc.bean.TranslateResponse
import com.obnotro.vc.bean.UpdateProfileRequest
import com.obnotro.vc.bean.UserConfig
import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.bean.UserSource
import com.obnotro.vc.bean.VerifyEmailCode
import com.obnotro.vc.bean.VerifyOderRequest
import com.obnotro.vc.bean.VerifyOrderResponse
import com.obnotro.vc.bean.VipInfoResponse
import com.obnotro.vc.bean.VirtualCallResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Under Retrofit's coroutine support, a non-2xx status surfaces as an HttpException thrown from
 * the call instead of a returned value, and network failures propagate as IOException. Return
 * types such as EmptyResponse, Float, Boolean or Map are whatever the configured converter builds
 * from the response body.
 */
interface ApiService {

  //用户相关接口
  @POST("/api/v1/user/init")
  suspend fun initUser(@Body params: RegisterRequest): EmptyResponse

  @POST("/api/v1/user/location")
  suspend fun updateLocation(@Body params: LocationRequest): EmptyResponse

  @POST("/api/v2/user/login")
  suspend fun login(@Body params: LoginRequest): LoginResponse

  @POST("/api/v1/user/login_extend")
  suspend fun extendLogin(): EmptyResponse

  @POST("/api/v1/user/logout")
  suspend fun logout(): EmptyResponse

  /**
   * target_user_id is a non-null Long, so it is always written into the query, for example
   * ?target_user_id=42.
   */
  @GET("/api/v1/user/target_profile")
  suspend fun getTargetProfile(
    @Query("target_user_id") targetUserId: Long
  ): UserProfile

  @GET("/api/v1/user/personal_profile")
  suspend fun getPersonalProfile(): UserProfile

  @POST("/api/v1/user/report")
  suspend fun reportUser(@Body params: ReportRequest): EmptyResponse

  @POST("/api/v1/user/follow")
  suspend fun followUser(@Body params: Follow): EmptyResponse

  @POST("/api/v1/user/unfollow")
  suspend fun unfollowUser(@Body params: Follow): EmptyResponse

  /**
   * Cursor paging: a null lastSeenPos makes Retrofit leave cursor out of the URL, while a value
   * such as 120 yields ?cursor=120. getMyFollows and getFans follow the same rule.
   */
  @GET("/api/v1/user/my_mute")
  suspend fun getMyMuteList(
    @Query("cursor") lastSeenPos: Long?
  ): BlockList

  @GET("/api/v1/app/sts")
  suspend fun getOssSts(): OSS

  @GET("/api/v1/user/my_follow")
  suspend fun getMyFollows(
    @Query("cursor") lastSeenPos: Long?
  ): FollowList

  /**
   * The DELETE carries neither body nor parameters, so nothing in the call itself names the
   * account.
   */
  @DELETE("/api/v1/user")
  suspend fun deleteUser(): EmptyResponse

  @GET("/api/v1/user/interests")
  suspend fun getUserInterests(): List<UserInterest>

  /**
   * The feedback endpoint sits outside the /api tree, and the map named headers is sent as query
   * parameters, not HTTP headers: mapOf("a" to "1") yields ?a=1. Retrofit throws if a key or value
   * is null. String is final, so no wildcard suppression is needed here, unlike getRecommend.
   */
  @GET("/userfeedback/interface/clientfeedbackdes.jsp")
  suspend fun getFeedbackDescription(@QueryMap headers: Map<String, String>
  ): DirectResponse<String>

  //app配置相关接口
  @GET("/api/v1/app/banner")
  suspend fun getBanner(
    @Query("module_id") id: Int,
    @Header("KEY_304") time: String?
  ): BannerResponse

  /**
   * For the KEY_304 header, a null time makes Retrofit omit the header entirely, and a non-null
   * string is sent unchanged. getBanner and getGiftPanel use the same header in the same way.
   */
  @GET("/api/v1/app/app_area")
  suspend fun getAppAreas(
    @Header("KEY_304") time: String?
  ): List<AppAreaVo>

  /**
   * Passing null omits target_user_id and sends a bare GET on the config path. The UserConfig type
   * read here is the same type that updateUserConfig posts back.
   */
  @GET("/api/v1/user/config")
  suspend fun getUserConfig(
    @Query("target_user_id") targetUserId: Long?,
  ): UserConfig

  @POST("/api/v1/user/config")
  suspend fun updateUserConfig(@Body params: UserConfig): EmptyResponse

  @POST("/api/v1/user/source")
  suspend fun updateUserSource(@Body params: UserSource): EmptyResponse

  @POST("/api/v1/user/update_user_profile")
  suspend fun updateUserProfile(@Body params: UpdateProfileRequest): EmptyResponse

  @POST("/api/v1/user/firebase_token")
  suspend fun updateFirebaseToken(@Body params: FirebaseToken): EmptyResponse

  @GET("/api/v1/app/config")
  suspend fun getAppConfig(): AppConfig

  /**
   * vcoin_code and size are always sent, and last_seen_pos is dropped when it is null. For
   * example, (1, 20, null) becomes ?vcoin_code=1&size=20.
   */
  @GET("/api/v1/wallet/get_vcoin_bill")
  suspend fun getVcoinBill(
    @Query("vcoin_code") vcoinCode: Int,
    @Query("size") size: Int,
    @Query("last_seen_pos") lastSeenPos: Long?,
  ):CoinBillResponse

  @POST("/api/v1/user/real_person_verification")
  suspend fun verifyRealPerson(
    @Body params: Authentication,
  ): EmptyResponse

  @GET("/api/v1/user/im_sign")
  suspend fun getImSign(): IMSigResponse

  @POST("api/v1/translate")
  suspend fun translate(@Body params: TranslateRequest): TranslateResponse

  /**
   * connectCall and sendHeartbeat share AgoraRequest with the random-match connect and skip
   * endpoints below, so a change to that class alters all four payloads.
   */
  @POST("/api/v1/call/connect")
  suspend fun connectCall(@Body params: AgoraRequest):EmptyResponse

  @POST("/api/v1/call/heartbeat")
  suspend fun sendHeartbeat(@Body params: AgoraRequest):EmptyResponse

  @POST("/api/v1/call/hangup")
  suspend fun hangupCall(@Body params: AgoraHangupRequest):EmptyResponse

  /**
   * Of connect, heartbeat, hangup and apply_call, only apply_call returns a response object. The
   * other three map their replies onto EmptyResponse.
   */
  @POST("/api/v1/call/apply_call")
  suspend fun applyCall(@Body params: AgoraCallRequest):AgoraCallResponse

  @GET("/api/v1/gift/gift_panel")
  suspend fun getGiftPanel(@Header("KEY_304") time: String?): GiftInfoResponse

  @POST("/api/v1/gift/send_gift")
  suspend fun sendGift(@Body params: SendGiftRequest): SendGiftResponse

  /**
   * Mute and unmute post the same Block body. The resulting mute list is read back through
   * getMyMuteList as a BlockList.
   */
  @POST("/api/v1/user/mute")
  suspend fun muteUser(
    @Body params: Block,
  ): EmptyResponse

  @POST("/api/v1/user/unmute")
  suspend fun unmuteUser(
    @Body params: Block,
  ): EmptyResponse

  /**
   * Both currency codes are required non-null Ints, for example
   * ?src_vcoin_code=1&target_vcoin_code=2.
   */
  @GET("/api/v1/wallet/get_exchange_config")
  suspend fun getExchangeConfig(
    @Query("src_vcoin_code") srcCode: Int,
    @Query("target_vcoin_code") targetCode: Int
  ): ExchangeRateVo

  /**
   * Retrofit expands a List<Int> query into one repeated parameter per element, so listOf(1, 2)
   * becomes ?vcoin_code_list=1&vcoin_code_list=2, and an empty list adds nothing. The reply map is
   * keyed by String, so lookups need String keys even though the codes go out as Int.
   */
  @GET("/api/v1/wallet/batch_get_balance")
  suspend fun getBatchBalance(
    @Query("vcoin_code_list") srcCodeList: List<Int>
  ): Map<String,BalanceVo>

  /**
   * Both gift-wall reads require type. The target variant adds a mandatory target_user_id, and the
   * personal variant has no user parameter.
   */
  @GET("/api/v1/gift_wall/get_target_gift_walls")
  suspend fun getTargetGiftWalls(
    @Query("type") type: Int,
    @Query("target_user_id") userId: Long
  ):GiftWallInfoResponse

  @GET("/api/v1/gift_wall/get_my_gift_walls")
  suspend fun getMyGiftWalls(
    @Query("type") type: Int,
  ):GiftWallInfoResponse

  /**
   * createGooglePreorder and verifyGoogleProduct both return PayResponse. createOrder on the
   * recharge path returns only EmptyResponse, and checkPayment queries by tran_id.
   */
  @POST("/api/v2/google/preorder")
  suspend fun createGooglePreorder(@Body params: PreOderRequest): PayResponse

  //审核图片
  @POST("/api/v1/user/image_scan")
  suspend fun submitImageScan(@Body params: ImageScanRequest): EmptyResponse

  //提交后获取结果
  @GET("/api/v1/user/face_match/{task_id}")
  suspend fun getFaceMatchResult(
    @Path("task_id") taskId: String,
  ): FaceMatchResultResponse

  //异步提交真人认证
  @POST("/api/v1/user/async_face_match")
  suspend fun submitAsyncFaceMatch(@Body params: AsyncFaceMatchRequest): AsyncFaceMatchResponse

  @POST("/api/v1/recharge/create_order")
  suspend fun createOrder(@Body params: OrderRequest):EmptyResponse

  @POST("/api/v2/google/verification/product")
  suspend fun verifyGoogleProduct(@Body params: VerifyOderRequest):PayResponse

  @GET("/api/v1/recommend")
  suspend fun getRecommend(
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>
  ): RecommendResponse

  /**
   * A bare Float return means the response body must convert directly to a number. getPayChatPoint
   * takes the same MessageRequest and also returns Float.
   */
  @POST("/api/v1/pay_chat/pay_message")
  suspend fun payMessage(@Body params: MessageRequest):Float

  /**
   * The path and the static header are fixed strings. The only variable part, url, is sent as the
   * URL-encoded WEB_REQUEST_QUERY query value, and the reply is kept as DirectResponse<String>.
   */
  @GET("WEB_PATH")
  @Headers("WEB_REQUEST:true")
  suspend fun getWebRequest(
    @Query("WEB_REQUEST_QUERY") url: String,
  ):DirectResponse<String>

  /**
   * Passing a null guildId leaves guild_id out of the query.
   */
  @GET("/api/v1/user/my_guild")
  suspend fun getMyGuild(
    @Query("guild_id") guildId: Long?,
  ):MyGuildIdResponse

  /**
   * Replying to an invite and approving an application use different request types and different
   * paths.
   */
  @POST("/api/v1/user/guild/reply")
  suspend fun replyGuildInvite(@Body params: ReplyGuildInviteRequest):EmptyResponse

  @POST("/api/v1/user/guild/application/approval")
  suspend fun approveGuildApplication(
    @Body params: ReplyGuildApplyRequest,
  ):EmptyResponse

  @POST("/api/v1/pay_chat/get_point")
  suspend fun getPayChatPoint(@Body params: MessageRequest):Float

  @GET("/api/v1/recharge/pay_check")
  suspend fun checkPayment(
    @Query("tran_id") tranId: String
  ):VerifyOrderResponse

  @POST("/api/v1/pay_chat/has_chat")
  suspend fun checkHasChat(
    @Body params: TargetUserIdRequest
  ):EmptyResponse

  @POST("/api/v1/sign")
  suspend fun signIn():SignResultResponse

  @GET("/api/v1/sign/config")
  suspend fun getSignConfig():SignInfoResponse

  @POST("/api/v1/recommend/reply_recommend_message")
  suspend fun replyRecommendMessage(
    @Body params: TargetUserIdRequest
  ):Float

  /**
   * Retrofit URL-encodes the path value, so storyId 77 gives /api/v1/user/story/77. The same base
   * path also serves getStories (GET) and postStory (POST), and only the verb tells them apart.
   */
  @DELETE("/api/v1/user/story/{story_id}")
  suspend fun deleteStory(
  @Path("story_id") storyId: Long
  ):EmptyResponse

  /**
   * Unlike the other pagers, last_seen_pos here is a non-null Int and is always sent: (0, 10)
   * gives ?last_seen_pos=0&size=10.
   */
  @GET("/api/v1/story_feed/recommend")
  suspend fun getStoryFeedRecommend(
    @Query("last_seen_pos") lastSeenPos: Int,
    @Query("size") size: Int
  ):StoryFeedResponse

  @GET("/api/v1/user/story")
  suspend fun getStories(
  ):List<Story>

  /**
   * visitStoryFeed and likeStory post the same StoryFeedRequest body.
   */
  @POST("/api/v1/story_feed/visit")
  suspend fun visitStoryFeed(
    @Body params: StoryFeedRequest
  ):EmptyResponse

  @POST("/api/v1/user/story/like")
  suspend fun likeStory(
    @Body params: StoryFeedRequest
  ):EmptyResponse

  @GET("/api/v1/user/story/target_story")
  suspend fun getTargetStory(
    @Query("target_user_id") targetUserId: Long
  ):List<Story>

  /**
   * Every id travels inside one pre-built string, unlike vcoin_code_list, which Retrofit repeats
   * per element. The reply groups stories in a Map keyed by Long.
   */
  @GET("/api/v1/user/story/batch_target_story")
  suspend fun getBatchTargetStories(
    @Query("target_user_ids") targetUserIds: String
  ):Map<Long,List<Story>>

  @POST("/api/v1/intimate_photo/report")
  suspend fun reportIntimatePhoto(
    @Body params: ReportPrivateGiftRequest
  ):EmptyResponse


  @POST("/api/v1/user/story")
  suspend fun postStory(
    @Body params: StoryRequest
  ):EmptyResponse

  /**
   * All five query parameters are non-null and always sent. msgId is URL-encoded like any other
   * String query value.
   */
  @GET("/api/v1/intimate_photo/get_gift")
  suspend fun getIntimatePhotoGift(
    @Query("message_id") msgId: String,
    @Query("gift_id") giftId: Int,
    @Query("gift_amount") giftAmount: Int,
    @Query("sender_id") userId: Long,
    @Query("type") type: Int,
  ):CheckPrivateGiftResponse

  /**
   * A POST without a body, like signIn.
   */
  @POST("/api/v1/new_user/draw_reward")
  suspend fun drawNewUserReward(
  ):EmptyResponse

  /**
   * The body must convert to a bare Boolean.
   */
  @GET("/api/v1/new_user/can_show_guide_video")
  suspend fun canShowGuideVideo(
  ):Boolean

  @POST("/api/v1/new_user/deliver_new_user_reward")
  suspend fun deliverNewUserReward(
    @Body params: NewUserGuideRewardRequest
  ):GuideAwardVo

  @POST("/api/v1/gift/receive_gift")
  suspend fun receiveGift(
    @Body params: ReceiveGiftRequest
  ):PointsResponse

  /**
   * Same null-cursor rule as getMyFollows: null omits cursor.
   */
  @GET("/api/v1/user/fans")
  suspend fun getFans(
    @Query("cursor") lastSeenPos: Long?
  ):FollowList


  @POST("/api/v1/user/send_verification_code")
  suspend fun sendVerificationCode(
    @Body params: GetEmailVerifyCode
  ):EmptyResponse

  @POST("/api/v1/user/verify_code")
  suspend fun verifyEmailCode(
    @Body params: VerifyEmailCode
  ):EmptyResponse

  /*随机邀请嘉宾相关接口*/
  //申请匹配
  @POST("/api/v1/random_match/match")
  suspend fun matchRandom(
    @Body params: MatchRequest
  ):EmptyResponse

  //取消匹配
  @GET("/api/v1/random_match/cancel")
  suspend fun cancelRandomMatch(
  ):EmptyResponse

  //拨号
  @POST("/api/v1/random_match/connect")
  suspend fun connectRandomMatch(
    @Body params: AgoraRequest
  ):EmptyResponse


  //断开
  @POST("/api/v1/random_match/skip")
  suspend fun skipRandomMatch(
    @Body params: AgoraRequest
  ):EmptyResponse

  //余生匹配-同意
  @POST("/api/v1/random_match/expand_accept")
  suspend fun acceptExpandMatch(
    @Body params: ExpandMatchAcceptRequest
  ):EmptyResponse

  //余生匹配-拒绝
  @POST("/api/v1/random_match/expand_refused")
  suspend fun refuseExpandMatch(
    @Body params: ExpandMatchRefuseRequest
  ):EmptyResponse


  @GET("/api/v1/virtual_call/config")
  suspend fun getVirtualCallConfig():VirtualCallResponse

  @POST("/api/v1/virtual_call/save_record")
  suspend fun saveVirtualCallRecord(
    @Body params: ReportVirtualCallRequest
  ):EmptyResponse

  /**
   * The photo and video gift endpoints share SendPrivateGiftRequest and SendPrivateGiftResponse
   * and differ only in path.
   */
  @POST("/api/v1/gift/send_intimate_photo_gift")
  suspend fun sendIntimatePhotoGift(
    @Body params: SendPrivateGiftRequest
  ):SendPrivateGiftResponse

  @POST("/api/v1/gift/send_intimate_video_gift")
  suspend fun sendIntimateVideoGift(
    @Body params: SendPrivateGiftRequest
  ):SendPrivateGiftResponse

  @GET("/api/v1/invite/get_rate_config")
  suspend fun getRateConfig():RateConfig

  /**
   * last_seen_pos is omitted when null, while size is always sent.
   */
  @GET("/api/v1/invite/get_invite_reward_records")
  suspend fun getInviteRewardRecords(
    @Query("last_seen_pos") lastSeenPos: Long?,
    @Query("size") size: Int
  ):InviteRewardRecodesResponse

  @POST("/api/v1/user/invitation")
  suspend fun createInvitation():InviteRecodeResponse

  @GET("/api/v1/recommend/user_push")
  suspend fun getUserPush():EmptyResponse

  /**
   * The endpoint posts SubscriptionBody to a fixed path outside the /api/v1 tree.
   */
  @POST("/ISO1865003")
  suspend fun submitSubscription(
    @Body params: SubscriptionBody
  ): SubsResponse

  @GET("/api/v1/subscription/get_vips")
  suspend fun getVips(): VipInfoResponse

  @POST("/api/v1/subscription/report/google")
  suspend fun reportGoogleSubscription(@Body params: GoogleSubsRequest):EmptyResponse

  @GET("/api/v1/subscription/get_skus")
  suspend fun getSubscriptionSkus():SubsInfoResponse

  /**
   * The body must convert to a bare Int.
   */
  @GET("/api/v1/call/free_chat_times")
  suspend fun getFreeChatTimes():Int

  /**
   * task_type is a required Int query parameter.
   */
  @GET("/api/v1/coin_task/get_task_info")
  suspend fun getCoinTaskInfo(
    @Query("task_type") tasKType: Int
  ):CoinTaskVo

  @GET("/api/v1/wallet/get_vcoin_package")
  suspend fun getVcoinPackage(
    @Query("vcoin_code") vcoinCode: Int
  ):GoodsResponse

  /** Buys a call permission (PermissionSkuInfo.TYPE_BACK_CAMERA) with diamonds. */
  @POST("/api/v1/user/purchase_permission")
  suspend fun purchasePermission(@Body request: com.obnotro.vc.bean.PurchasePermissionRequest): EmptyResponse

}
