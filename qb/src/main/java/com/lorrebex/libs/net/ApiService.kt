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
}
