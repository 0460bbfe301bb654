/*
 * Drives the customer side of the app through its screens against the in-process backend that
 * AppTest starts: calling service, choosing staff, following an order in the list and the detail
 * screen, and reviewing it. Private helpers create state by posting straight to the backend with
 * the logged-in user's token, so each test walks only the screens it checks, and order() reads an
 * order back to confirm what the screens sent. locateAt fakes the location fix and the reverse
 * geocoding through Robolectric shadows before a screen reads them. Order statuses run "1" when
 * posted, "2" once staff is chosen, "3" when completed and "4" when cancelled, as the assertions
 * pair them.
 */
package com.yx.singer.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.SearchWorker
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import com.lorsalix.apollo.core.Apollo
import com.yx.singer.home.adapter.CommitAdapter
import com.yx.singer.home.bean.OrderBean
import com.yx.singer.home.bean.OrderServiceUser
import com.yx.singer.home.mine.SystemSetActivity
import com.yx.singer.home.fragment.ListFragment
import com.yx.singer.home.fragment.OrderListAdapter
import com.yx.singer.home.order.CommitListActivity
import com.yx.singer.home.order.OrderCommitActivity
import com.yx.singer.home.order.OrderDetailActivity
import com.yx.singer.home.order.ServicePersonalActivity
import com.yx.singer.home.pop.SelectWaiterPop
import com.yx.singer.home.pop.SelectWaiterSuccessPop
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** A customer calls service, chooses staff, follows and reviews the order. */
class CustomerOrderTest : AppTest() {

    // ---------------------------------------------------------------- setup through the stand-in

