/*
 * Robolectric tests of sign-in and account screens: code and password login, WeChat, forgotten and
 * changed passwords, and binding or changing a phone number. Flow tests move screen to screen with
 * next(), which takes the intent the current screen started, checks its target class and launches
 * it, so each chain of calls follows the app's own navigation. typeCode waits for the send button
 * to hide, then types the code the server recorded for that phone, or a given one. Results are
 * read from UserUtil, toasts and finishing flags after waitUntil, because requests finish
 * asynchronously. The rule tests start a single screen with hand-built extras and check that bad
 * input is refused before any request moves on.
 */
package com.yx.singer.home

import android.app.Activity
import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yx.singer.home.fragment.ListFragment
import com.yx.singer.home.login.CheckCodeActivity
import com.yx.singer.home.login.ForgetPassActivity
import com.yx.singer.home.login.LoginActivity
import com.yx.singer.home.login.LoginByPassActivity
import com.yx.singer.home.login.LoginCode2Activity
import com.yx.singer.home.login.LoginCodeActivity
import com.yx.singer.home.login.UpdatePassActivity
import com.yx.singer.home.login.UpdatePassSuccessActivity
import com.yx.singer.home.mine.BindPhoneActivity
import com.yx.singer.home.mine.EditUserInfoActivity
import com.yx.singer.home.mine.UpdatePhoneActivity
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Code login, password login, WeChat, forgotten password, bind and change phone. */
class LoginTest : AppTest() {
    /**
     * An unregistered number. Its last four digits, 0009, are the tail the bind-success message is
     * expected to show.
     */
    private val NEW = "13900000009"

    /** Waits for the next screen the app starts, checks it is an [A] and launches it. */
    private inline fun <reified A : Activity> next(): A {
        // The intent is captured inside the poll itself, so the intent consumed by the successful
        // check is the one that gets launched.
        var i: Intent? = null
        waitUntil("${A::class.java.simpleName} started") { nextStarted()?.also { i = it } != null }
        assertEquals(A::class.java.name, i!!.component?.className)
        return launch(i)
    }

    private fun drainStarted() {
        while (nextStarted() != null) Unit
    }

    /** Types the code the stand-in sent to [phone] into the screen's code boxes, once the send succeeded. */
    private fun typeCode(a: Activity, phone: String, code: String? = null) {
        // The send button hides only after the send succeeded, so it is safe to read the server's
        // last code afterwards.
        waitUntil("sms to $phone") { !a.findViewById<android.view.View>(R.id.tv_send).isShown }
        val view = a.findViewById<com.yx.singer.home.weight.VerifyCodeView>(R.id.verify_code_view)
        // A null code means the one the server last recorded for the phone; passing a value such
        // as "000000" tests the wrong-code path.
        view.getEditText().setText(code ?: server.lastCode(phone))
        idle()
    }

    // ---------------------------------------------------------------- flows

