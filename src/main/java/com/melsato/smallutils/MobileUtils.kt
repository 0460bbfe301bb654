package com.melsato.smallutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object MobileUtils {
    /** Opens the dialer with [phone] filled in (no CALL permission needed). */
    @JvmStatic
    fun callPhone(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
