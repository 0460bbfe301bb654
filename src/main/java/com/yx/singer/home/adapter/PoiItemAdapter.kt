/*
 * Lists AMap search results with the result's snippet and its straight-line distance from the
 * position fixed at construction.
 */
package com.yx.singer.home.adapter

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.yx.singer.home.R
import com.yx.singer.home.databinding.ItemPoiBinding

class PoiItemAdapter(private val latLngCurrent: LatLng): BaseQuickAdapter<PoiItem, BaseDataBindingHolder<ItemPoiBinding>>(R.layout.item_poi, null) {

    override fun convert(holder: BaseDataBindingHolder<ItemPoiBinding>, item: PoiItem) {
        holder.dataBinding?.item = item
        holder.setText(R.id.tv_title, item.toString())
        val latLng = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
        // The distance from AMapUtils is in metres, cut to a whole number by toInt.
        var distance = AMapUtils.calculateLineDistance(latLngCurrent, latLng).toInt()
        var distanceText = ""
        // Above 1000 m the text splits into km and remaining metres, so 2345 becomes "2km345m".
        // Exactly 1000 stays "1000m".
        if (distance>1000){
            distanceText = "${distance/1000}km${distance%1000}m"
        }else{
            distanceText = "${distance}m"
        }
        holder.setText(R.id.tv_distance_snippet,"${distanceText} | ${item.snippet}")
    }

}
