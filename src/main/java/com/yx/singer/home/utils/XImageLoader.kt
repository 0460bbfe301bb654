/*
 * Adapts Glide to XPopup's image loader so popups can show images and get their files.
 */
package com.yx.singer.home.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

class XImageLoader : XPopupImageLoader {
    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File {
        // submit().get() blocks the calling thread until the download finishes.
        return Glide.with(context).downloadOnly().load(uri).submit().get()
    }
}
