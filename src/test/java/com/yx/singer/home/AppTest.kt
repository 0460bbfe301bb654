package com.yx.singer.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.melsato.smallutils.ActivityCollector
import com.yx.singer.home.login.LoginByPassActivity
import com.yx.singer.home.utils.UserUtil
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.backend.StandInServer

/**
 * Base of the app's tests: the stand-in backend runs in-process on the port of the base_url
 * setting and goes back to its seed data before each test; the app starts as on a phone
 * (MyApplication, then the activity a test launches).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: StandInServer by lazy { StandInServer.start(18080) }
        const val CUSTOMER = "13800000001"
        const val STAFF = "13800000002"
        const val FROZEN = "13800000003"
        const val STAFF_NO_MERCHANT = "13800000005"
        const val PASSWORD = "123456"
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetServer() {
        server.reset()
    }

    val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun stopApp() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        ActivityCollector.activities.clear()
        stopKoin()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [cond] holds: answers of the stand-in arrive on it. */
    fun waitUntil(what: String, timeoutMs: Long = 8000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    inline fun <reified A : Activity> start(intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(A::class.java, intent ?: Intent(RuntimeEnvironment.getApplication(), A::class.java))
            .also { controllers.add(it) }.setup()

    inline fun <reified A : Activity> launch(intent: Intent? = null): A = start<A>(intent).get()

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Texts of the shown TextViews in this activity's window. */
    fun Activity.texts(): List<String> = allViews(window.decorView).filterIsInstance<TextView>()
        .filter { it.isShown }.map { it.text.toString() }

    fun allViews(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)

    fun Activity.viewWithText(text: String): TextView = allViews(window.decorView).filterIsInstance<TextView>()
        .lastOrNull { it.isShown && it.text.toString() == text } ?: error("no view shows \"$text\" in ${texts()}")

    fun Activity.click(text: String) {
        viewWithText(text).performClick()
        idle()
    }

    /** The popup shown on top of this activity, if any. */
    fun Activity.popup(): BasePopupView? =
        (window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<BasePopupView>().lastOrNull { it.isShow }

    /** Logs in on the password screen, as a user who had agreed to the privacy terms before. */
    fun logIn(phone: String, password: String = PASSWORD): LoginByPassActivity {
        UserUtil.isAgreePrivate = true
        val a = launch<LoginByPassActivity>()
        a.bind.etPhone.setText(phone)
        a.bind.etPass.setText(password)
        a.bind.cbAgree.isChecked = true
        a.bind.tvLogin.performClick()
        waitUntil("login") { UserUtil.isLogin }
        return a
    }
}

/** Posts [json] to the stand-in's [path] (as the user of [token]) and returns the envelope's data. */
fun AppTest.api(path: String, json: String, token: String? = null): com.google.gson.JsonElement {
    val c = java.net.URL(AppTest.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
    if (token != null) c.setRequestProperty("token", token)
    c.outputStream.use { it.write(json.toByteArray()) }
    val env = com.google.gson.JsonParser.parseString(c.inputStream.use { String(it.readBytes()) }).asJsonObject
    check(env["code"].asInt == 200) { "$path: ${env["msg"]}" }
    return env["data"]
}
