/*
 * Retrofit interface for shared endpoints: the upload base address, single image upload, and city
 * and district lists. Paths are relative to Retrofit's base URL, and each call returns an
 * Observable of BaseResponse that sends its request when subscribed.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.yx.singer.home.bean.BaseUrlBean
import com.yx.singer.home.bean.CityBean
import com.yx.singer.home.bean.UpImgResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * upImg is Multipart, so its single Part forms the body; cityList and districtList take a prebuilt
 * RequestBody, and getBaseUrl sends none.
 */
interface CommonApi {
    //获取基础的基础地址配置
    @POST("adminApi/common/getBaseUploadUrl")
    fun getBaseUrl():Observable<BaseResponse<BaseUrlBean>>

    //文件上传 单张
    @Multipart
    @POST("adminApi/common/uploadImage")
    fun upImg(@Part file: MultipartBody.Part):Observable<BaseResponse<UpImgResponse>>

    //城市地址
    @POST("adminApi/common/city")
    fun cityList(@Body body: RequestBody):Observable<BaseResponse<List<CityBean>>>

    //区县地址
    @POST("adminApi/common/district")
    fun districtList(@Body body: RequestBody):Observable<BaseResponse<List<CityBean>>>

}
