package com.yx.singer.home

import android.content.Intent
import org.junit.Test

/**
 * The README's start command (not part of the test run): the stand-in backend comes up, the app is
 * launched as the launcher does, and the first screen's visible texts are printed.
 */
class AppStart : AppTest() {
    @Test
    fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addCategory(Intent.CATEGORY_LAUNCHER)
        val main = launch<MainActivity>(launcher)
        repeat(40) { idle(); Thread.sleep(50) } // the stand-in's first answers arrive
        println("== ${main.title} ==")
        main.texts().filter { it.isNotBlank() }.forEach { println(it) }
    }
}
