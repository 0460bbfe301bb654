package com.melsato.temp.utils

import android.widget.ImageView
import android.widget.TextView

// Extension forms of the helpers in Utils.kt.

/** True for the flag value "Y". */
fun String?.isY(): Boolean = this == "Y"

fun String?.showToast() = showToast(this)

fun TextView.showHint() = showHint(this)

fun Collection<*>?.sizeNull(): Int = sizeNull(this)

fun Boolean.visiable(): Int = visiable(this)

fun Boolean.visiableReverse(): Int = visiableReverse(this)

fun ImageView.loadUrl(url: String?) = loadUrl(this, url)
