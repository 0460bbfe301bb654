/*
 * Lets the user pick a place near their position. The location callback centres the map on the fix
 * and marks it, then a POI search fills the list with places around it. center and city stay empty
 * until a fix succeeds, and search reads both, so before then the search field only shows a toast.
 * The list adapter is created in that same callback. The map view gets onCreate, onResume,
 * onPause, onSaveInstanceState and onDestroy from the matching activity callbacks.
 */
package com.yx.singer.home

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.melsato.smallutils.EditTextUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.utils.LocationUtils
import com.melsato.temp.utils.showToast
import com.yx.singer.home.adapter.PoiItemAdapter
import com.yx.singer.home.databinding.ActivityLocationMapBinding

/**
 * Picks a place near the current location. The list shows the places around it (or those
 * matching the search text); tapping one ends with RESULT_OK and the Parcelable extra "poiItem".
 */
class LocationMapActivity : BaseBindActivity<ActivityLocationMapBinding>() {
    private var adapter: PoiItemAdapter? = null
    /**
     * Null until a usable fix arrives; search returns at once while it is null.
     */
    private var center: LatLonPoint? = null
    /**
     * City of the fix, or empty when the fix gives none; it becomes the city argument of each
     * query.
     */
    private var city = ""

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("选择位置")
        bind.mapView.onCreate(savedInstanceState)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        EditTextUtils.setOnSearch(bind.etSearch) { keyword ->
            if (center == null) {
                showToast("正在定位，请稍后")
                return@setOnSearch
            }
            // Trimmed, so a search of only spaces becomes empty and lists everything nearby.
            search(keyword.trim())
        }
        LocationUtils.getLocationInfo(this) { location ->
            // A failed fix has an error code (and 0.0/0.0), which has nothing around it to list.
            if (location.errorCode != AMapLocation.LOCATION_SUCCESS || (location.latitude == 0.0 && location.longitude == 0.0)) {
                showToast("定位失败，请检查定位权限")
                return@getLocationInfo
            }
            center = LatLonPoint(location.latitude, location.longitude)
            city = location.city ?: ""
            val here = LatLng(location.latitude, location.longitude)
            bind.mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 16f))
            bind.mapView.map.addMarker(MarkerOptions().position(here).title("当前位置"))
            val poiAdapter = PoiItemAdapter(here)
            poiAdapter.setOnItemClickListener { _, _, position ->
                val item = poiAdapter.getItem(position)
                setResult(RESULT_OK, Intent().putExtra("poiItem", item))
                finish()
            }
            adapter = poiAdapter
            bind.recyclerView.adapter = poiAdapter
            // First search as soon as the fix is in, using any text typed while locating, so the
            // list fills without pressing search.
            search(bind.etSearch.text?.toString()?.trim() ?: "")
        }
    }

    /** Places within 3 km of the current location; an empty [keyword] lists whatever is around. */
    private fun search(keyword: String) {
        val point = center ?: return
        val query = PoiSearch.Query(keyword, "", city)
        // At most 30 places per page, and no other page is requested.
        query.setPageSize(30)
        val poiSearch = PoiSearch(this, query)
        poiSearch.setBound(PoiSearch.SearchBound(point, 3000))
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                // The reply comes back asynchronously and may land after the activity has closed,
                // so it is dropped then.
                if (isFinishing || isDestroyed) return
                val pois: List<PoiItem> = result?.pois ?: emptyList()
                // On a failed code the list is still replaced, with whatever places the result
                // holds or an empty list.
                if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                    showToast("搜索失败，请稍后重试")
                } else if (pois.isEmpty()) {
                    showToast("附近没有找到相关地点")
                }
                // Each reply replaces the whole list.
                adapter?.setList(pois)
            }

            override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {}
        })
        poiSearch.searchPOIAsyn()
    }

    override fun onResume() {
        super.onResume()
        bind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bind.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bind.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        bind.mapView.onDestroy()
    }
}
