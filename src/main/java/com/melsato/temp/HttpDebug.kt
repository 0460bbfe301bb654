/*
 * Inflates a debug TextView into the given parent, styles it as a pressable rounded button with
 * ShapeCreator, adds a 16dp top margin and shows a toast and a log line on tap. All of this runs
 * in the constructor, so creating an instance is what adds the view.
 */
package com.melsato.temp

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.melsato.smallutils.DpUtils
import com.melsato.smallutils.ShapeCreator
import com.melsato.temp.utils.ldd
import com.melsato.temp.utils.showToast
import com.yx.singer.home.R

class HttpDebug(mContext: Context, parent:ViewGroup){
    var isDebug=true
    init {
        isDebug=true
        // Because attachToRoot is true, inflate returns parent rather than the new view, so
        // debug_tv is looked up inside parent.
        val view = LayoutInflater.from(mContext).inflate(R.layout.http_debug_text, parent,true)
            .findViewById<TextView>(R.id.debug_tv)
        ShapeCreator.create()
            .setPadding(16)
            .setCornerRadius(10f)
            .setStateEnabled(true)
            .setSolidColor(Color.GRAY)
            .setSolidPressColor(Color.DKGRAY)
            .setStrokeColor(Color.CYAN)
            .setStrokePressColor(Color.MAGENTA)
            .setStrokeWidth(2)
            .setStateTextColorEnabled(true)
            .setTextColor(Color.BLACK)
            .setTextPressColor(Color.WHITE)
            .into(view)

        // The cast throws ClassCastException if parent's layout params do not support margins;
        // assigning layoutParams back makes the new margin take effect.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin =DpUtils.dp2px(16f)
        view.layoutParams=params

        view.setOnClickListener {
            showToast("开发模式弹框~！")
            ldd("开发模式弹框~！")
        }
    }
}
