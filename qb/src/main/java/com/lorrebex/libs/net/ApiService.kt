package com.lorrebex.libs.net

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The server's routes the app calls (POST, JSON in and out, replies wrapped in [ApiResult]). */
interface ApiService {
    @POST("api/config")
    suspend fun getAppConfig(@Body body: EmptyRequest): ApiResult<AppConfig>

    @POST("api/ads")
    suspend fun getAds(@Body body: AdRequest): ApiResult<List<BannerBean>>

    @POST("api/user/call_info")
    suspend fun getCallInfo(@Body body: IdRequest): ApiResult<CallInfo>

    @POST("api/user/info")
    suspend fun getUserInfo(@Body body: IdRequest): ApiResult<UserInfo>

    @POST("api/user/profile")
    suspend fun updateProfile(@Body body: ProfileUpdateRequest): ApiResult<Void>

    /** The gifts a user has received, one entry per gift with its count. */
    @POST("api/user/gifts")
    suspend fun getReceivedGifts(@Body body: IdRequest): ApiResult<List<ReceivedGift>>

    /** A user's own moments, newest first. */
    @POST("api/user/moments")
    suspend fun getUserMoments(@Body body: IdRequest): ApiResult<MomentListPage>

    @POST("api/user/location")
    suspend fun updateLocation(@Body body: LocationRequest): ApiResult<Any>

    @POST("api/login/google")
    suspend fun loginGoogle(@Body body: GoogleLoginRequest): ApiResult<LoginInfo>

    @POST("api/login/sms/send")
    suspend fun sendSmsCode(@Body body: PhoneRequest): ApiResult<Any>

    @POST("api/login/sms/verify")
    suspend fun verifySmsCode(@Body body: PhoneRequest): ApiResult<LoginInfo>

    @POST("api/register")
    suspend fun register(@Body body: RegisterRequest): ApiResult<LoginInfo>

    @POST("api/register/invite_code")
    suspend fun checkInviteCode(@Body body: InviteCodeRequest): ApiResult<Unit>

    @POST("api/image/check")
    suspend fun checkImages(@Body body: ImageCheckRequest): ApiResult<ImageCheckResponse>

    @POST("api/daily_sign")
    suspend fun getDailySign(@Body body: EmptyRequest): ApiResult<DailySignInfo>

    @POST("api/daily_sign/sign")
    suspend fun dailySign(@Body body: DailySignRequest): ApiResult<DailySignResult>

    @POST("api/report")
    suspend fun report(@Body body: ReportRequest): ApiResult<Any>

    /** Stores a file's bytes; answers the url it can be fetched from. */
    @POST("api/upload")
    suspend fun upload(@Query("name") name: String, @Body body: okhttp3.RequestBody): ApiResult<String>

    @POST("api/gift/send")
    suspend fun sendGift(@Body body: GiftSendRequest): ApiResult<Any>

    /** Sends a gift from the sender's bag. */
    @POST("api/bag/send")
    suspend fun sendBagGift(@Body body: GiftSendRequest): ApiResult<Any>

    /** The gifts in the user's bag, each with its count. */
    @POST("api/bag/list")
    suspend fun getBag(@Body body: EmptyRequest): ApiResult<List<gift.Gift>>

    /** The gift pack offered to the user, if any. */
    @POST("api/gift/pack")
    suspend fun getGiftPack(@Body body: EmptyRequest): ApiResult<GiftPack>

    /** Buys the offered gift pack with coins; its gifts go to the bag. */
    @POST("api/gift/pack/claim")
    suspend fun claimGiftPack(@Body body: EmptyRequest): ApiResult<Any>

    @POST("api/rank")
    suspend fun getRank(@Body body: RankRequest): ApiResult<RankData>

    @POST("api/task/list")
    suspend fun fetchTasks(@Body body: EmptyRequest): ApiResult<List<ConversationInfo>>

    @POST("api/task/complete")
    suspend fun completeTask(@Body body: TaskCodeBody): ApiResult<Unit>

    @POST("api/level")
    suspend fun getUserLevelInfo(@Body body: EmptyRequest): ApiResult<UserLevelInfoResponse>

    @POST("api/level/rules")
    suspend fun getUpgradeRules(@Body body: EmptyRequest): ApiResult<UpgradeRuleResponse>

    @POST("api/level/xp_records")
    suspend fun fetchXpRecords(@Body body: XpRecordsRequest): ApiResult<XpRecordsPage>

