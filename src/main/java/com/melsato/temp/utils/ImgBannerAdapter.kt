package com.melsato.temp.utils

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner of image URLs (merchant pictures): one full-size ImageView per page, built in code.
 */
open class ImgBannerAdapter(datas: List<String>) : BannerAdapter<String, ImgBannerAdapter.Holder>(datas) {

    class Holder(val iv: ImageView) : RecyclerView.ViewHolder(iv)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val iv = ImageView(parent.context)
        // Banner pages must fill the ViewPager2.
        iv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(iv)
    }

    override fun onBindView(holder: Holder, data: String, position: Int, size: Int) {
        holder.iv.loadUrl(data)
    }
}