    @Test
    fun codeLoginOfANewAccountPicksIdentityAndReachesTheScreens() {
        UserUtil.isAgreePrivate = true
        val main = launch<MainActivity>()
        val hub = launch<LoginActivity>()
        hub.click("验证码登录")
        val entry = next<LoginCodeActivity>()
        entry.bind.etPhone.setText(NEW)
        entry.click("获取验证码")            // agreement box left unticked: the popup asks
        // Confirming the agreement popup ticks the box and lets the send go ahead, which the next
        // assertion checks.
        entry.click("确定")
        assertTrue(entry.bind.cbAgree.isChecked)
        val code = next<LoginCode2Activity>()
        typeCode(code, NEW)
        // A new account must pick an identity first, so the code screen starts
        // SelectIdentityActivity for a result.
        val forResult = shadowOf(code).nextStartedActivityForResult
        val pick = launch<SelectIdentityActivity>(forResult.intent)
        pick.bind.ivFuwu.performClick()
        pick.click("确定")
        pick.click("确定")                   // the "cannot be changed" confirmation
        // Activities started through launch are separate instances, so the picker's result code
        // and intent are handed back to the code screen by hand.
        shadowOf(code).receiveResult(forResult.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        waitUntil("login") { UserUtil.isLogin }
        assertTrue(UserUtil.isService)
        assertEquals(NEW, UserUtil.phone)
        // A successful login finishes the hub, the phone entry and the code screens together.
        assertTrue(hub.isFinishing && entry.isFinishing && code.isFinishing)
        assertEquals("接单", main.bind.tvTab1.text.toString())
        // A service account's first tab reads "接单" and holds exactly one ListFragment with the
        // four order tabs.
        val orders = main.supportFragmentManager.fragments.filterIsInstance<ListFragment>().single()
        val tabs = orders.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("全部", "已接单", "已完成", "已取消"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue("home asks for location", main.popup() != null)
    }

    @Test
    fun passwordLoginShowsHintsForEmptyFields() {
        UserUtil.isAgreePrivate = true
        val a = launch<LoginByPassActivity>()
        // The hints come in order: phone first, then password; the agreement box is ticked before
        // the last tap, so no popup blocks the request.
        a.click("登录")
        assertEquals("请输入手机号", toast())
        a.bind.etPhone.setText(CUSTOMER)
        a.click("登录")
        assertEquals("请输入密码", toast())
        a.bind.etPass.setText(PASSWORD)
        a.bind.cbAgree.isChecked = true
        a.click("登录")
        waitUntil("login") { UserUtil.isLogin }
        assertFalse(UserUtil.isService)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component?.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun weChatLoginAndBindingSayWeChatIsMissing() {
        val hub = launch<LoginActivity>()
        hub.click("微信登录")
        // No WeChat client exists on the Robolectric device, so both login and binding stop at
        // this toast and the hub stays open.
        assertEquals("未安装微信客户端", toast())
        assertFalse(hub.isFinishing)
        logIn(STAFF)                          // no WeChat bound yet
        val edit = launch<EditUserInfoActivity>()
        assertEquals("未绑定", edit.bind.tvWx.text.toString())
        edit.bind.tvWx.performClick()
        assertEquals("未安装微信客户端", toast())
    }

    @Test
    fun forgottenPasswordIsReplacedAndTheOldOneRefused() {
        val forget = launch<ForgetPassActivity>()
        forget.bind.etPhone.setText(CUSTOMER)
        forget.click("下一步")
        val check = next<CheckCodeActivity>()
        typeCode(check, CUSTOMER)
        val upd = next<UpdatePassActivity>()
        upd.bind.etPass1.setText("newpass88")
        upd.bind.etPass2.setText("newpass89")   // typo in the repeat: warned, nothing sent
        upd.click("确定")
        // The mismatch is caught on the screen itself and shown in the second field's warning.
        assertEquals("*与前一次输入的密码保持一致", upd.bind.tvPass2Warn.text.toString())
        upd.bind.etPass2.setText("newpass88")
        upd.click("确定")
        val done = next<UpdatePassSuccessActivity>()
        assertEquals("修改成功", done.bind.tvDescBig.text.toString())
        done.click("确定")
        // The success screen's button leads back to the login hub.
        next<LoginActivity>()
        oldPasswordRefusedNewOneLogsIn()
    }

    @Test
    fun passwordChangedFromTheProfileByItsSignedInOwner() {
        logIn(CUSTOMER)
        drainStarted()
        // A signed-in owner goes from the profile straight to UpdatePassActivity, with no code
        // check in between.
        launch<EditUserInfoActivity>().bind.btnUpdatePass.performClick()
        val upd = next<UpdatePassActivity>()
        upd.bind.etPass1.setText("newpass88")
        upd.bind.etPass2.setText("newpass88")
        upd.click("确定")
        next<UpdatePassSuccessActivity>()
        oldPasswordRefusedNewOneLogsIn()
    }

    /**
     * Shared tail of both password tests: the old PASSWORD must be refused with no login, and then
     * logIn succeeds with "newpass88".
     */
    private fun oldPasswordRefusedNewOneLogsIn() {
        val login = launch<LoginByPassActivity>()
        login.bind.cbAgree.isChecked = true
        login.bind.etPhone.setText(CUSTOMER)
        login.bind.etPass.setText(PASSWORD)
        login.click("登录")
        waitUntil("refusal") { toast() == "账号或密码错误" }
        assertFalse(UserUtil.isLogin)
        logIn(CUSTOMER, "newpass88")
    }

    @Test
    fun bindPhoneThenLogInAgainByWeChat() {
        logIn(CUSTOMER)                       // has WeChat bound
        drainStarted()
        val bindPhone = launch<BindPhoneActivity>()
        // STAFF's number already has an account, so it is refused before any code is sent.
        bindPhone.bind.etPhone.setText(STAFF)
        bindPhone.click("下一步")
        waitUntil("refusal") { toast() == "要绑定的手机号已经存在" }
        bindPhone.bind.etPhone.setText(NEW)
        bindPhone.click("下一步")
        val check = next<CheckCodeActivity>()
        typeCode(check, NEW, "000000")        // mistyped code: refused, stays
        waitUntil("wrong code") { toast() == "验证码错误" }
        assertFalse(check.isFinishing)
        typeCode(check, NEW)
        val done = next<UpdatePassSuccessActivity>()
        assertEquals("绑定成功", done.bind.tvDescBig.text.toString())
        // The message shows the last four digits of NEW, 13900000009 giving 0009.
        assertEquals("您当前已成功绑定尾号为0009的手机", done.bind.tvDesc.text.toString())
        done.click("确定")
        // Confirming logs in again through the account's bound WeChat, now under the new number.
        waitUntil("login by WeChat") { UserUtil.isLogin }
        assertEquals(NEW, UserUtil.phone)
    }

    @Test
    fun changePhoneChecksOldThenNewNumber() {
        logIn(STAFF)
        drainStarted()
        val old = launch<UpdatePhoneActivity>()
        assertEquals(STAFF, old.bind.etPhone.text.toString())
        old.click("下一步")
        typeCode(next<CheckCodeActivity>(), STAFF)
        val fresh = next<UpdatePhoneActivity>()
        assertEquals("新绑定手机", fresh.bind.tvPhoneTag.text.toString())
        fresh.bind.etPhone.setText(NEW)
        fresh.click("下一步")
        typeCode(next<CheckCodeActivity>(), NEW)
        val done = next<UpdatePassSuccessActivity>()
        assertEquals("修改成功", done.bind.tvDescBig.text.toString())
        // Changing the number signs the user out; logging in with NEW must then reach the same
        // service account that STAFF was.
        assertFalse(UserUtil.isLogin)
        logIn(NEW)
        assertTrue(UserUtil.isService)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun phoneNumbersAreCheckedBeforeAnyCodeIsSent() {
        val entry = launch<LoginCodeActivity>()
        entry.click("获取验证码")
        assertEquals("请输入手机号", toast())
        // Ten digits, one short of a mobile number, so the format check fails.
        entry.bind.etPhone.setText("1380000000")
        entry.click("获取验证码")
        assertEquals("请输入正确的手机号", toast())
        // No agreement popup appears, so both phone checks run before the agreement is asked for.
        assertNull(entry.popup())
        val forget = launch<ForgetPassActivity>()
        forget.bind.etPhone.setText(NEW)
        forget.click("下一步")
        waitUntil("unknown user") { toast() == "用户不存在" }
        // An unknown user gets no next screen and no code is recorded for the number.
        assertNull(nextStarted())
        assertNull(server.lastCode(NEW))
    }

    @Test
    fun knownAccountLogsInByCodeWithoutPickingIdentity() {
        val code = launch<LoginCode2Activity>(Intent(app, LoginCode2Activity::class.java).putExtra("phone", STAFF))
        // isExist is private, so it is read by reflection; waiting until it is true ensures
        // typeCode runs on the known-account path and no identity picker appears.
        val exists = LoginCode2Activity::class.java.getDeclaredField("isExist").apply { isAccessible = true }
        waitUntil("account known") { exists.getBoolean(code) }
        typeCode(code, STAFF)
        waitUntil("login") { UserUtil.isLogin }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component?.className)
        assertTrue(UserUtil.isService)
    }

    @Test
    fun passwordLoginRefusesWrongPasswordAndWaitsForAgreement() {
        UserUtil.isAgreePrivate = true
        val a = launch<LoginByPassActivity>()
        a.bind.etPhone.setText(CUSTOMER)
        a.bind.etPass.setText("654321")
        a.click("登录")
        // Cancelling leaves the box unticked and sends nothing; confirming at the second tap sends
        // the wrong password.
        a.click("取消")                       // agreement popup declined: nothing sent
        assertFalse(a.bind.cbAgree.isChecked)
        a.click("登录")
        a.click("确定")
        waitUntil("refusal") { toast() == "账号或密码错误" }
        assertFalse(UserUtil.isLogin)
        assertFalse(a.isFinishing)
    }

    @Test
    fun newPasswordNeedsEightCharactersTwiceAndAVerifiedCode() {
        logIn(STAFF)                          // signed in, but not as the owner of the phone
        drainStarted()
        val upd = launch<UpdatePassActivity>(Intent(app, UpdatePassActivity::class.java).putExtra("phone", CUSTOMER))
        // Seven characters, one under the minimum of eight, so the first warning appears; the same
        // length is then tried in the second field.
        upd.bind.etPass1.setText("1234567")
        upd.click("确定")
        assertEquals("*至少8个字符", upd.bind.tvPass1Warn.text.toString())
        upd.bind.etPass1.setText("12345678")
        upd.bind.etPass2.setText("1234567")
        upd.click("确定")
        assertEquals("*至少8个字符", upd.bind.tvPass2Warn.text.toString())
        upd.bind.etPass2.setText("12345678")
        upd.click("确定")                     // no code was checked for this phone
        waitUntil("refusal") { toast() == "请先完成短信验证" }
        assertNull(nextStarted())
    }

    @Test
    fun checkCodeTypesLeadToTheirNextScreens() {
        // type chooses where a verified code leads: 1 to the password screen, 3 to entering a new
        // phone number.
        fun check(type: Int) = launch<CheckCodeActivity>(
            Intent(app, CheckCodeActivity::class.java).putExtra("phone", CUSTOMER).putExtra("type", type))
        typeCode(check(1), CUSTOMER)          // change password while logged in
        val upd = next<UpdatePassActivity>()
        assertEquals("修改密码", upd.bind.titleBar.navigationBarTitle.text.toString())
        typeCode(check(3), CUSTOMER)          // old number checked: ask for the new one
        assertTrue(next<UpdatePhoneActivity>().bind.etPhone.isEnabled)
    }

    @Test
    fun changePhoneRefusesUnknownCurrentAndTakenNewNumber() {
        logIn(CUSTOMER)
        drainStarted()
        UserUtil.phone = NEW                  // the stored number no longer has an account
        launch<UpdatePhoneActivity>().click("下一步")
        waitUntil("refusal") { toast() == "当前手机号不存在" }
        // inputNewPhone opens the screen in new-number mode directly, skipping the old-number
        // check.
        val fresh = launch<UpdatePhoneActivity>(Intent(app, UpdatePhoneActivity::class.java).putExtra("inputNewPhone", true))
        fresh.bind.etPhone.setText(STAFF)
        fresh.click("下一步")
        waitUntil("refusal") { toast() == "要绑定的新手机号已经存在" }
        assertNull(nextStarted())
    }

    @Test
    fun weChatBoundFromTheProfileThenLogsInWithTheSameCode() {
        // Feeds WXEntryActivity a successful SendAuth response as if WeChat had replied. The state
        // picks binding or login, and after binding with "auth-s2" the same code logs in STAFF.
        fun answer(state: String, code: String) =
            launch<WXEntryActivity>().onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.state = state; this.code = code })
        logIn(STAFF)                          // no WeChat bound yet
        val edit = launch<EditUserInfoActivity>()
        answer("wx_bind", "auth-s2")
        waitUntil("bound") { edit.bind.tvWx.text.toString() == "已绑定" }
        assertEquals("绑定成功", toast())
        // Clears the session so the login answers below run as a guest.
        UserUtil.clearLoginData()
        drainStarted()
        val hub = launch<LoginActivity>()
        answer("wx_login", "auth-unknown")    // a WeChat account no user has bound
        waitUntil("not bound") { hub.popup() != null }
        hub.click("确定")
        // Confirming the unbound-account popup sends the user to code login.
        assertEquals(LoginCodeActivity::class.java.name, nextStarted()!!.component?.className)
        answer("wx_login", "auth-s2")
        waitUntil("login") { UserUtil.isLogin }
        assertEquals(STAFF, UserUtil.phone)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component?.className)
    }
}
