/*
 * Gives any BaseQuickAdapter an empty-state view inflated from layoutId, which defaults to
 * R.layout.empty_view.
 */
package com.yx.singer.home.utils

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yx.singer.home.R

/**给BaseQuickAdapter添加emptyView*/
fun BaseQuickAdapter<*, *>.setEmptyId(@LayoutRes layoutId: Int = R.layout.empty_view){
    val inflater = LayoutInflater.from(context)
    val emptyView = inflater.inflate(layoutId,null)
    setEmptyView(emptyView)
}
