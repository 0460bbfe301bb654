/*
 * Application subclass that sets up logging, Koin with httpModule, Apollo, MMKV, SmallUtils and
 * the AMap privacy flags once per process, and supplies Coil's image loader.
 */
package com.melsato.temp

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.amap.api.location.AMapLocationClient
import com.lorsalix.apollo.core.Apollo
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.melsato.smallutils.SmallUtils
import com.melsato.temp.module.httpModule
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.context.startKoin

class MyApplication : Application(),ImageLoaderFactory {
    companion object {
        /**
         * Set at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Logger.addLogAdapter(AndroidLogAdapter())

        // Koin has to be started here before any KoinComponent, such as the api Impl classes,
        // resolves Retrofit with get.
        startKoin {
            modules(httpModule)
        }
        Apollo.init(AndroidSchedulers.mainThread(), this)
        MMKV.initialize(this)
        SmallUtils.init(this)

        // The AMap location SDK needs these privacy calls before an AMapLocationClient is created,
        // so they run during startup.
        AMapLocationClient.updatePrivacyShow(this,true,true)
        AMapLocationClient.updatePrivacyAgree(this,true)
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // the startup code above loads classes from them.
        MultiDex.install(this)
    }
}