    /** Calls the stand-in as the logged-in user, for state other tests already cover via the screens. */
    private fun api(path: String, vararg fields: Pair<String, Any?>): JSONObject {
        // Each pair becomes one JSON field; with org.json a null value removes the key, so null
        // fields are left out of the body.
        val body = JSONObject().apply { fields.forEach { put(it.first, it.second) } }.toString()
        // The token comes from UserUtil.token, so the helper acts as whichever user the last logIn
        // signed in.
        val req = Request.Builder().url(server.baseUrl() + path).header("token", UserUtil.token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // Returns the whole envelope rather than its data, so callers choose "data" themselves;
        // use closes the response, and body!! throws if the response has no body.
        return OkHttpClient().newCall(req).execute().use { JSONObject(it.body!!.string()) }
    }

    /**
     * Returns the new order's id from the envelope's data; the fixed coordinates and area keep
     * posted orders alike, and type "1" is the default service type.
     */
    private fun postOrder(type: String = "1"): String = api(
        "appApi/call/service/postOrder", "serviceTypeId" to type, "customersNumber" to 1,
        "lat" to 39.934, "lon" to 116.455, "phone" to CUSTOMER, "targetArea" to "三里屯"
    ).getString("data")

    /** An order staff u2 has taken. */
    private fun takenOrder(): String =
        postOrder().also { api("appApi/user/order/checkedUser", "orderId" to it, "userId" to "u2") }

    /**
     * Reads the order as the logged-in user; tests compare its fields as strings, such as status,
     * serviceUserId and rating.
     */
    private fun order(id: String): JSONObject =
        api("appApi/user/order/appUserOrderDetails", "orderId" to id).getJSONObject("data")

    /**
     * Must run before the screen that reads the location is launched, since both answers are
     * planted in shadows, not delivered later.
     */
    private fun locateAt(lat: Double, lon: Double, place: String) {
        // Granting both permissions lets the screen read the fix without a permission prompt.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        // The fake fix is stamped with the current time as the GPS provider's last known location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() })
        // The shadow geocoder answers every reverse lookup with this single address, which is also
        // the only place the map picker lists.
        shadowOf(SearchWorker.geocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            // The address lies 0.001 north of the fix: a fix at 39.933 gives 39.934, the lat the
            // first test expects on the posted order.
            latitude = lat + 0.001; longitude = lon; featureName = place; locality = "北京市"
            // This address line, for example "北京市朝阳区三里屯太古里", is what the call-service screen first
            // shows as the area.
            setAddressLine(0, "北京市朝阳区$place")
        }))
    }

    /**
     * single() throws unless MainActivity holds exactly one ListFragment, so a change in the
     * host's fragments fails here first.
     */
    private fun ordersTab(): Pair<MainActivity, ListFragment> {
        val main = launch<MainActivity>()
        val list = main.supportFragmentManager.fragments.filterIsInstance<ListFragment>().single()
        return main to list
    }

    /**
     * Reads the adapter's data on every access, so waits see each reload; view!! needs the
     * fragment's view to exist.
     */
    private val ListFragment.rows: List<OrderBean>
        get() = (view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter as OrderListAdapter).data

    /** Waits for the rows of [statuses], then for the load-more their binding may start (a late page 2 would clobber the next tab). */
    private fun ListFragment.shows(vararg statuses: String) {
        // The statuses are compared in order, so both the content and the sorting must match; no
        // statuses means waiting for an empty list.
        waitUntil("rows ${statuses.toList()}") { rows.map { it.status } == statuses.toList() }
        // Moving the looper clock 50 ms lets the binding's posted work run, which may start a
        // load-more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val more = (view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter as OrderListAdapter).loadMoreModule
        // Any status other than Loading counts as settled, including End and Fail.
        waitUntil("paging settled") { more.loadMoreStatus != LoadMoreStatus.Loading }
    }

    /**
     * Returns a set, so order and repeats don't matter; views without an id and the tv_status view
     * are skipped.
     */
    private fun visibleTexts(v: View) = allViews(v).filterIsInstance<TextView>()
        .filter { it.visibility == View.VISIBLE && it.id != View.NO_ID && it.id != R.id.tv_status }.map { it.text.toString() }.toSet()

    // ---------------------------------------------------------------- call service

    @Test
    fun callServicePostsOrderWithPickedPlaceAndOpensStaffPopup() {
        logIn(CUSTOMER)
        // The fix is at 39.933, 116.454; its geocoded address becomes the first area text.
        locateAt(39.933, 116.454, "三里屯太古里")
        val a = launch<CallServiceActivity>()
        assertEquals(CUSTOMER, a.bind.etPhone.text.toString())
        waitUntil("area from the fix") { a.bind.etArea.text.toString() == "北京市朝阳区三里屯太古里" }

        a.bind.ivLocation.performClick()
        // The location button starts the map picker for a result; the same intent is reused to
        // launch it and to hand its result back.
        val pick = shadowOf(a).nextStartedActivityForResult.intent
        val map = launch<LocationMapActivity>(pick)
        // Exactly one place is expected, the single address the shadow geocoder returns.
        waitUntil("places around") { map.bind.recyclerView.adapter?.itemCount == 1 }
        map.bind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Feeding the map's result intent back as RESULT_OK makes the area the picked feature name
        // rather than the full address line.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).resultIntent)
        assertEquals("三里屯太古里", a.bind.etArea.text.toString())

        a.bind.tvServiceType.performClick()
        waitUntil("service types") { a.popup() != null }
        (a.viewWithText("活动跟拍").parent as View).performClick() // the row takes the tap
        // One tap on plus raises the count from 1 to 2, which the order must carry as
        // customersNumber "2".
        a.bind.ivAdd.performClick()
        a.bind.btnPush.performClick()
        // A successful post opens SelectWaiterPop, whose orderId ties the screen to the order on
        // the backend.
        waitUntil("staff popup") { a.popup() is SelectWaiterPop }
        val o = order((a.popup() as SelectWaiterPop).orderId)
        assertEquals(listOf("1", "活动跟拍", "2", "三里屯太古里", CUSTOMER),
            listOf("status", "serviceTypeName", "customersNumber", "targetArea", "phone").map { o.getString(it) })
        // 39.933 from the fix plus the address's 0.001 gives 39.934, so the order's lat comes from
        // the picked place.
        assertEquals(39.934, o.getString("lat").toDouble(), 1e-6)
    }

    @Test
    fun callServiceShowsHintsOfEmptyFieldsAndKeepsOnePerson() {
        logIn(CUSTOMER)
        val a = launch<CallServiceActivity>()
        a.popup()?.dismiss() // location explanation: not now
        // Minus at one person leaves the count at 1, the lowest it goes.
        a.bind.ivSub.performClick()
        assertEquals("1", a.bind.tvNum.text.toString())
        // Each push shows only the first missing field's hint, in the order area, then phone, then
        // service type.
        a.bind.btnPush.performClick()
        assertEquals("请定位或在地图上选择区域", toast())
        a.bind.etArea.setText("三里屯")
        a.bind.etPhone.setText("")
        a.bind.btnPush.performClick()
        assertEquals("请输入手机号", toast())
        a.bind.etPhone.setText(CUSTOMER)
        a.bind.btnPush.performClick()
        assertEquals("请选择服务类型", toast())
        idle()
        // After three refused pushes the customer's current-order lookup still returns no orderId,
        // so nothing was posted.
        assertEquals("", api("appApi/login/loginUserOrderDetails").getJSONObject("data").getString("orderId"))
    }

    // ---------------------------------------------------------------- choose staff

    @Test
    fun pickingStaffAssignsTheOrderAndShowsSuccess() {
        logIn(CUSTOMER)
        val id = postOrder()
        // The detail screen finds its order through the "id" extra.
        val a = launch<OrderDetailActivity>(Intent(app, OrderDetailActivity::class.java).putExtra("id", id))
        waitUntil("detail") { a.bind.tvServicePerson.isShown }
        a.bind.tvServicePerson.performClick()
        // The popup is looked up on every poll, since it attaches to the window only after the
        // staff list arrives.
        val list = { a.popup()?.findViewById<RecyclerView>(R.id.recycler_view) }
        waitUntil("staff listed") { list()?.findViewHolderForAdapterPosition(0) != null }
        assertTrue(a.texts().contains("摄影师阿杰"))
        a.click("选TA")
        // The success popup is ready once it shows the chosen staff member's phone, STAFF.
        waitUntil("success popup") { a.popup() is SelectWaiterSuccessPop && a.texts().contains(STAFF) }
        assertTrue(a.texts().contains("北京市朝阳区三里屯路19号院"))
        val time = a.popup()!!.findViewById<TextView>(R.id.tv_time)
        // The pattern accepts 00:29:ss and 00:30:ss, so about thirty minutes left passes whichever
        // second the text is read.
        waitUntil("countdown") { time.text.matches(Regex("00:(29|30):\\d\\d")) }
        val o = order(id)
        // Choosing staff moves the order to status "2" and records staff u2 on it.
        assertEquals("2" to "u2", o.getString("status") to o.getString("serviceUserId"))
    }

    @Test
    fun successPopupWithoutACompletionTimeStartsNoCountdown() {
        logIn(CUSTOMER) // no running order: its details come back without a completion time
        val a = launch<SystemSetActivity>()
        val before = toast()
        // Only the user id u2 is set, so the popup must fetch the staff details and the order
        // itself.
        PopShowUtil.showSelectWaiterSuccess(a, "o1", OrderServiceUser(null, null, null, null, null, null, null, "u2", null))
        waitUntil("staff details") { a.texts().contains(STAFF) }
        // The answer comes over HTTP on another thread, so real time has to pass before idle() can
        // deliver it.
        Thread.sleep(500) // the order details' answer
        idle()
        // An unchanged latest toast and a still-open popup show the missing completion time was
        // taken quietly.
        assertEquals(before, toast())
        assertTrue(a.popup() is SelectWaiterSuccessPop)
    }

    @Test
    fun noMatchingStaffOffersCancelling() {
        logIn(CUSTOMER)
        val id = postOrder(type = "4") // nobody near offers 旅行跟拍
        val a = launch<OrderDetailActivity>(Intent(app, OrderDetailActivity::class.java).putExtra("id", id))
        waitUntil("detail") { a.bind.tvServicePerson.isShown }
        a.bind.tvServicePerson.performClick()
        // Matched by prefix, since the offer's text continues after this phrase.
        waitUntil("nobody offer") { a.texts().any { it.startsWith("附近暂无符合您条件的接单人员") } }
        a.click("确定")
        // Confirming the offer cancels the order on the backend, status "4".
        waitUntil("cancelled") { order(id).getString("status") == "4" }
    }

    @Test
    fun staffProfileOpensAllReviewsWithCountsAndTypeFilter() {
        logIn(CUSTOMER)
        // The profile reads the staff id from the "id" extra.
        val p = launch<ServicePersonalActivity>(Intent(app, ServicePersonalActivity::class.java).putExtra("id", "u2"))
        waitUntil("profile") { p.texts().contains("摄影师阿杰") }
        p.bind.tvAllCommit.performClick()
        // The all-reviews screen is launched with the very intent the profile started.
        val c = launch<CommitListActivity>(nextStarted())
        val rows = { (c.bind.recyclerView.adapter as CommitAdapter).data }
        waitUntil("all reviews") { rows().size == 2 }
        assertTrue(c.texts().containsAll(listOf("好评1", "差评1", "2")))
        // The tab at index 3 keeps only reviews rated "2".
        c.bind.tabLayout.getTabAt(3)!!.select()
        waitUntil("bad reviews only") { rows().map { it.rating } == listOf("2") }
    }

    // ---------------------------------------------------------------- order list

    @Test
    fun orderListRowActions() {
        logIn(CUSTOMER)
        // One new order plus the customer's seeded orders make the three rows waited for below.
        postOrder()
        val (main, list) = ordersTab()
        waitUntil("orders") { list.rows.size == 3 }
        val rv = list.view!!.findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolling first and letting a frame pass ensures the row's holder exists; otherwise !!
        // throws.
        fun row(i: Int): View {
            rv.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // a frame lays the rows out
            return rv.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun tap(i: Int, id: Int) { row(i).findViewById<View>(id).performClick(); idle() }

        tap(0, R.id.tv_service)
        waitUntil("staff popup") { main.popup() is SelectWaiterPop && main.texts().contains("摄影师阿杰") }
        main.popup()!!.dismiss()
        idle()
        tap(0, R.id.tv_cancel_order)
        main.click("确定")
        waitUntil("cancelled") { list.rows[0].status == "4" }
        tap(0, R.id.tv_del_order)
        main.click("确定")
        // Deleting the cancelled new order leaves the seeded o2 and o1, newest first.
        waitUntil("row removed") { list.rows.map { it.orderId } == listOf("o2", "o1") }

        val taken = takenOrder()
        // The update_order event makes the list reload, which picks up the order taken on the
        // backend.
        Apollo.emit("update_order")
        waitUntil("taken order") { list.rows.size == 3 }
        tap(0, R.id.tv_contact)
        // Contact dials the staff phone as a tel: URI.
        assertEquals("tel:13800000002", shadowOf(app).nextStartedActivity.data.toString())
        tap(0, R.id.tv_confirm_complete)
        main.click("确定")
        waitUntil("completed") { list.rows[0].status == "3" }
        tap(0, R.id.tv_commit)
        // The review screen receives the row's OrderBean as the "item" parcelable.
        assertEquals(taken, nextStarted()!!.getParcelableExtra<OrderBean>("item")!!.orderId)
        tap(0, R.id.tv_reset_push)
        // Each poll takes the next started intent off the queue, so this waits until the
        // call-service screen is among them.
        waitUntil("call service again") { nextStarted()?.component?.className == CallServiceActivity::class.java.name }
    }

    @Test
    fun cancelWithdrawnInConfirmLeavesTheOrder() {
        logIn(CUSTOMER)
        val id = postOrder()
        val (main, list) = ordersTab()
        waitUntil("orders") { list.rows.size == 3 }
        // Row 0 is on screen without scrolling, so its holder can be used directly.
        list.view!!.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.tv_cancel_order).performClick()
        main.click("取消")
        idle()
        // Withdrawing in the confirm dialog leaves the order open, status "1".
        assertEquals("1", order(id).getString("status"))
    }

    // ---------------------------------------------------------------- order detail

    @Test
    fun orderDetailShowsFieldsCountdownAndCancelsBackToOrders() {
        logIn(CUSTOMER)
        val id = takenOrder()
        // MainActivity is started first so that cancelling from the detail can bring its orders
        // page, index 1, forward.
        val main = launch<MainActivity>()
        val a = launch<OrderDetailActivity>(Intent(app, OrderDetailActivity::class.java).putExtra("id", id))
        waitUntil("detail") { a.bind.tvStatus.text == "已接单" }
        // The taken status is shown in the colour #FFBD27.
        assertEquals(Color.parseColor("#FFBD27"), a.bind.tvStatus.currentTextColor)
        assertTrue(a.texts().containsAll(listOf("人像写真", "三里屯", "摄影师阿杰", STAFF)))
        waitUntil("countdown") { a.bind.tvTime.text.matches(Regex("00:(29|30):\\d\\d")) }
        a.bind.tvServiceName.performClick()
        assertEquals("u2", nextStarted()!!.getStringExtra("id"))
        a.bind.tvCancelOrder.performClick()
        // Cancelling from the detail closes the screen.
        waitUntil("closed") { a.isFinishing }
        assertEquals("4", order(id).getString("status"))
        assertEquals(1, main.bind.viewPager.currentItem)
    }

    @Test
    fun detailOfCancelledOrderOffersPostingAgain() {
        logIn(CUSTOMER)
        val id = postOrder().also { api("appApi/user/order/cancelOrder", "orderId" to it) }
        val a = launch<OrderDetailActivity>(Intent(app, OrderDetailActivity::class.java).putExtra("id", id))
        waitUntil("detail") { a.bind.tvStatus.text == "已取消" }
        // A cancelled order has no cancel button; posting again takes its place.
        assertFalse(a.bind.tvCancelOrder.isShown)
        a.bind.tvResetPush.performClick()
        waitUntil("call service") { nextStarted()?.component?.className == CallServiceActivity::class.java.name }
    }

    @Test
    fun pollingClosesDetailOnceTheOrderIsGone() {
        logIn(CUSTOMER)
        val id = takenOrder()
        val a = launch<OrderDetailActivity>(Intent(app, OrderDetailActivity::class.java).putExtra("id", id))
        waitUntil("detail") { a.bind.tvStatus.text == "已接单" }
        Apollo.emit("queray_user_order")
        // Six seconds of looper time make the detail screen poll its order once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Real sleeps let that poll's HTTP answer arrive and be delivered on the main looper.
        repeat(30) { idle(); Thread.sleep(10) } // the poll's answer: the order is still there
        assertFalse(a.isFinishing)
        api("appApi/user/order/cancelOrder", "orderId" to id)
        // After the backend cancels the order, the next poll closes the screen and shows the
        // cancelled toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitUntil("closed") { a.isFinishing }
        assertEquals("订单已取消", toast())
    }

    @Test
    fun cancellingAnOrderAlreadyCancelledShowsTheReason() {
        logIn(CUSTOMER)
        val id = postOrder()
        val a = launch<OrderDetailActivity>(Intent(app, OrderDetailActivity::class.java).putExtra("id", id))
        waitUntil("detail") { a.bind.tvCancelOrder.isShown }
        // The order is cancelled behind the screen's back, so the screen still offers cancelling.
        api("appApi/user/order/cancelOrder", "orderId" to id)
        a.bind.tvCancelOrder.performClick()
        // The backend refuses the second cancel and its reason is shown as a toast while the
        // screen stays open.
        waitUntil("reason") { toast() == "当前订单状态不可取消" }
        assertFalse(a.isFinishing)
    }

    // ---------------------------------------------------------------- review

    private fun reviewScreen(): Pair<String, OrderCommitActivity> {
        // Reviewing needs a completed order with staff, so the order is taken by u2 and completed
        // on the backend.
        val id = takenOrder().also { api("appApi/user/order/completeOrder", "orderId" to it) }
        val (_, list) = ordersTab()
        waitUntil("orders") { list.rows.size == 3 }
        // The review screen is given the row's own OrderBean, as the list passes it, found by the
        // order id.
        val intent = Intent(app, OrderCommitActivity::class.java).putExtra("item", list.rows.first { it.orderId == id })
        return id to launch<OrderCommitActivity>(intent)
    }

    @Test
    fun reviewWithStarsMarksTheOrderReviewed() {
        logIn(CUSTOMER)
        val (id, a) = reviewScreen()
        assertEquals("摄影师阿杰", a.bind.tvName.text.toString())
        // Four stars must reach the backend as rating "4".
        a.bind.scaleRatingBar.rating = 4f
        a.bind.btnSumit.performClick()
        waitUntil("sent") { a.isFinishing }
        assertEquals("评价成功", toast())
        assertEquals("4", order(id).getString("rating"))
        // A freshly launched list must show the same rating on that order's row.
        val list = launch<MainActivity>().supportFragmentManager.fragments.filterIsInstance<ListFragment>().single()
        waitUntil("list") { list.rows.size == 3 }
        assertEquals("4", list.rows.first { it.orderId == id }.rating)
    }

    @Test
    fun reviewWithoutStarsIsRefused() {
        logIn(CUSTOMER)
        val (id, a) = reviewScreen()
        // Text alone is refused: a star rating is required, and the order stays unrated.
        a.bind.etDesc.setText("很好")
        a.bind.btnSumit.performClick()
        waitUntil("refused") { toast() == "请选择评分" }
        assertFalse(a.isFinishing)
        assertTrue(order(id).isNull("rating"))
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun rowActionsFollowStatusAndRole() {
        // The host activity only supplies a Context for the row's parent layout.
        val host = launch<MainActivity>()
        fun actions(service: Boolean, status: String, rating: String? = null): Set<String> {
            // A fresh adapter per case; isService switches between the customer's and the staff's
            // buttons.
            val adapter = OrderListAdapter().apply { isService = service }
            // Only status and rating vary between cases; every other field stays fixed.
            adapter.setList(listOf(OrderBean(null, null, null, null, "1", null, null, null, "o", null, null, null,
                "证件照", null, null, status, null, null, null, null, rating, null, null)))
            val holder = adapter.onCreateViewHolder(FrameLayout(host), 0)
            adapter.onBindViewHolder(holder, 0)
            return visibleTexts(holder.itemView)
        }
        assertEquals(setOf("取消订单", "选择服务人员"), actions(false, "1"))
        assertEquals(setOf("取消订单", "联系服务人员", "确认完成"), actions(false, "2"))
        assertEquals(setOf("删除订单", "再次呼叫", "去评价"), actions(false, "3"))
        // A rating on a completed order removes 去评价, leaving delete and call again.
        assertEquals(setOf("删除订单", "再次呼叫"), actions(false, "3", rating = "5"))
        assertEquals(setOf("删除订单", "再次呼叫"), actions(false, "4"))
        // For staff, each status keeps 查看订单详情 and none offers choosing staff or confirming
        // completion.
        assertEquals(setOf("取消订单", "查看订单详情"), actions(true, "2"))
        assertEquals(setOf("删除订单", "查看订单详情"), actions(true, "3"))
        assertEquals(setOf("删除订单", "查看订单详情"), actions(true, "4"))
    }

    @Test
    fun pagingAppendsThenEndsAndRefreshReplaces() {
        logIn(CUSTOMER)
        // Ten cancelled orders plus the two seeded ones give twelve orders for the customer.
        repeat(10) { postOrder().also { api("appApi/user/order/cancelOrder", "orderId" to it) } }
        val (_, list) = ordersTab()
        // The first page holds ten rows.
        waitUntil("first page") { list.rows.size == 10 }
        val adapter = list.view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter as OrderListAdapter
        adapter.loadMoreModule.loadMoreToLoading()
        // The second page appends the last two, the seeded o2 and o1.
        waitUntil("second page appended") { list.rows.size == 12 }
        assertEquals(listOf("o2", "o1"), list.rows.takeLast(2).map { it.orderId })
        adapter.loadMoreModule.loadMoreToLoading()
        // A third load finds nothing more and leaves the module at End with twelve rows.
        waitUntil("end") { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(12, list.rows.size)
        Apollo.emit("update_order")
        // Refreshing replaces the list with page one, back to ten rows.
        waitUntil("replaced by page 1") { list.rows.size == 10 }
    }

    @Test
    fun statusTabsFilterByRole() {
        logIn(CUSTOMER)
        postOrder()
        val (_, list) = ordersTab()
        val tabs = list.view!!.findViewById<TabLayout>(R.id.tab_layout)
        // The customer sees five status tabs.
        assertEquals(5, tabs.tabCount)
        // 全部 shows the new open order first, then the two completed seeded orders.
        list.shows("1", "3", "3")
        tabs.getTabAt(1)!!.select()
        list.shows("1")
        tabs.getTabAt(3)!!.select()
        list.shows("3", "3")
        tabs.getTabAt(4)!!.select()
        list.shows()

        // Logging in as staff rebuilds the same fragment's tabs, starting again on 全部.
        logIn(STAFF) // the tabs are rebuilt for staff, starting again on 全部
        waitUntil("staff tabs") { tabs.tabCount == 4 }
        assertEquals(listOf("全部", "已接单", "已完成", "已取消"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The staff member's own list holds two completed orders and no taken one.
        list.shows("3", "3")
        tabs.getTabAt(1)!!.select()
        list.shows()
        tabs.getTabAt(2)!!.select()
        list.shows("3", "3")
    }

    @Test
    fun countdownShowsTimeLeftAndCallsBackAtTheEnd() {
        val tv = TextView(launch<MainActivity>())
        var ended = false
        // 3661 seconds is 01:01:01, one hour, one minute and one second.
        OrderDetailActivity.EndClockTimer(tv, 3661) { ended = true }.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // After 1.5 s of looper time one tick has passed, leaving 3660 seconds, shown as 01:01:00.
        assertEquals("01:01:00", tv.text.toString())
        assertFalse(ended)
        // Advancing past the full span lets the timer reach zero and run its callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3661))
        assertTrue(ended)
    }
}
