package com.melsato.smallutils

import android.app.Application
import android.content.Context

/**
 * Entry point of the small utility library. MyApplication calls init once; the helpers read the
 * application context from here.
 */
object SmallUtils {
    /** The application context, null until [init] has run. */
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        context = app.applicationContext ?: app
    }
}
