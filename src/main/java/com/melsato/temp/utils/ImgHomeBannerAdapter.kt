/*
 * Gives the inherited full-size, centre-cropped banner pages rounded corners by clipping each
 * ImageView to a rounded-rectangle outline; binding stays in the parent adapter.
 */
package com.melsato.temp.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

/**
 * Home banner (gallery effect): the pages of [ImgBannerAdapter] with rounded corners.
 */
class ImgHomeBannerAdapter(datas: List<String>) : ImgBannerAdapter(datas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = super.onCreateHolder(parent, viewType)
        // Radius of 8dp in pixels, e.g. 24 px at density 3.
        val radius = 8 * parent.resources.displayMetrics.density
        holder.iv.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline reads the view's current size, so it follows the page after layout.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        holder.iv.clipToOutline = true
        return holder
    }
}
