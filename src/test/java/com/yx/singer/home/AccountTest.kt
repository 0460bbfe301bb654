/*
 * Robolectric tests of the account screens, built on helpers from AppTest. Each test logs in as
 * the customer or the staff user, or stays a guest, then launches an activity, clicks views by
 * their text and polls with waitUntil for the asynchronous results. Checks cover view texts,
 * toasts and started intents. What the server stored is checked through api calls or reflection
 * into server. started() drains the queue of started activities, so several tests call it once
 * before the action to discard earlier starts. Toast checks compare against a count read
 * beforehand, because shownToastCount keeps growing during a test.
 */
package com.yx.singer.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.yx.singer.home.login.LoginActivity
import com.yx.singer.home.login.UpdatePassActivity
import com.yx.singer.home.mine.AgreementActivity
import com.yx.singer.home.mine.ContactServiceActivity
import com.yx.singer.home.mine.EditUserInfoActivity
import com.yx.singer.home.mine.ReportActivity
import com.yx.singer.home.mine.SystemSetActivity
import com.yx.singer.home.service.MyIntegralActivity
import com.yx.singer.home.utils.UserUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/** Edit profile, settings, feedback, contact service and the Mine tab. */
class AccountTest : AppTest() {

    /** Class names of all activities started since the last call. */
    private fun started(): List<String> =
        generateSequence { nextStarted() }.mapNotNull { it.component?.className }.toList()

    /** Main with the Mine tab shown, as a user who agreed to the privacy terms before. */
    private fun mineTab(): MainActivity {
        UserUtil.isAgreePrivate = true
        val main = launch<MainActivity>()
        // Main asks for the integral config of a staff user; a user taps the tab later than that.
        if (UserUtil.isService) waitUntil("integral config") { UserUtil.isOpenIntegral }
        // Tab index 2 is the Mine tab; clicking the tab's view selects it the way a tap would.
        main.bind.tabLayout.getTabAt(2)!!.view.performClick()
        idle()
        return main
    }

