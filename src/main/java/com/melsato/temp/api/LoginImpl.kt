/*
 * Implements LoginApi by forwarding each method to a Retrofit proxy of the same interface and
 * wrapping the returned Observable with im. No method adds logic of its own and parameters pass
 * through unchanged, so calls differ only by endpoint and by what im does.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.melsato.temp.http.im
import com.yx.singer.home.bean.ImgBean
import com.yx.singer.home.bean.LoginUserOrderDetails
import com.yx.singer.home.bean.SystemConfig
import com.yx.singer.home.bean.UserInfo
import com.yx.singer.home.bean.WxAccessToken
import io.reactivex.Observable
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class LoginImpl:LoginApi,KoinComponent {
    /**
     * Created once per LoginImpl from the Retrofit in Koin; startKoin must have run first, or
     * construction throws.
     */
    private val api:LoginApi = get<Retrofit>().create(LoginApi::class.java)
    /**
     * Returns the Observable without subscribing, so nothing is sent until the caller subscribes.
     */
    override fun loginByCode(body: RequestBody): Observable<BaseResponse<UserInfo>> = im(api.loginByCode(body))

    override fun userLogin(body: RequestBody): Observable<BaseResponse<UserInfo>> = im(api.userLogin(body))

    override fun sendMSM(body: RequestBody): Observable<BaseResponse<String>> = im(api.sendMSM(body))

    override fun verifyCode(body: RequestBody): Observable<BaseResponse<String>> = im(api.verifyCode(body))

    override fun loginUserOrderDetails(): Observable<BaseResponse<LoginUserOrderDetails>> = im(api.loginUserOrderDetails())

    override fun isExist(body: RequestBody): Observable<BaseResponse<Boolean>> = im(api.isExist(body))

    override fun updPwd(body: RequestBody): Observable<BaseResponse<String>> = im(api.updPwd(body))

    override fun bindPhone(body: RequestBody): Observable<BaseResponse<String>> = im(api.bindPhone(body))

    override fun updUserInfo(body: RequestBody): Observable<BaseResponse<String>> = im(api.updUserInfo(body))

    override fun feedback(body: RequestBody): Observable<BaseResponse<String>> = im(api.feedback(body))

    override fun queryConfig(): Observable<BaseResponse<SystemConfig>> = im(api.queryConfig())

    override fun userInfo(): Observable<BaseResponse<UserInfo>> = im(api.userInfo())

    override fun userLocation(body: RequestBody): Observable<BaseResponse<String>> = im(api.userLocation(body))

    override fun loginOut(): Observable<BaseResponse<String>> = im(api.loginOut())

    override fun cancellation(): Observable<BaseResponse<String>> = im(api.cancellation())

    override fun imgList(): Observable<BaseResponse<List<ImgBean>>> = im(api.imgList())

    /**
     * The same im wrapper is applied here, even though this Observable carries WxAccessToken
     * rather than a BaseResponse.
     */
    override fun getWxAccessToken(url: String): Observable<WxAccessToken> = im(api.getWxAccessToken(url))

    override fun wxLogin(body: RequestBody): Observable<BaseResponse<UserInfo>> = im(api.wxLogin(body))

    override fun bindWx(body: RequestBody): Observable<BaseResponse<String>> = im(api.bindWx(body))
}