    @POST("api/dress/store")
    suspend fun getDressStore(@Body body: DressListRequest): ApiResult<List<DressItem>>

    @POST("api/dress/mine")
    suspend fun getMyDresses(@Body body: DressListRequest): ApiResult<List<OwnedDress>>

    @POST("api/dress/buy")
    suspend fun buyDress(@Body body: DressBuyRequest): ApiResult<Any>

    @POST("api/dress/wear")
    suspend fun wearDress(@Body body: DressWearRequest): ApiResult<WornDress>

    /** The same service, as callers reach it (ApiClient.service.service(), ApiClient.service.api()). */
    fun service(): ApiService = this

    fun api(): ApiService = this

    @POST("api/user/settings")
    suspend fun getUserProfile(@Body body: EmptyRequest): ApiResult<UserProfile>

    @POST("api/login/info")
    suspend fun fetchLoginInfo(@Body body: EmptyRequest): ApiResult<LoginInfoData>

    @POST("api/login/extra")
    suspend fun fetchLoginExtra(@Body body: EmptyRequest): ApiResult<LoginExtraData>

    @POST("api/login/option")
    suspend fun fetchLoginOption(@Body body: LoginOptionRequest): ApiResult<LoginOptionData>

    @POST("api/login/token")
    suspend fun fetchToken(@Body body: ChatGuideHelper): ApiResult<TokenData>

    @POST("api/config/keys")
    suspend fun fetchConfig(@Body body: ConfigRequest): ApiResult<ConfigResponse>

    @POST("api/kicked_offline")
    suspend fun reportKickedOffline(@Body body: UserIdRequest): ApiResult<Any>

    @POST("api/user/show_age")
    suspend fun updateShowAge(@Body body: ShowAgeRequest): ApiResult<Void?>

    @POST("api/recommend/countries")
    suspend fun getRecommendCountries(@Body body: EmptyRequest): ApiResult<CountryResponse>

    @POST("api/recommend/boosts")
    suspend fun getBoosts(@Body body: EmptyRequest): ApiResult<BoostResponse>

    @POST("api/recommend/stars")
    suspend fun getPremiumStars(@Body body: StarRequest): ApiResult<StarListResponse>

    @POST("api/recommend/stars/legacy")
    suspend fun getLegacyPremiumStars(@Body body: EmptyRequest): ApiResult<LegacyStarResponse>

    @POST("api/user/setting")
    suspend fun updateSetting(@Body body: FilterUpdateRequest): ApiResult<Any>

    @POST("api/swipe/cards")
    suspend fun getSwipeCards(@Body body: EmptyRequest): ApiResult<List<model.RelationRecord>>

    @POST("api/swipe")
    suspend fun swipe(@Body body: SwipeRequest): ApiResult<SwipeResult>

    @POST("api/feedback/submit")
    suspend fun submitFeedback(@Body body: FeedbackRequest): ApiResult<Feedback>

    @POST("api/feedback/list")
    suspend fun getFeedbacks(@Body body: EmptyRequest): ApiResult<List<Feedback>>

    @POST("api/feedback/messages")
    suspend fun getFeedbackMessages(@Body body: FeedbackMessagesRequest): ApiResult<FeedbackMessagePage>

    @POST("api/feedback/send")
    suspend fun sendFeedbackMessage(@Body body: FeedbackSendRequest): ApiResult<ChatMessage>

    @POST("api/email/send_code")
    suspend fun sendEmailCode(@Body body: EmailCodeRequest): ApiResult<Any>

    @POST("api/email/verify")
    suspend fun verifyEmailCode(@Body body: EmailCodeRequest): ApiResult<EmailCodeResult>

    @POST("api/account/delete_reason")
    suspend fun saveDeleteReason(@Body body: DeleteAccountRequest): ApiResult<Any>

    @POST("api/account/delete")
    suspend fun deleteAccount(@Body body: DeleteAccountRequest): ApiResult<Any>

    @POST("api/logout")
    suspend fun logout(@Body body: EmptyRequest): ApiResult<Any>

    @POST("api/blacklist")
    suspend fun getBlackList(@Body body: PageRequest): ApiResult<List<BlockedUser>>

    @POST("api/blacklist/remove")
    suspend fun unblock(@Body body: IdRequest): ApiResult<Any>

    @POST("api/blacklist/add")
    suspend fun block(@Body body: IdRequest): ApiResult<Any>

