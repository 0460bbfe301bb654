package com.melsato.temp.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

/**
 * Home banner (gallery effect): image URLs, each page a full-size ImageView with rounded corners,
 * built in code.
 */
class ImgHomeBannerAdapter(datas: List<String>) : BannerAdapter<String, ImgHomeBannerAdapter.Holder>(datas) {

    class Holder(val iv: ImageView) : RecyclerView.ViewHolder(iv)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val iv = ImageView(parent.context)
        // Banner pages must fill the ViewPager2.
        iv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        val radius = 8 * parent.resources.displayMetrics.density
        iv.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        iv.clipToOutline = true
        return Holder(iv)
    }

    override fun onBindView(holder: Holder, data: String, position: Int, size: Int) {
        holder.iv.loadUrl(data)
    }
}
