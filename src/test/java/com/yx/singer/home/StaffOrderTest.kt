/*
 * Robolectric tests cover a staff account that starts and stops taking orders on the home screen,
 * receives an incoming order found by polling, and reads the order detail screen. The customer
 * side acts through direct api calls with customerToken, posting an order and assigning it to u2,
 * so the staff screens react to real server state. mainCtl is set only in staffHome, which
 * prepares location, starts MainActivity, logs in while the activity is stopped and resumes it.
 * staffHome then drains the activities already started, so later nextStarted calls see only new
 * ones. Polls are made to run by moving the main looper clock forward with idleFor.
 */
package com.yx.singer.home

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yx.singer.home.bean.UserInfo
import com.yx.singer.home.service.IntegralRechargeActivity
import com.yx.singer.home.service.ServiceOrderDetailActivity
import com.yx.singer.home.utils.UserUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** A staff account starts/stops taking orders, gets an incoming order, reads its detail. */
class StaffOrderTest : AppTest() {
    /**
     * Matches a two-digit hours:minutes:seconds countdown, such as 00:29:58.
     */
    private val countdown = Regex("\\d\\d:\\d\\d:\\d\\d")
    private lateinit var mainCtl: ActivityController<MainActivity>

    /**
     * Lazy, so the customer logs in on first use only; JUnit makes a new instance for each test.
     */
    private val customerToken by lazy {
        api("appApi/login/userLogin", JSONObject().put("userAccount", CUSTOMER).put("userPassword", PASSWORD).toString())
            .asJsonObject["userToken"].asString
    }

    /** The customer posts an order for 2 people near the staff and picks the staff u2. */
    private fun customerAssignsOrder(): String {
        // postOrder answers with the new order's id as a plain string, which checkedUser then uses
        // to assign u2.
        val id = api("appApi/call/service/postOrder", JSONObject().put("serviceTypeId", "1").put("customersNumber", 2)
            .put("targetArea", "三里屯太古里").put("phone", "13900000009").put("lat", 39.93).put("lon", 116.45).toString(),
            customerToken).asString
        api("appApi/user/order/checkedUser", JSONObject().put("orderId", id).put("userId", "u2").toString(), customerToken)
        return id
    }

    private fun customerCancels(id: String) =
        api("appApi/user/order/cancelOrder", JSONObject().put("orderId", id).toString(), customerToken)

