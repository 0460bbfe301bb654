/*
 * Declares the service-user endpoints as Retrofit POST calls under appApi/service/user, each
 * returning an RxJava Observable of a BaseResponse wrapper. ServiceImpl both implements this
 * interface and asks Retrofit to generate the proxy it delegates to. The paths are relative, so
 * they resolve against the base URL of whichever Retrofit instance creates the proxy.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.yx.singer.home.bean.IntegralBean
import com.yx.singer.home.bean.IntegralConfig
import com.yx.singer.home.bean.MerchantBean
import com.yx.singer.home.bean.ServiceOrderBean
import com.yx.singer.home.bean.UpdateOrderStatusResponse
import com.yx.singer.home.bean.UploadMerchantRequest
import com.yx.singer.home.bean.WxPayResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ServiceApi {
    @POST("appApi/service/user/appMerchantPageQuery")
    fun merchantList(@Body body: RequestBody): Observable<BaseResponse<List<MerchantBean>>>

    @POST("appApi/service/user/appPay")
    fun wxPay(@Body body: RequestBody): Observable<BaseResponse<WxPayResponse>>

    @POST("appApi/service/user/bindMerchant")
    fun bindMerchant(@Body body: RequestBody): Observable<BaseResponse<String>>

    //获取积分配置
    @POST("appApi/service/user/queryIntegralConfig")
    fun queryIntegralConfig(): Observable<BaseResponse<IntegralConfig>>

    @POST("appApi/service/user/updOrderStatus")
    fun updOrderStatus(@Body body: RequestBody): Observable<BaseResponse<UpdateOrderStatusResponse>>

    /**
     * Takes a typed object rather than a RequestBody, so the Retrofit converter serializes it.
     */
    @POST("appApi/service/user/uploadMerchant")
    fun uploadMerchant(@Body body: UploadMerchantRequest): Observable<BaseResponse<String>>

    @POST("appApi/service/user/userIntegralList")
    fun integralList(): Observable<BaseResponse<List<IntegralBean>>>
    @POST("appApi/service/user/userPendingOrder")
    fun userPendingOrder(@Body body: RequestBody): Observable<BaseResponse<ServiceOrderBean>>
}
