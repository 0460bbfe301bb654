/*
 * Gets a single location fix. It records privacy consent, sets up a one-shot high-accuracy
 * request, and starts a new client. That client destroys itself on its first callback and then
 * passes the result to the caller's listener.
 */
package com.yx.singer.home.utils

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import org.koin.core.component.KoinComponent

/**单次定位*/
object AmapLocation: KoinComponent {
    fun onceLocation(context: Context, listener: AMapLocationListener){
        // Both privacy calls run before the client is constructed.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        val locationClientOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationClientOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationClientOption.interval = 2000
        locationClientOption.isOnceLocation = true
        val locationClient = AMapLocationClient(context)
        locationClient.setLocationOption(locationClientOption)
        // The client is released after its one answer.
        locationClient.setLocationListener { location ->
            locationClient.onDestroy()
            // The client is already destroyed when the caller receives the location.
            listener.onLocationChanged(location)
        }
        locationClient.startLocation()
    }
}