    /** Whom a report is about (before the report screen opens). */
    @POST("api/report/target")
    suspend fun getReportTarget(@Body body: IdRequest): ApiResult<ReportTarget>

    @POST("api/report/types")
    suspend fun getReportTypes(@Body body: EmptyRequest): ApiResult<List<ReportType>>

    @POST("api/report/user")
    suspend fun reportUser(@Body body: UserReportRequest): ApiResult<Any>

    @POST("api/gift/list")
    suspend fun getGifts(@Body body: EmptyRequest): ApiResult<GiftListResponse>

    @POST("api/translate")
    suspend fun translate(@Body body: TranslateRequest): ApiResult<TranslateResponse>

    @POST("api/pay/goods")
    suspend fun goods(@Body body: GoodsRequest): ApiResult<GoodsListResponse>

    @POST("api/pay/gem_bonus")
    suspend fun gemBonus(@Body body: EmptyRequest): ApiResult<GemBonus>

    @POST("api/pay/group_goods")
    suspend fun groupGoods(@Body body: EmptyRequest): ApiResult<GroupGoodsResponse>

    @POST("api/pay/wallet")
    suspend fun getWallet(@Body body: EmptyRequest): ApiResult<WalletResponse>

    @POST("api/pay/order")
    suspend fun createOrder(@Body body: OrderRequest): ApiResult<OrderResponse>

    @POST("api/pay/verify")
    suspend fun verifyPurchase(@Body body: PayVerifyRequest): ApiResult<WalletResponse>

    @POST("api/pay/records")
    suspend fun getInviteRewards(@Body body: InviteRewardsRequest): ApiResult<InviteRewardsResponse>

    @POST("api/invite/detail")
    suspend fun getInviteDetail(@Body body: EmptyRequest): ApiResult<InviteDetailResponse>

    @POST("api/invite/rank")
    suspend fun getInviteRank(@Body body: EmptyRequest): ApiResult<InviteRankResponse>

    @POST("api/call/start")
    suspend fun startCall(@Body body: CallStartRequest): ApiResult<CallStartInfo>

    @POST("api/call/state")
    suspend fun callState(@Body body: CallIdRequest): ApiResult<CallStartInfo>

    /** The callee answers the call that rings for them: [CallAnswerRequest.accept] or refuse. */
    @POST("api/call/answer")
    suspend fun answerCall(@Body body: CallAnswerRequest): ApiResult<CallStartInfo>

    @POST("api/call/minute")
    suspend fun callMinute(@Body body: CallIdRequest): ApiResult<CallStartInfo>

    @POST("api/call/end")
    suspend fun endCall(@Body body: CallIdRequest): ApiResult<CallStartInfo>

    /** Asks for a speed-dating match: a call with [CallStartInfo.callId] 0 while no one is found yet. */
    @POST("api/speed_dating/match")
    suspend fun speedDatingMatch(@Body body: EmptyRequest): ApiResult<CallStartInfo>

    @POST("api/speed_dating/cancel")
    suspend fun speedDatingCancel(@Body body: EmptyRequest): ApiResult<Any>

    @POST("api/call/peer")
    suspend fun callPeer(@Body body: IdRequest): ApiResult<CallPeerState>

    @POST("api/call/result")
    suspend fun callResult(@Body body: CallRoomRequest): ApiResult<CallResult>

    @POST("api/user/search")
    suspend fun searchUser(@Body body: SearchRequest): ApiResult<SearchedUser>

    /** Who liked the signed-in user, newest first. */
    @POST("api/wlm/admirers")
    suspend fun getAdmirers(@Body body: PageRequest): ApiResult<List<WlmUser>>

    /** Whom the signed-in user liked, newest first. */
    @POST("api/wlm/crushes")
    suspend fun getCrushes(@Body body: PageRequest): ApiResult<List<WlmUser>>

    /** Who saw the signed-in user's profile, newest visit first, by cursor. */
    @POST("api/wsm/users")
    suspend fun getWsmUsers(@Body body: CursorRequest): ApiResult<UserPageData>

    @POST("api/crush")
    suspend fun sendCrush(@Body body: IdRequest): ApiResult<CrushInfo>

    /** The square's moments of one type (MomentRequest.type), or the moments around a momentId, by cursor. */
    @POST("api/moment/list")
    suspend fun getMomentList(@Body body: MomentRequest): ApiResult<MomentListPage>

    @POST("api/moment/detail")
    suspend fun getMomentDetail(@Body body: MomentRequest): ApiResult<Moment>

