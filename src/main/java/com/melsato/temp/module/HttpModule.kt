package com.melsato.temp.module

import com.melsato.temp.MyApplication
import com.melsato.temp.http.DataProvider
import com.yx.singer.home.R
import com.yx.singer.home.utils.UserUtil
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network objects: one OkHttpClient that sends the login token on every request, one Retrofit
 * for the base URL of the setting `base_url` (res/values/config.xml), and the DataProvider
 * (which builds the API implementations from that Retrofit).
 */
val httpModule = module {
    single {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                // Read on every request, so a login or logout takes effect at once.
                val request = chain.request().newBuilder()
                    .header("token", UserUtil.token)
                    .build()
                chain.proceed(request)
            }
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(MyApplication.instance.getString(R.string.base_url))
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    single { DataProvider() }
}
