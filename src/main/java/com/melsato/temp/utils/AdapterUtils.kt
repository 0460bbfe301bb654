/*
 * Extension helpers that set an empty-state view on any BaseQuickAdapter, either from a given view
 * or from an inflated layout, and return that view so callers can adjust it further.
 */
package com.melsato.temp.utils

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.yx.singer.home.R

fun BaseQuickAdapter<*,*>.setSpaceView(emptyView: View? = null,desc:String = "暂无数据"): View {
    val empty_view = emptyView ?: LayoutInflater.from(context).inflate(R.layout.empty_view, null)
    // A supplied emptyView must also contain a TextView with id tv, because desc is written into
    // it.
    empty_view.findViewById<TextView>(R.id.tv).text = desc
    setEmptyView(empty_view)
    return empty_view
}

fun BaseQuickAdapter<*,*>.setSpaceRes(@LayoutRes resource: Int? = null): View {
    val empty_view = LayoutInflater.from(context).inflate(resource ?: R.layout.empty_view, null)
    setEmptyView(empty_view)
    return empty_view
}