    /** A moment's comments, newest first. */
    @POST("api/moment/comments")
    suspend fun getMomentComments(@Body body: MomentRequest): ApiResult<List<Comment>>

    /** A comment on a moment, or a reply to one of its comments; the answer is the comment as kept. */
    @POST("api/moment/comment")
    suspend fun postComment(@Body body: CommentPostRequest): ApiResult<Comment>

    @POST("api/moment/like")
    suspend fun likeMoment(@Body body: MomentLikeRequest): ApiResult<Any>

    @POST("api/moment/comment/like")
    suspend fun likeComment(@Body body: MomentLikeRequest): ApiResult<Any>

    /** Deletes one's own moment. */
    @POST("api/moment/delete")
    suspend fun deleteMoment(@Body body: MomentRequest): ApiResult<Any>

    /** Deletes one's own comment (commentId) on a moment. */
    @POST("api/moment/comment/delete")
    suspend fun deleteComment(@Body body: MomentLikeRequest): ApiResult<Any>

    /** The topics of TopicRequest.type (1 hot, 0 all). */
    @POST("api/topic/list")
    suspend fun getTopics(@Body body: TopicRequest): ApiResult<List<TopicDetail>>

    @POST("api/topic/detail")
    suspend fun getTopicDetail(@Body body: TopicRequest): ApiResult<TopicDetail>

    /** A topic's moments, newest first, after TopicRequest.cursor. */
    @POST("api/topic/moments")
    suspend fun getTopicMoments(@Body body: TopicRequest): ApiResult<MomentListPage>

    /** Posts a moment; the answer is the moment as kept. */
    @POST("api/moment/post")
    suspend fun postMoment(@Body body: MomentPostRequest): ApiResult<Moment>

    /** The signed-in user's moment notices, newest first, after the cursor (the last notice id shown). */
    @POST("api/moment/notices")
    suspend fun getMomentNotices(@Body body: CursorRequest): ApiResult<List<Notice>>

    /** The signed-in user's own moments, a page (from 1) at a time, newest first. */
    @POST("api/moment/mine")
    suspend fun getPosts(@Body body: PageRequest): ApiResult<PostPage>

    /** The moments the signed-in user commented on, newest comment first. */
    @POST("api/moment/my_replies")
    suspend fun getMyReplies(@Body body: PageRequest): ApiResult<PostPage>

    /** Another user's moments, newest first. */
    @POST("api/moment/user")
    suspend fun getUserMoments(@Body body: UserPostsRequest): ApiResult<PostPage>

    /** Sets the star's call price. */
    @POST("api/user/call_price")
    suspend fun setCallPrice(@Body body: CallPriceRequest): ApiResult<Any>

    /** Today's video invitations and the users to invite. */
    @POST("api/video_invitation")
    suspend fun getVideoInvitations(@Body body: EmptyRequest): ApiResult<VideoInvitationData>

    @POST("api/video_invitation/send")
    suspend fun sendVideoInvitations(@Body body: VideoInviteRequest): ApiResult<Any>

    /** The chat's strike-ups: the messages a user sent to a peer who had not answered (type 0) and the answers to them (1). */
    @POST("api/chat/strike_up")
    suspend fun uploadStrikeUpMessages(@Body body: ChatRequest): ApiResult<Any>

    /** Unlocks the chat with a user. */
    @POST("api/chat/unlock")
    suspend fun unlockChat(@Body body: UnlockRequest): ApiResult<UnlockResponse>

    /** Uses up cards the user holds; the user's cards by name. */
    @POST("api/card/consume")
    suspend fun consumeCards(@Body body: CardRequest): ApiResult<CardResponse>

    @POST("api/card/list")
    suspend fun getCards(@Body body: EmptyRequest): ApiResult<Map<String, Int>>

    /** Adds points the user earned; the user's points. */
    @POST("api/points/add")
    suspend fun addPoints(@Body body: AmountRequest): ApiResult<AmountResponse>

    @POST("api/points")
    suspend fun getPoints(@Body body: EmptyRequest): ApiResult<Int>

    /** Claims the gift an invite card offers. */
    @POST("api/gift/receive")
    suspend fun receiveGift(@Body body: GiftReceiveRequest): ApiResult<Any>

    /** Real-person verification: the photo's url; the answer is the user's new auth state. */
    @POST("api/user/real_person_verify")
    suspend fun realPersonVerify(@Body body: RealPersonVerifyRequest): ApiResult<Int>
}
