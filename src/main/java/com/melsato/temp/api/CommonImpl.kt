/*
 * Implements CommonApi by forwarding each call to a Retrofit proxy of the same interface and
 * passing the resulting Observable through im, so callers use CommonImpl instead of the raw proxy.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.melsato.temp.http.im
import com.yx.singer.home.bean.BaseUrlBean
import com.yx.singer.home.bean.CityBean
import com.yx.singer.home.bean.UpImgResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class CommonImpl :CommonApi, KoinComponent {
    /**
     * Resolved from Koin when the instance is created, so constructing CommonImpl before startKoin
     * has run throws.
     */
    private val api:CommonApi = get<Retrofit>().create(CommonApi::class.java)
    override fun getBaseUrl(): Observable<BaseResponse<BaseUrlBean>> = im(api.getBaseUrl())
    override fun upImg(file: MultipartBody.Part): Observable<BaseResponse<UpImgResponse>> = im(api.upImg(file))

    override fun cityList(body: RequestBody): Observable<BaseResponse<List<CityBean>>> = im(api.cityList(body))

    override fun districtList(body: RequestBody): Observable<BaseResponse<List<CityBean>>> = im(api.districtList(body))
}
