/*
 * Robolectric tests of the home screen, the agreement pages and the call button, built on helpers
 * inherited from AppTest. Most cases start from home(), which sets the privacy flag, launches
 * MainActivity and waits until the merchant adapter holds five rows. They then act on views and
 * read results back from the adapter, the location label, UserUtil or the queue of started
 * intents. Location cases seed the geocoder and LocationManager shadows first, so the values are
 * already in place when homeAnsweringLocation delivers the permission answer. drainStarted empties
 * the intent queue, so a later nextStarted check sees only the intent caused by the step under
 * test.
 */
package com.yx.singer.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.services.core.SearchWorker
import com.youth.banner.Banner
import com.yx.singer.home.fragment.MerchatAdapter
import com.yx.singer.home.login.LoginActivity
import com.yx.singer.home.merchant.MerchantListActivity
import com.yx.singer.home.mine.AgreementActivity
import com.yx.singer.home.mine.AgreementInfoActivity
import com.yx.singer.home.utils.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class HomeTest : AppTest() {

    /**
     * Reads merchant names from the adapter's data list rather than from laid-out rows, so rows
     * scrolled off screen still count; the cast fails if the recycler holds another adapter type.
     */
    private fun Activity.names() =
        (findViewById<RecyclerView>(R.id.recycler_view).adapter as MerchatAdapter).data.map { it.merchantName }

    private fun Activity.label() = findViewById<TextView>(R.id.tv_location).text.toString()

    /**
     * Loops until nextStarted() yields null. Callers use it after logIn or other setup, so intents
     * left over from that setup cannot satisfy a later assertion about the next screen.
     */
    private fun drainStarted() {
        while (nextStarted() != null) Unit
    }

    /** The privacy-agreed user's home screen with its five merchants loaded. */
    private fun home(): MainActivity {
        // Set before launching, so the flag is already in place when MainActivity is created.
        UserUtil.isAgreePrivate = true
        val main = launch<MainActivity>()
        // Returning only once five rows are loaded lets callers assert on the list without adding
        // their own wait.
        waitUntil("merchants") { main.names().size == 5 }
        return main
    }

    /**
     * The id extra may be null. The helper waits for the content view to fill, then returns every
     * visible text, so callers can check title and body together.
     */
    private fun Activity.agreement(id: String?): List<String> {
        val a = launch<AgreementInfoActivity>(Intent(this, AgreementInfoActivity::class.java).putExtra("id", id))
        waitUntil("config") { a.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
        return a.texts()
    }

    @Test
    fun agreementsShowTitleAndTextFromTheConfig() {
        val list = launch<AgreementActivity>()
        list.click("用户协议")
        // The id is taken from the intent the list screen started on the click, so the test checks
        // the kind the list really sends rather than a hard-coded one.
        assertTrue(list.agreement(nextStarted()!!.getStringExtra("id")).containsAll(listOf("用户注册协议", "欢迎注册本平台。注册即表示您同意遵守平台规则，妥善保管账号与密码，不得利用平台从事违法活动。平台将依法保护您的个人信息。")))
        list.click("服务协议")
        assertTrue(list.agreement(nextStarted()!!.getStringExtra("id")).contains("用户服务协议"))
        assertTrue(list.agreement("2").contains("隐私政策"))
    }

    @Test
    fun agreementWithoutAKindShowsTheUserAgreement() {
        assertTrue(launch<AgreementActivity>().agreement(null).contains("用户注册协议"))
    }

    @Test
    fun homeShowsBannerLabelNearestMerchantsRefreshesAndOpensMore() {
        // Stored before home() so the merchant request is made from this point. The expected order
        // below runs nearest first from 39.93, 116.45.
        UserUtil.lat = "39.93"
        UserUtil.lon = "116.45"
        val main = home()
        assertEquals(listOf("光影写真馆", "星辰摄影工作室", "京韵证件照", "拾光照相馆", "青柠影像"), main.names())
        assertEquals(2, main.findViewById<Banner<*, *>>(R.id.banner).realCount)
        assertEquals("-", main.label())
        assertTrue(main.texts().any { it.startsWith("距您") && it.endsWith("m") })
        // A new shop right here: pulling the list down brings it to the top.
        addMerchant("街角照相馆")
        // SwipeRefreshLayout never calls its listener from setRefreshing, so the private mListener
        // is read by reflection and onRefresh() is called as a pull gesture would call it.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // addMerchant's default coordinates equal the stored 39.93, 116.45, so the new shop is at
        // distance zero and must sort ahead of the other five.
        waitUntil("refreshed") { main.names().first() == "街角照相馆" }
        main.click("更多")
        assertEquals(MerchantListActivity::class.java.name, nextStarted()!!.component?.className)
    }

    @Test
    fun cityWithoutMerchantsShowsAnEmptyHomeList() {
        val main = home()
        main.findViewById<TextView>(R.id.tv_location).performClick()
        // The label opens the picker for a result; the request is answered by hand below with a
        // city id that matches no seeded merchant.
        val req = shadowOf(main).nextStartedActivityForResult
        assertEquals(CitySelectActivity::class.java.name, req.intent.component?.className)
        shadowOf(main).receiveResult(req.intent, Activity.RESULT_OK, Intent().putExtra("city", "广州").putExtra("cityId", "440100"))
        waitUntil("empty list") { main.names().isEmpty() }
        assertEquals("广州", main.label())
    }

    /** Logs in a customer, opens home and answers the location prompt and the system dialog. */
    private fun homeAnsweringLocation(grant: Boolean): MainActivity {
        logIn(CUSTOMER)
        val main = launch<MainActivity>()
        main.click("确定")
        val req = shadowOf(main).lastRequestedPermission
        assertTrue(req.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The grant goes to the application shadow before the callback, so any checkSelfPermission
        // call the callback makes agrees with the result passed in.
        if (grant) shadowOf(app).grantPermissions(*req.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) { result })
        idle()
        return main
    }

    @Test
    fun locationFixSetsCityStoresAndUploadsItAndReloadsMerchants() {
        shadowOf(SearchWorker.geocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            locality = "上海市"; latitude = 31.2397; longitude = 121.4998
        }))
        // The fix carries the current time, so it reads as a fresh last known location.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2397; longitude = 121.4998; time = System.currentTimeMillis() })
        val main = homeAnsweringLocation(grant = true)
        waitUntil("city label") { main.label() == "上海市" }
        assertEquals(31.2397, UserUtil.latDouble, 1e-6)
        assertEquals(121.4998, UserUtil.lonDouble, 1e-6)
        waitUntil("nearest first") { main.names().firstOrNull() == "浦江旅拍" }
        // Asks the server for the profile with the stored token, which shows that the fix was
        // uploaded and not only stored locally.
        val me = api("appApi/login/userInfo", "{}", UserUtil.token).asJsonObject
        assertEquals(31.2397, me["lat"].asDouble, 1e-6)
    }

    @Test
    fun refusedLocationLeavesTheLabelAndStoredPlaceAlone() {
        val main = homeAnsweringLocation(grant = false)
        // The system no longer offers the dialog (no rationale): the user is pointed to the settings.
        assertTrue(main.texts().any { it.contains("永久拒绝了位置权限") })
        assertEquals("-", main.label())
        // A zero tolerance demands exactly 0.0, meaning nothing was stored.
        assertEquals(0.0, UserUtil.latDouble, 0.0)
    }

    @Test
    fun callButtonOpensCallServiceForACustomer() {
        logIn(CUSTOMER)
        drainStarted()
        val main = launch<MainActivity>()
        main.click("呼叫服务")
        // Polled rather than asserted at once, because the screen starts only after the account
        // check finishes.
        waitUntil("call screen") { nextStarted()?.component?.className == CallServiceActivity::class.java.name }
    }

    @Test
    fun callButtonSendsAGuestToLoginAndStopsAFrozenAccount() {
        val main = home()
        main.click("呼叫服务")
        // With no one logged in, the tap starts LoginActivity instead of the call screen.
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component?.className)
        logIn(FROZEN)
        // Clears the intents queued by the click above and by logIn, so the null check below sees
        // only what the frozen account's tap starts.
        drainStarted()
        main.click("呼叫服务")
        waitUntil("frozen toast") { toast() == "该账号已被冻结" }
        assertEquals(null, nextStarted())
    }
}
