package com.melsato.temp.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import coil.load
import com.melsato.temp.MyApplication
import com.yx.singer.home.R
import com.yx.singer.home.utils.UserUtil

// Function forms of the small helpers. The extension forms are in UtilsExt.kt (same names would
// clash on the JVM in one file).

/** Short toast on the application context; may be called from any thread. */
fun showToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show()
        }
    }
}

/** Debug log. */
fun ldd(msg: String) {
    Log.d("ldd", msg)
}

/** Error-level log. */
object L {
    fun e(msg: String) {
        Log.e("L", msg)
    }
}

/** Shows the view's hint (e.g. "请输入手机号") as a toast; used when a required field is empty. */
fun showHint(view: TextView) {
    showToast(view.hint?.toString())
}

/** Size of [c], 0 for null. */
fun sizeNull(c: Collection<*>?): Int = c?.size ?: 0

/** VISIBLE when [b], else GONE. */
fun visiable(b: Boolean): Int = if (b) View.VISIBLE else View.GONE

/** GONE when [b], else VISIBLE. */
fun visiableReverse(b: Boolean): Int = if (b) View.GONE else View.VISIBLE

/** Loads [url] (relative paths are prefixed by UserUtil.transUrl) into [iv] with Coil. */
fun loadUrl(iv: ImageView, url: String?) {
    iv.load(UserUtil.transUrl(url)) {
        placeholder(R.mipmap.ic_placeholder)
        error(R.mipmap.ic_placeholder)
    }
}
