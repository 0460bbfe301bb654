/*
 * Implements MerchatApi by forwarding both calls to a Retrofit proxy of the same interface,
 * obtained from Koin on construction, and wrapping each Observable with im. startKoin must have
 * run before an instance is made.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.melsato.temp.http.im
import com.yx.singer.home.bean.MerchantBean
import io.reactivex.Observable
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class MerchatImpl:MerchatApi, KoinComponent {
    private val api:MerchatApi= get<Retrofit>().create(MerchatApi::class.java)
    override fun merchantList(body: RequestBody): Observable<BaseResponse<List<MerchantBean>>> =im(api.merchantList(body))

    override fun merchantDetails(body: RequestBody): Observable<BaseResponse<MerchantBean>> =im(api.merchantDetails(body))
}