    /**
     * Fails with a NullPointerException if no TextView has the id.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens or closes the soft keyboard: the window's visible height drops or comes back. */
    private fun keyboard(a: Activity, height: Int) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height)
        // Pushes the new display size to the window's view root so the following layout pass runs
        // at the changed height.
        Shadow.extract<ShadowViewRootImpl>(a.window.decorView.parent).callDispatchResized()
        a.window.decorView.requestLayout()
        idle()
    }

    private fun waitToasts(n: Int) = waitUntil("$n toasts") { ShadowToast.shownToastCount() >= n }

    /** A small PNG in the cache dir, as a picker would hand it over. */
    private fun png(): File {
        // Built with the JVM's imageio rather than Android classes; the bytes are later compared
        // with the downloaded avatar.
        val img = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val out = ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }
        // The name is fixed, so each call overwrites the same file.
        return File(app.cacheDir, "pick.png").apply { writeBytes(out.toByteArray()) }
    }

    // ---------------------------------------------------------------- flows

    @Test
    fun editProfileShowsOnMineTab() {
        logIn(STAFF)
        val a = launch<EditUserInfoActivity>()
        assertEquals("摄影师阿杰", a.bind.tvName.text.toString())
        // Baseline for the toast counts awaited below.
        val n = ShadowToast.shownToastCount()
        a.bind.tvName.performClick()
        idle()
        // The first EditText in the popup takes the new nickname.
        allViews(a.popup()!!).filterIsInstance<EditText>().first().setText("阿杰")
        a.click("确定")
        waitUntil("nickname") { a.bind.tvName.text.toString() == "阿杰" }
        val h = a.window.decorView.height
        // The description is typed while the height is halved. The test then waits for a second
        // toast after the height is restored.
        keyboard(a, h / 2)
        a.bind.etDesc.setText("十年婚礼跟拍")
        keyboard(a, h)
        waitToasts(n + 2)
        a.bind.ivAvatar.performClick()
        idle()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = png()
        // Answers that request with the PNG's file URI as a picker result; the third toast follows
        // the upload.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitToasts(n + 3)
        assertEquals("修改成功", toast())

        val main = mineTab()
        // All three edits must show on the Mine tab, and the avatar URI must differ from its
        // initial value.
        waitUntil("profile on Mine") {
            main.text(R.id.tv_user_name) == "阿杰" && main.text(R.id.tv_intro) == "十年婚礼跟拍" &&
                UserUtil.userInfo?.avatarUri != "seed_avatar_u2.png"
        }
        // Downloads the avatar through transUrl and requires the same bytes as the uploaded PNG.
        assertArrayEquals(file.readBytes(), URL(UserUtil.transUrl(UserUtil.userInfo!!.avatarUri)).readBytes())
    }

    @Test
    fun settingsShowVersionAndLogoutReturnsToLogin() {
        logIn(CUSTOMER)
        // Drains any earlier starts so the check below sees only those caused by the logout.
        started()
        val s = launch<SystemSetActivity>()
        assertEquals("1.0.0", s.bind.tvVersionName.text.toString())
        s.click("退出登录")
        s.click("确定")
        waitUntil("logout") { !UserUtil.isLogin }
        // Exactly one activity is started, the login screen.
        assertEquals(listOf(LoginActivity::class.java.name), started())
        assertTrue(s.isFinishing)
    }

    @Test
    fun cancelAccountRemovesItAndReturnsToLogin() {
        logIn(CUSTOMER)
        started()
        val s = launch<SystemSetActivity>()
        s.click("注销账号")
        s.click("确定")
        waitUntil("cancelled") { !UserUtil.isLogin }
        assertEquals(listOf(LoginActivity::class.java.name), started())
        // Logging in again with the same credentials through the API must fail with the server's
        // rejection message.
        val again = runCatching { api("appApi/login/userLogin", """{"userAccount":"$CUSTOMER","userPassword":"$PASSWORD"}""") }
        assertTrue(again.exceptionOrNull()?.message.orEmpty().contains("账号或密码错误"))
    }

    @Test
    fun feedbackIsStoredAndItsMessageShown() {
        logIn(CUSTOMER)
        val r = launch<ReportActivity>()
        r.click("提交")
        assertEquals("请输入内容", toast())
        r.bind.etContent.setText("希望增加夜间服务")
        // The counter shows the typed length against a limit of 200; the content has 8 characters.
        assertEquals("8/200", r.bind.tvNum.text.toString())
        r.click("提交")
        waitUntil("sent") { r.isFinishing }
        assertEquals("感谢您的反馈，我们会尽快处理", toast())
        // single() also proves the empty submit stored nothing.
        assertEquals("希望增加夜间服务", storedFeedbacks().single()["content"])
    }

    @Test
    fun contactServiceShowsConfigAndPicture() {
        logIn(CUSTOMER)
        val main = mineTab()
        waitUntil("upload url") { UserUtil.baseUrl.isNotEmpty() }
        started()
        main.click("联系客服")
        // The click only queues the intent. The test checks its class and launches the activity
        // from that same intent.
        val c = launch<ContactServiceActivity>(nextStarted()!!.also {
            assertEquals(ContactServiceActivity::class.java.name, it.component?.className)
        })
        waitUntil("config") { c.bind.tvPhone.text.toString() == "400-800-1234" }
        assertEquals("北京市朝阳区建国路88号SOHO现代城A座1201", c.bind.tvAddress.text.toString())
        // the seed's type-2 picture is 320 x 160; the placeholder is square
        waitUntil("picture") { c.bind.iv.drawable.let { it.intrinsicWidth == 2 * it.intrinsicHeight } }
        c.bind.tvPhone.performClick()
        // Tapping the phone starts an intent whose data is a tel: URI with the number shown.
        assertEquals("tel:400-800-1234", nextStarted()!!.data.toString())
    }

    @Test
    fun mineTabShowsCustomerAndStaffProfiles() {
        logIn(CUSTOMER)
        var main = mineTab()
        waitUntil("customer") { main.text(R.id.tv_user_name) == "林小姐" }
        assertFalse(main.findViewById<TextView>(R.id.tv_intro).isShown)
        assertFalse(main.findViewById<TextView>(R.id.tv_integral).isShown)

        UserUtil.clearLoginData() // logIn waits for a token
        logIn(STAFF)
        main = mineTab()
        waitUntil("staff") { main.text(R.id.tv_merchant) == "光影写真馆" }
        assertEquals("摄影师阿杰", main.text(R.id.tv_user_name))
        assertEquals("2", main.text(R.id.tv_order_number))
        assertEquals(listOf("3.5", "50%"), listOf(main.text(R.id.tv_score), main.text(R.id.tv_favorable_rate)))
        assertEquals("八年人像摄影经验，擅长自然光写真。", main.text(R.id.tv_intro))
        assertEquals("262分", main.text(R.id.tv_integral_num))
        assertTrue(main.findViewById<TextView>(R.id.tv_integral).isShown)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun guestIsSentToLoginFromEveryMenuEntry() {
        val main = mineTab()
        assertEquals("未登录", main.text(R.id.tv_user_name))
        for (entry in listOf("编辑资料", "用户协议", "联系客服", "意见反馈", "系统设置")) {
            main.click(entry)
            // Each entry must start only the login screen. The entry text is the assertion
            // message, and started() also drains the queue for the next entry.
            assertEquals(entry, listOf(LoginActivity::class.java.name), started())
        }
    }

    @Test
    fun menuEntriesOpenTheirScreensOnceLoggedIn() {
        logIn(STAFF)
        val main = mineTab()
        started()
        // Contact service is left out here; its screen is covered by
        // contactServiceShowsConfigAndPicture.
        val screens = mapOf("编辑资料" to EditUserInfoActivity::class, "用户协议" to AgreementActivity::class,
            "我的积分" to MyIntegralActivity::class, "系统设置" to SystemSetActivity::class)
        for ((entry, screen) in screens) {
            main.click(entry)
            assertEquals(entry, listOf(screen.java.name), started())
        }
    }

    /** Logout drops the token and the staff role, here and at the stand-in; the edit screen closes. */
    @Test
    fun logoutClearsTokenAndRole() {
        logIn(STAFF)
        // Kept so it can be replayed against the API after logout.
        val token = UserUtil.token
        val edit = launch<EditUserInfoActivity>()
        val s = launch<SystemSetActivity>()
        s.click("退出登录")
        s.click("确定")
        waitUntil("logout") { !UserUtil.isLogin }
        assertFalse(UserUtil.isService)
        // Logout also finishes the edit screen opened before the settings screen.
        assertTrue(edit.isFinishing)
        // The old token must now be rejected.
        assertTrue(runCatching { api("appApi/login/userInfo", "{}", token) }.isFailure)
    }

    @Test
    fun cancellingTheLogoutConfirmKeepsTheLogin() {
        logIn(CUSTOMER)
        val s = launch<SystemSetActivity>()
        s.click("退出登录")
        s.click("取消")
        // Gives any background work from the dialog time to run before the state is checked.
        Thread.sleep(200)
        idle()
        assertTrue(UserUtil.isLogin)
        assertFalse(s.isFinishing)
    }

    @Test
    fun emptyNicknameSendsNothingAndTooLongIsRefused() {
        logIn(CUSTOMER)
        val a = launch<EditUserInfoActivity>()
        val count = ShadowToast.shownToastCount()
        a.bind.tvName.performClick()
        idle()
        a.click("确定")
        Thread.sleep(200)
        idle()
        // An unchanged count means the empty nickname produced no toast.
        assertEquals(count, ShadowToast.shownToastCount())
        a.bind.tvName.performClick()
        idle()
        // 21 characters, one more than the limit of 20.
        allViews(a.popup()!!).filterIsInstance<EditText>().first().setText("名".repeat(21))
        a.click("确定")
        waitToasts(count + 1)
        assertEquals("昵称不能超过20个字", toast())
        // The refused name leaves the shown nickname unchanged.
        assertEquals("林小姐", a.bind.tvName.text.toString())
    }

    @Test
    fun changePasswordEntryCarriesThePhone() {
        logIn(CUSTOMER)
        started()
        val a = launch<EditUserInfoActivity>()
        a.click("修改密码")
        val i = nextStarted()!!
        assertEquals(UpdatePassActivity::class.java.name, i.component?.className)
        assertEquals(CUSTOMER, i.getStringExtra("phone"))
        // The entry starts nothing besides the password screen.
        assertNull(nextStarted())
    }

    @Suppress("UNCHECKED_CAST")
    private fun storedFeedbacks(): List<Map<String, Any?>> {
        // Reads the private store field of server and then its feedbacks list by reflection, so
        // renaming either field breaks this helper.
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        return store.javaClass.getDeclaredField("feedbacks").apply { isAccessible = true }.get(store) as List<Map<String, Any?>>
    }
}
