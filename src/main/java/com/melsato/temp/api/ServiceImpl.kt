/*
 * Implements ServiceApi by forwarding each of its eight calls to a Retrofit-generated proxy of
 * that same interface, then passing the Observable through im(). Callers therefore get the same
 * im() treatment on every service-user request. The proxy is built from the Retrofit instance
 * resolved through Koin.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.melsato.temp.http.im
import com.yx.singer.home.bean.IntegralBean
import com.yx.singer.home.bean.IntegralConfig
import com.yx.singer.home.bean.MerchantBean
import com.yx.singer.home.bean.ServiceOrderBean
import com.yx.singer.home.bean.UpdateOrderStatusResponse
import com.yx.singer.home.bean.UploadMerchantRequest
import com.yx.singer.home.bean.WxPayResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class ServiceImpl : ServiceApi, KoinComponent {
    /**
     * Resolved and created at construction, so Koin must already hold a Retrofit definition when
     * ServiceImpl is instantiated.
     */
    private val api = get<Retrofit>().create(ServiceApi::class.java)
    override fun merchantList(body: RequestBody): Observable<BaseResponse<List<MerchantBean>>> = api.merchantList(body).im()
    override fun wxPay(body: RequestBody): Observable<BaseResponse<WxPayResponse>> = api.wxPay(body).im()
    override fun bindMerchant(body: RequestBody): Observable<BaseResponse<String>> = api.bindMerchant(body).im()
    override fun queryIntegralConfig(): Observable<BaseResponse<IntegralConfig>> = api.queryIntegralConfig().im()
    override fun updOrderStatus(body: RequestBody): Observable<BaseResponse<UpdateOrderStatusResponse>> = api.updOrderStatus(body).im()
    override fun uploadMerchant(body: UploadMerchantRequest): Observable<BaseResponse<String>> = api.uploadMerchant(body).im()
    override fun integralList(): Observable<BaseResponse<List<IntegralBean>>> = api.integralList().im()
    override fun userPendingOrder(body: RequestBody): Observable<BaseResponse<ServiceOrderBean>> = api.userPendingOrder(body).im()
}
