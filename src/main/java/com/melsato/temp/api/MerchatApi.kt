/*
 * Retrofit interface for nearby merchants under appApi/nearby: a list query and a detail lookup.
 * Both take a prebuilt RequestBody and return BaseResponse.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.yx.singer.home.bean.MerchantBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MerchatApi {
    @POST("appApi/nearby/appMerchantPageQuery")
    fun merchantList(@Body body: RequestBody): Observable<BaseResponse<List<MerchantBean>>>

    @POST("appApi/nearby/appMerChantDetails")
    fun merchantDetails(@Body body: RequestBody): Observable<BaseResponse<MerchantBean>>
}
