/*
 * Retrofit interface for the account endpoints under appApi/login: login, verification, password,
 * phone and profile changes, feedback, config, location, logout, cancellation, an image list, and
 * wx login and binding. Each POST answers with a BaseResponse. getWxAccessToken alone is a GET to
 * a caller-supplied URL that returns WxAccessToken directly. Parameterless POSTs send no body.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.yx.singer.home.bean.ImgBean
import com.yx.singer.home.bean.LoginUserOrderDetails
import com.yx.singer.home.bean.SystemConfig
import com.yx.singer.home.bean.UserInfo
import com.yx.singer.home.bean.WxAccessToken
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginApi {
    /**
     * 手机号验证码登录
     */
    @POST("appApi/login/appCodeLogin")
    fun loginByCode(@Body body:RequestBody): Observable<BaseResponse<UserInfo>>

    /**
     * 账号密码登录
     */
    @POST("appApi/login/userLogin")
    fun userLogin(@Body body:RequestBody): Observable<BaseResponse<UserInfo>>

    /**
     * 发送短信
     */
    @POST("appApi/login/sendMSM")
    fun sendMSM(@Body body:RequestBody): Observable<BaseResponse<String>>

    /**
     * 验证码验证  忘记密码验证码
     */
    @POST("appApi/login/verifyCode")
    fun verifyCode(@Body body:RequestBody): Observable<BaseResponse<String>>

    /**
     * 扣费订单详情
     */
    @POST("appApi/login/loginUserOrderDetails")
    fun loginUserOrderDetails(): Observable<BaseResponse<LoginUserOrderDetails>>

    /**
     * 注册账号前验证
     */
    @POST("appApi/login/isExist")
    fun isExist(@Body body:RequestBody): Observable<BaseResponse<Boolean>>

    /**
     * 修改登录密码
     */
    @POST("appApi/login/updPwd")
    fun updPwd(@Body body:RequestBody): Observable<BaseResponse<String>>

    /**
     * 修改绑定手机
     */
    @POST("appApi/login/bindPhone")
    fun bindPhone(@Body body:RequestBody): Observable<BaseResponse<String>>

    /**
     * 修改用户信息
     */
    @POST("appApi/login/updUserInfo")
    fun updUserInfo(@Body body:RequestBody): Observable<BaseResponse<String>>

    /**
     * 客服反馈
     */
    @POST("appApi/login/feedback")
    fun feedback(@Body body:RequestBody):Observable<BaseResponse<String>>


    /**
     * Fetches SystemConfig inside BaseResponse and takes no body.
     */
    @POST("appApi/login/queryConfig")
    fun queryConfig():Observable<BaseResponse<SystemConfig>>

    /**
     * 获取用户信息
     */
    @POST("appApi/login/userInfo")
    fun userInfo(): Observable<BaseResponse<UserInfo>>

    /**
     * 用户定位
     */
    @POST("appApi/login/userLocation")
    fun userLocation(@Body body:RequestBody):Observable<BaseResponse<String>>

    /**
     * 退出登录
     */
    @POST("appApi/login/loginOut")
    fun loginOut(): Observable<BaseResponse<String>>

    /**
     * 账户注销
     */
    @POST("appApi/login/cancellation")
    fun cancellation(): Observable<BaseResponse<String>>


    /**
     * Returns a list of ImgBean entries inside BaseResponse; no body is sent.
     */
    @POST("appApi/login/imgList")
    fun imgList(): Observable<BaseResponse<List<ImgBean>>>

    /**
     * Returns UserInfo, like the code and password logins, so callers can handle all three results
     * the same way.
     */
    @POST("appApi/login/wxLogin")
    fun wxLogin(@Body body:RequestBody): Observable<BaseResponse<UserInfo>>

    @POST("appApi/login/bindWx")
    fun bindWx(@Body body:RequestBody): Observable<BaseResponse<String>>


    /**
     * GET has no path here, so the Url parameter supplies the whole address, and an absolute URL
     * bypasses Retrofit's base URL. The reply is parsed straight into WxAccessToken, without a
     * BaseResponse envelope.
     */
    @GET()
    fun getWxAccessToken(@Url url:String):Observable<WxAccessToken>
}