    /** MainActivity open, GPS on and permitted, then the staff logs in and comes back to the home screen. */
    private fun staffHome(phone: String = STAFF): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // GPS is enabled because starting to take orders also checks location.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        UserUtil.isAgreePrivate = true
        mainCtl = start<MainActivity>()
        // logIn runs while MainActivity is stopped; restart and resume then bring it back as if
        // the user returned to it.
        mainCtl.pause().stop()
        logIn(phone)
        // Integral above 0 shows the staff's details are loaded before the screen resumes.
        waitUntil("staff details") { UserUtil.integral > 0 }
        mainCtl.restart().resume()
        waitUntil("integral config") { UserUtil.integralConfig != null }
        // Drains every activity started so far, so a later nextStarted returns only what the test
        // itself caused.
        while (nextStarted() != null) Unit
        return mainCtl.get()
    }

    private fun MainActivity.startButton(): ImageView = findViewById(R.id.btn_start_order)
    /**
     * The resource id the drawable was created from tells the start image from the stop image.
     */
    private fun ImageView.shows() = shadowOf(drawable).createdFromResId
    /**
     * Joins all texts of the open popup with |; the !! fails the test when no popup is open.
     */
    private fun MainActivity.popupText() = popup()!!.let { p ->
        allViews(p).filterIsInstance<TextView>().joinToString("|") { it.text }
    }

    private fun awaitButton(main: MainActivity, res: Int) =
        waitUntil("button ${main.resources.getResourceEntryName(res)}") {
            // Waiting for both a click listener and the image means a click right after acts on
            // the updated state.
            main.startButton().hasOnClickListeners() && main.startButton().shows() == res
        }

    // ---- taking orders on and off

    @Test
    fun staffStopsThenStartsTakingOrdersAfterConfirmingTheCost() {
        val main = staffHome()
        // STAFF starts out taking orders, so the stop image shows first.
        awaitButton(main, R.mipmap.ic_btn_stop_order)
        main.startButton().performClick()
        waitUntil("closed") { toast() == "已关闭接单" }
        awaitButton(main, R.mipmap.ic_btn_start_order)
        main.startButton().performClick()
        idle()
        // Starting again asks for confirmation, quoting 5 per customer and the current integral of
        // 262.
        assertTrue(main.popupText(), main.popupText().contains("开始接单后每名客户将消耗5个积分，\n你当前的积分为262"))
        main.click("确定")
        waitUntil("opened") { toast() == "已开启接单" }
        awaitButton(main, R.mipmap.ic_btn_stop_order)
    }

    @Test
    fun startChecksRunInOrderAndIntegralMustCoverOneCustomer() {
        val main = staffHome(STAFF_NO_MERCHANT)
        awaitButton(main, R.mipmap.ic_btn_start_order)
        // 4 integral is below the 5 one customer costs, and the account is disabled, so three
        // checks fail at once.
        UserUtil.integral = 4
        UserUtil.userEnable = false
        // merchant missing, frozen and too few points: the missing information is named first
        main.startButton().performClick(); idle()
        // The merchant check is reported first; each fix below uncovers the next failing check:
        // the frozen account, then too little integral.
        assertTrue(main.popupText(), main.popupText().contains("绑定商家"))
        main.click("确定")
        UserUtil.isBindMerchant = true
        main.startButton().performClick(); idle()
        assertTrue(main.popupText(), main.popupText().contains("账号已被冻结，无法接单"))
        main.click("确定")
        UserUtil.userEnable = true
        main.startButton().performClick(); idle()
        assertTrue(main.popupText(), main.popupText().contains("您的积分不足，无法开始接单"))
        main.click("充值")
        assertEquals(IntegralRechargeActivity::class.java.name, nextStarted()?.component?.className)
        // At exactly 5, one customer is covered, so the cost confirmation appears.
        UserUtil.integral = 5
        main.startButton().performClick(); idle()
        assertTrue(main.popupText(), main.popupText().contains("每名客户将消耗5个积分"))
        // the location check belongs to the first group too
        main.click("取消")
        // Once the other checks pass, turning GPS off brings up the location request.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        main.startButton().performClick(); idle()
        assertTrue(main.popupText(), main.popupText().contains("开启定位"))
    }

    @Test
    fun cancellingTheCostConfirmLeavesTheStatusAlone() {
        val main = staffHome()
        awaitButton(main, R.mipmap.ic_btn_stop_order)
        main.startButton().performClick()
        awaitButton(main, R.mipmap.ic_btn_start_order)
        main.startButton().performClick(); idle()
        main.click("取消")
        idle()
        // The latest toast is still the one from stopping, and the server keeps orderStatus N, so
        // cancelling changed nothing.
        assertEquals("已关闭接单", toast())
        assertEquals("N", api("appApi/login/userInfo", "{}", UserUtil.token).asJsonObject["orderStatus"].asString)
    }

    @Test
    fun startWhileAnOrderRunsShowsItsCountdown() {
        // The order is assigned before the staff logs in.
        customerAssignsOrder()
        val main = staffHome()
        awaitButton(main, R.mipmap.ic_btn_start_order)
        main.startButton().performClick(); idle()
        main.click("确定")
        waitUntil("have-order popup") { main.popup()?.findViewById<View>(R.id.tv_time) != null }
        val time = main.popup()!!.findViewById<TextView>(R.id.tv_time)
        waitUntil("countdown") { countdown.matches(time.text) }
        // Right after assignment the countdown reads 00:29 or 00:30, allowing for a minute
        // boundary crossed while waiting.
        assertTrue(time.text.toString(), time.text.startsWith("00:29") || time.text.startsWith("00:30"))
        // The order popup leaves the button on the start image.
        assertEquals(R.mipmap.ic_btn_start_order, main.startButton().shows())
    }

    @Test
    fun openTimeInThePastAllowsOpeningOneInTheFutureDoesNot() {
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        fun info(openTime: String?) = UserInfo(null, null, null, null, null, openTime, "Y", STAFF, "u2",
            null, "2", null, "N", "t", "Y")
        // A null open time allows opening, one an hour (3,600,000 ms) in the past allows it, and
        // one an hour ahead does not.
        assertTrue(info(null).canOpenOrder)
        assertTrue(info(fmt.format(Date(System.currentTimeMillis() - 3_600_000))).canOpenOrder)
        assertFalse(info(fmt.format(Date(System.currentTimeMillis() + 3_600_000))).canOpenOrder)
    }

    // ---- incoming order

    private fun pollForOrder(): Intent {
        var intent: Intent? = null
        // idleFor moves the main looper clock 11 seconds ahead, running the delayed messages due
        // in that span, the poll among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitUntil("the poll opens the order") {
            // Once an intent is found it is kept, so later tries do not pull another.
            intent = intent ?: nextStarted()
            intent?.component?.className == TakeOrderPopActivity::class.java.name
        }
        return intent!!
    }

    @Test
    fun comingBackToTheHomeScreenKeepsOnePollForOrders() {
        val main = staffHome()
        // mHandler is read by reflection; a message with what 0 on it marks a queued poll.
        val poll = ReflectionHelpers.getField<Handler>(main, "mHandler")
        waitUntil("first poll queued") { poll.hasMessages(0) }
        // Each cycle resumes the screen again; the count below must still find one poll message,
        // not one per resume.
        repeat(3) { mainCtl.pause().resume() }
        // Walks the main looper's MessageQueue as a linked list, from mMessages through each
        // message's next field.
        val queued = generateSequence(ReflectionHelpers.getField<Message?>(Looper.getMainLooper().queue, "mMessages")) {
            ReflectionHelpers.getField(it, "next")
        }
        assertEquals(1, queued.count { it.target === poll })
    }

    @Test
    fun incomingOrderShowsThenCallsAndCancels() {
        staffHome()
        val id = customerAssignsOrder()
        // The popup is launched from the intent the poll started, as the system would launch it.
        val take = launch<TakeOrderPopActivity>(pollForOrder())
        val texts = take.texts()
        // The popup shows the customer's name, the area, 2人 for two customers, and the service
        // type.
        assertTrue(texts.toString(), texts.containsAll(listOf("林小姐", "三里屯太古里", "2人", "人像写真")))
        val time = take.popup()!!.findViewById<TextView>(R.id.tv_time)
        waitUntil("countdown") { countdown.matches(time.text) }
        take.click("联系客户")
        // 联系客户 starts an intent whose data is tel: followed by the order's phone.
        assertEquals("tel:13900000009", nextStarted()?.data.toString())
        take.click("取消订单")
        waitUntil("popup closed") { take.isFinishing }
        val order = api("appApi/user/order/appUserOrderDetails", JSONObject().put("orderId", id).toString(), customerToken)
        // Cancelling from the staff popup leaves the order at status 4, as the customer sees it.
        assertEquals("4", order.asJsonObject["status"].asString)
    }

    @Test
    fun aVanishedOrderClosesThePopupAndAClosedOneStaysClosed() {
        staffHome()
        val id = customerAssignsOrder()
        val intent = pollForOrder()
        // closing with the cross only hides it: the next polls do not reopen the same order
        val first = launch<TakeOrderPopActivity>(intent)
        first.popup()!!.findViewById<View>(R.id.iv_close).performClick()
        waitUntil("closed") { first.isFinishing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        Thread.sleep(500) // the poll's answer
        idle()
        // No new activity means the poll did not reopen the order that was closed.
        assertTrue(nextStarted() == null)
        val take = launch<TakeOrderPopActivity>(intent)
        // The customer cancels while the popup is open; after the next polls the popup must finish
        // by itself.
        customerCancels(id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitUntil("vanished order closes the popup") { take.isFinishing }
    }

    // ---- staff order detail

    @Test
    fun staffOrderDetailShowsCountdownThenCancelledStatus() {
        val id = customerAssignsOrder()
        logIn(STAFF)
        // The order id reaches the detail screen as the id extra.
        val detail = launch<ServiceOrderDetailActivity>(Intent(app, ServiceOrderDetailActivity::class.java).putExtra("id", id))
        waitUntil("detail") { detail.texts().contains("已接单") }
        assertTrue(detail.texts().containsAll(listOf("林小姐", "三里屯太古里", "2人")))
        val time = detail.findViewById<TextView>(R.id.tv_time)
        waitUntil("countdown") { countdown.matches(time.text) }
        customerCancels(id)
        val again = launch<ServiceOrderDetailActivity>(Intent(app, ServiceOrderDetailActivity::class.java).putExtra("id", id))
        waitUntil("cancelled") { again.texts().contains("已取消") }
        // After cancellation tv_time starts with 20 instead of holding the countdown, and the
        // phone row is hidden.
        assertTrue(again.findViewById<TextView>(R.id.tv_time).text.startsWith("20"))
        assertEquals(View.GONE, again.findViewById<View>(R.id.layout_phone).visibility)
    }

    @Test
    fun detailOfAnOrderThatIsNotTheStaffsSaysSo() {
        logIn(STAFF)
        // nope is not an order of this staff: the screen answers with 订单不存在 and shows no order
        // status.
        val detail = launch<ServiceOrderDetailActivity>(Intent(app, ServiceOrderDetailActivity::class.java).putExtra("id", "nope"))
        waitUntil("refused") { toast() == "订单不存在" }
        assertFalse(detail.texts().contains("已接单"))
    }
}
