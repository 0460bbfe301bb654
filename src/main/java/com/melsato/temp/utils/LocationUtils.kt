package com.melsato.temp.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult

/**
 * Location helpers: GPS switch, one location fix and reverse geocoding (AMap SDK), and handing a
 * place to a map app.
 */
object LocationUtils {

    /** True when the GPS or the network location provider is on. */
    fun isOpenGps(ctx: Context): Boolean {
        val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Opens the system location settings. */
    fun openLocationSet(act: Activity) {
        try {
            act.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            showToast("请在系统设置中开启定位")
        }
    }

    /**
     * One location fix; [cb] gets it once (on the main thread) when it succeeded and [act] is
     * still alive. A failed fix is only logged.
     */
    fun getLocationInfo(act: Activity, cb: (AMapLocation) -> Unit) {
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true
        val client = AMapLocationClient(act.applicationContext)
        client.setLocationOption(option)
        client.setLocationListener { location ->
            // One answer per call: the client is released after the first one.
            client.onDestroy()
            if (location == null || location.errorCode != AMapLocation.LOCATION_SUCCESS) {
                L.e("定位失败：${location?.errorCode} ${location?.errorInfo}")
                return@setLocationListener
            }
            if (act.isFinishing || act.isDestroyed) return@setLocationListener
            cb(location)
        }
        client.startLocation()
    }

    /** Reverse geocoding of [lat]/[lon]; [cb] gets the address (city, formatAddress, ...). */
    fun getAddressByAmap(act: AppCompatActivity, lat: Double, lon: Double, cb: (RegeocodeAddress) -> Unit) {
        val search = GeocodeSearch(act)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                val address = result?.regeocodeAddress ?: return
                if (act.isFinishing || act.isDestroyed) return
                cb(address)
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
        })
        search.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(lat, lon), 200f, GeocodeSearch.AMAP))
    }

    /** Hands the place to an installed map app (geo: URI); a toast when there is none. */
    fun showToBaiduOrGaoDe(act: Activity, lat: Double, lon: Double, name: String?) {
        val label = Uri.encode(name ?: "")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon($label)"))
        try {
            act.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast("未安装地图应用")
        }
    }
}
