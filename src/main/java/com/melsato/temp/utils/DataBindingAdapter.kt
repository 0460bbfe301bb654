/*
 * Data binding adapters that load images into ImageViews with Coil when layouts set the url,
 * avatar or imgUrl attributes. Each adapter builds a request that targets the view and enqueues it
 * on the context's shared loader. Loading is therefore asynchronous, and the call returns before
 * the image appears.
 */
package com.melsato.temp.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.yx.singer.home.R
import com.yx.singer.home.utils.UserUtil

import kotlin.jvm.JvmStatic

object DataBindingAdapter {
    //绑定图片
    @BindingAdapter("url")
    @JvmStatic
    fun bindUrl(view: ImageView, imageUrl: String?) {
        // The raw value passes through UserUtil.transUrl first; imgUrl below skips this step and
        // loads the given string as it is.
        val url = UserUtil.transUrl(imageUrl)
        val loader: ImageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view).apply {
                placeholder(R.mipmap.ic_placeholder)
                // The same placeholder doubles as the error image, so a failed load looks like one
                // that is still pending.
                error(R.mipmap.ic_placeholder)
            }.build()
        loader.enqueue(request)
    }

    //绑定头像
    @BindingAdapter("avatar")
    @JvmStatic
    fun avatar(view: ImageView, imageUrl: String?) {
        val url = UserUtil.transUrl(imageUrl)
        val loader: ImageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                // Crops the loaded image to a circle before it is shown; the default avatar also
                // serves as the error fallback.
                transformations(CircleCropTransformation())
                placeholder(R.mipmap.ic_default_avatar)
                error(R.mipmap.ic_default_avatar)
            }.build()
        loader.enqueue(request)
    }

    //绑定URL
    @BindingAdapter(value = ["imgUrl","placeholder"],requireAll = false)
    @JvmStatic
    fun imgUrl(view: ImageView, url: String?,placeDrawable:Drawable?) {
        val loader: ImageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view).apply {
                placeholder(placeDrawable)
            }.build()
        loader.enqueue(request)
    }

}
