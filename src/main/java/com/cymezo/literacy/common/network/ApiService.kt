/*
 * Declares each server endpoint the app calls as a Retrofit suspend function, so callers run every
 * call from a coroutine and get the parsed response object back directly. Each path starts with a
 * slash, so Retrofit resolves it against the host of the base URL and drops any path that base URL
 * carries. POST bodies arrive as prebuilt okhttp RequestBody values, such as the JSON string
 * MyBaseModel.duration builds, and the interface never shapes the JSON itself. Query parameters
 * come either from single @Query values or from whole maps the caller fills. HttpRequestManger
 * creates the one shared implementation, so every caller reaches these endpoints through
 * HttpRequestManger.apiService.
 */
package com.cymezo.literacy.common.network

import com.cymezo.literacy.common.network.response.ActivityResponse
import com.cymezo.literacy.common.network.response.AplipayOderResponse
import com.cymezo.literacy.common.network.response.BaseResponse
import com.cymezo.literacy.common.network.response.CaptchaResponse
import com.cymezo.literacy.common.network.response.ExchangeCartResponse
import com.cymezo.literacy.common.network.response.ImageLinkRespone
import com.cymezo.literacy.common.network.response.OrderResponse
import com.cymezo.literacy.common.network.response.PrivacyRespone
import com.cymezo.literacy.common.network.response.PrivilegesRespone
import com.cymezo.literacy.common.network.response.PurchaseResponse
import com.cymezo.literacy.common.network.response.QrcodeResponse
import com.cymezo.literacy.common.network.response.QuitBuyCheckingResponse
import com.cymezo.literacy.common.network.response.ReViewWordResponse
import com.cymezo.literacy.common.network.response.ReportRespone
import com.cymezo.literacy.common.network.response.RouteResponse
import com.cymezo.literacy.common.network.response.ShareResponse
import com.cymezo.literacy.common.network.response.StudyAchieveResponse
import com.cymezo.literacy.common.network.response.StudyLiteracyResponse
import com.cymezo.literacy.common.network.response.SuggestionResponse
import com.cymezo.literacy.common.network.response.SwitchResponse
import com.cymezo.literacy.common.network.response.UserAvatarResponse
import com.cymezo.literacy.common.network.response.UserIdResponse
import com.cymezo.literacy.common.network.response.UserLoginResponse
import com.cymezo.literacy.common.network.response.UserNicknameResponse
import com.cymezo.literacy.common.network.response.VersionInfoResponse
import com.cymezo.literacy.common.network.response.WordsResponse
import com.cymezo.literacy.common.network.response.WxOderResponse
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {


    /**
     * 获取二维码
     */
    @GET("/index/service/qrcode")
    suspend fun getQrcode(): QrcodeResponse

    /**
     * 获取用户激活权限
     */
    @GET("/index/v2/login/privileges")
    suspend fun getPrivileges(): PrivilegesRespone

    /**
     * 获取设备ID
     */
    @GET("/index/userid")
    suspend fun getUserId(@QueryMap map: Map<String, String>): UserIdResponse

    /**
     * 微信支付
     */
    @POST("/payment/v3/wechat_app_pay")
    suspend fun getWxPayV3(@Body requestBody: RequestBody): WxOderResponse

    /**
     * 支付宝支付
     */
    @POST("/payment/v3/alipay_app_pay")
    suspend fun getAlipayV3(@Body requestBody: RequestBody): AplipayOderResponse

    /**
     * 生成订单
     */
    @POST("/main/order/gen")
    suspend fun getOrderV3(
        @Body requestBody: RequestBody,
    ): OrderResponse

    /**
     * 用户-设备是否绑定手机号
     */
    @POST("/indivi/sms/state")
    suspend fun postSmsState(@Body requestBody: RequestBody): BaseResponse

    /**
     * 进度查询接口
     */
    @GET("/indivi/learning/state")
    suspend fun learningState(@QueryMap map: HashMap<String, String>): WordsResponse

    /**
     * 章节任务接口
     */
    @GET("/index/words")
    suspend fun getWords(@QueryMap map: HashMap<String, String>): WordsResponse


    /**
     * 兑换信息
     */
    @GET("/indivi/redeem/state")
    suspend fun getState(@Query("redeem_code") redeem_code: String?): ExchangeCartResponse

    /**
     * 获取开关配置
     */
    @GET("/index/switch")
    suspend fun getSwitch(): SwitchResponse

    /**
     * 获取退款原因标签
     */
    @GET("/indivi/feedback/labels/quit_buy")
    suspend fun getQuitBuy(): SuggestionResponse

    /**
     * 退款反馈查询
     */
    @GET("/indivi/feedback/checking")
    suspend fun getQuitBuyChecking(@Query("user_id") user_id: String?): QuitBuyCheckingResponse

    /**
     * 反馈建议
     */
    @GET("/indivi/feedback/labels/suggestion")
    suspend fun getSuggestion(): SuggestionResponse

    /**
     * 识字学习
     */
    @POST("/main/literacy")
    suspend fun studyLiteracy(@Body requestBody: RequestBody): StudyLiteracyResponse

    /**
     * 提交学习成果
     */
    @POST("/index/word/achieve")
    suspend fun studyAchieve(@Body requestBody: RequestBody): StudyAchieveResponse

    /**
     * 注册激活成功接口
     */
    @POST("/index/obt/device")
    suspend fun postDevice(@Body requestBody: RequestBody): BaseResponse

    /**
     *  兑换会员
     */
    @POST("/indivi/exchange/member")
    suspend fun postExchangeMember(@Body requestBody: RequestBody): SuggestionResponse

    /**
     * 跳过单词
     */
    @POST("/indivi/word/skipping")
    suspend fun skipping(): BaseResponse

    /**
     * 退款原因
     */
    @POST("/indivi/problem/feedback/quit_buy")
    suspend fun postQuitBuy(@Body requestBody: RequestBody): BaseResponse

    /**
     * 反馈问题
     */
    @POST("/indivi/problem/feedback/suggestion")
    suspend fun postSuggestion(@Body requestBody: RequestBody): BaseResponse

    /**
     * 修改昵称
     */
    @POST("/indivi/nickname")
    suspend fun modifyNickname(@Body requestBody: RequestBody): UserNicknameResponse

    /**
     * 完成复习
     */
    @POST("/main/review/done")
    suspend fun doneReview(@Body requestBody: RequestBody): BaseResponse

    /**
     * 获取复习计划
     */
    @POST("/main/review")
    suspend fun getReview(@Body requestBody: RequestBody): ReViewWordResponse

    /**
     * 获取分享配置
     */
    @GET("/main/sharing")
    suspend fun getSharing(): ShareResponse

    /**
     * 注册登录
     */
    @POST("/index/v2/login")
    suspend fun loginByMobile(@Body requestBody: RequestBody): UserLoginResponse

    /**
     * 一键登录
     */
    @POST("/index/one_key/login/android")
    suspend fun postOneKeyLogin(@Body requestBody: RequestBody): UserLoginResponse

    /**
     * 获取手机验证码
     */
    @GET("/index/captcha")
    suspend fun getCaptcha(@Query("phone") phone: String): CaptchaResponse

    /**
     * 上报购买记录信息
     */
    @POST("/data/behavior/purchase")
    suspend fun postPurchase(@Body requestBody: RequestBody): BaseResponse

    /**
     * 获取购买记录信息
     */
    @GET("/main/purchase/store")
    suspend fun getPurchase(
        @Query("origin") origin: String,
        @Query("version") version: Int
    ): PurchaseResponse

    /**
     * 获取用户报告
     */
    @GET("/v2/report")
    suspend fun getReport(
        @Query("user_id") user_id: String,
        @Query("route") route: String
    ): ReportRespone

    /**
     * 获取隐私协议
     */
    @GET("/index/privacy/version")
    suspend fun getPrivacy(@Query("user_id") user_id: String): PrivacyRespone

    /**
     *  获取图片下载
     */
    @GET("/main/image/link")
    suspend fun getImageLink(
        @Query("word") word: String,
        @Query("id") wordId: Int?,// 非必填
        @Query("route") route: Int?
    ): ImageLinkRespone


    /**
     *  获取 用户信息
     */
    @GET("/index/user/info")
    suspend fun getUserInfo(): UserLoginResponse

    /**
     *  获取 用户信息
     */
    @POST("/main/user_info")
    suspend fun getUserInfo(@Body requestBody: RequestBody): UserLoginResponse

    /**
     *  退出登录
     */
    @POST("/indivi/logout")
    suspend fun logout(@Body requestBody: RequestBody): BaseResponse

    /**
     *  查询当前版本号信息
     */
    @GET("/main/version/release")
    suspend fun getVersionInfo(@Query("channel") user_id: String?): VersionInfoResponse

    /**
     *  点击上报
     */
    @POST("/data/store/clicks")
    suspend fun postClicks(@Body requestBody: RequestBody): SwitchResponse
    /**
     * postRoute and getRoute share the /v2/route path and only the HTTP method tells them apart:
     * the POST sends a caller-built body, while the GET sends the user id as a query parameter.
     */
    @POST("/v2/route")
    suspend fun postRoute(@Body requestBody: RequestBody): RouteResponse
    /**
     * Here user_id is a non-null String, so this query parameter is always present in the URL.
     */
    @GET("/v2/route")
    suspend fun getRoute(@Query("user_id") user_id: String): RouteResponse

    /**
     * Target of MyBaseModel.duration, which posts user_id and using_time as JSON and does nothing
     * with the returned BaseResponse code.
     */
    @POST("/data/learning/duration")
    suspend fun duration(
        @Body requestBody: RequestBody
    ): BaseResponse

    /**
     * 活动配置
     */
    @GET("/index/activities/detail")
    suspend fun getActivities(
        @Query("user_id") user_id: String,
        @Query("device_token") device_token: String?
    ): ActivityResponse

    /**
     * Query names and values come entirely from the caller's map, so this declaration fixes none
     * of the avatar parameters.
     */
    @GET("/index/avatar")
    suspend fun getUserAvatar(
        @QueryMap map: HashMap<String, String?>
    ): UserAvatarResponse

    @Multipart
    @POST("/indivi/writing/upload")
    suspend fun uploadPic(
        @Part file: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ):BaseResponse

}
