/*
 * Robolectric tests of the city and district pickers, the merchant list with its filters and
 * paging, and the merchant detail screen. The top-level addMerchant extension lets any AppTest
 * subclass create a merchant through the server API; HomeTest uses it as well. The pickers are
 * checked through their CitySelectAdapter rows, which are sorted by initial and carry header and
 * footer flags, and through the result intent. The list screen is driven by answering its
 * for-result picker requests with answerPicker. Counts such as eight merchants in all and five in
 * Beijing are those of the seeded server data.
 */
package com.yx.singer.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.SearchWorker
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.appbar.AppBarLayout
import com.yx.singer.home.adapter.CitySelectAdapter
import com.yx.singer.home.fragment.MerchatAdapter
import com.yx.singer.home.merchant.MerchantDetailActivity
import com.yx.singer.home.merchant.MerchantListActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** A Beijing (Chaoyang) merchant added by staff u5 through the stand-in's own API. */
fun AppTest.addMerchant(name: String, lat: Double = 39.93, lon: Double = 116.45) {
    // Logs in as STAFF_NO_MERCHANT to get a token from the reply, then uploads the merchant with
    // it into Beijing 110100 and district 110105. The default 39.93, 116.45 matches the point
    // HomeTest stores, so such a shop lies at distance zero from that user.
    val token = api("appApi/login/userLogin", """{"userAccount":"${AppTest.STAFF_NO_MERCHANT}","userPassword":"${AppTest.PASSWORD}"}""")
        .asJsonObject["userToken"].asString
    api("appApi/service/user/uploadMerchant", """{"merchantName":"$name","lat":$lat,"lon":$lon,"cityId":"110100",
        "districtId":"110105","imgsUri":"a.png","serviceTypeIds":["1"],"address":"朝阳区"}""", token)
}

class MerchantTest : AppTest() {

    private fun RecyclerView.names() = (adapter as MerchatAdapter).data.map { it.merchantName }

    private fun Activity.list(): RecyclerView = findViewById(R.id.recycler_view)

    /** Answers the picker the activity started for a result with [extras]. */
    private fun Activity.answerPicker(expected: Class<*>, vararg extras: Pair<String, String>): Intent {
        val req = shadowOf(this).nextStartedActivityForResult
        assertEquals(expected.name, req.intent.component?.className)
        val data = Intent().apply { extras.forEach { putExtra(it.first, it.second) } }
        shadowOf(this).receiveResult(req.intent, Activity.RESULT_OK, data)
        return req.intent
    }

    /** Taps the row of the list that shows [text]. */
    private fun Activity.clickRow(text: String) {
        // Searches only attached child views, so the row must be laid out on screen; idle() lets
        // the click's result settle.
        val rv = list()
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { row -> allViews(row).any { it is android.widget.TextView && it.text.toString() == text } }.performClick()
        idle()
    }

    /**
     * Used for both pickers, since both show a CitySelectAdapter.
     */
    private fun cityRows(a: Activity) = (a.list().adapter as CitySelectAdapter).data

    @Test
    fun cityPickerGroupsByInitialScrollsByLetterAndReturnsThePick() {
        val a = launch<CitySelectActivity>()
        waitUntil("cities") { cityRows(a).size == 5 }
        assertEquals(listOf("北京", "广州", "杭州", "上海", "深圳"), cityRows(a).map { it.simpleName })
        assertTrue(a.texts().containsAll(listOf("B", "北京", "G", "广州")))
        // Touching just above the middle of the index (B G | H S) brings the G group to the top.
        val bar = a.findViewById<View>(R.id.index_bar)
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height / 2f - 1, 0))
        idle()
        assertEquals(1, (a.list().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        a.clickRow("上海")
        assertTrue(a.isFinishing)
        val result = shadowOf(a).resultIntent
        assertEquals("上海", result.getStringExtra("city"))
        assertEquals("310100", result.getStringExtra("cityId"))
    }

    @Test
    fun districtPickerGroupsTheCitysDistrictsAndReturnsThePick() {
        val a = launch<DistrictSelectActivity>(Intent(app, DistrictSelectActivity::class.java).putExtra("cityId", "310100"))
        waitUntil("districts") { cityRows(a).size == 3 }
        // Sorted by initial: 黄(H) 浦(P) 徐(X); each is alone in its group, so each is head and foot.
        assertEquals(listOf("黄浦区", "浦东新区", "徐汇区"), cityRows(a).map { it.simpleName })
        assertTrue(cityRows(a).all { it.isHeader })
        assertEquals(listOf(true, true, false), cityRows(a).map { it.isFooter })
        a.clickRow("浦东新区")
        assertEquals("310115", shadowOf(a).resultIntent.getStringExtra("districtId"))
        assertEquals("浦东新区", shadowOf(a).resultIntent.getStringExtra("districtName"))
    }

    @Test
    fun cityLettersGroupRowsWithOneHeaderPerInitial() {
        val a = launch<CitySelectActivity>()
        waitUntil("cities") { cityRows(a).size == 5 }
        // 上海 and 深圳 share S: only 上海 opens the group, only 杭州 (before it) closes H.
        assertEquals(listOf("北京", "广州", "杭州", "上海"), cityRows(a).filter { it.isHeader }.map { it.simpleName })
        assertEquals(listOf("北京", "广州", "杭州"), cityRows(a).filter { it.isFooter }.map { it.simpleName })
    }

    @Test
    fun locatedCityNeedsAFixAndReturnsItsIdWhenTheAddressFollowsTheList() {
        val a = launch<CitySelectActivity>()
        val located = a.findViewById<TextView>(R.id.tv_location_address)
        located.performClick()
        // Before any fix the located label has nothing to return, so the screen stays open.
        assertEquals("没有定位信息", toast())
        assertFalse(a.isFinishing)
        waitUntil("cities") { cityRows(a).size == 5 }
        shadowOf(SearchWorker.geocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            locality = "杭州市"; latitude = 30.2741; longitude = 120.1551
        }))
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.2741; longitude = 120.1551; time = System.currentTimeMillis() })
        // Permissions are granted on the application directly, so the reset runs without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        a.findViewById<View>(R.id.tv_location_reset).performClick()
        waitUntil("address") { located.text.toString() == "杭州市" }
        located.performClick()
        // The located "杭州市" resolves to the list's 杭州 and returns its id 330100.
        assertEquals("330100", shadowOf(a).resultIntent.getStringExtra("cityId"))
    }

    @Test
    fun merchantListFiltersByCityThenDistrict() {
        val a = launch<MerchantListActivity>()
        waitUntil("all merchants") { a.list().names().size == 8 }
        a.findViewById<View>(R.id.tv_city).performClick()
        a.answerPicker(CitySelectActivity::class.java, "city" to "北京", "cityId" to "110100")
        waitUntil("Beijing") { a.list().names().size == 5 }
        a.click("区域")
        val asked = a.answerPicker(DistrictSelectActivity::class.java, "districtName" to "海淀区", "districtId" to "110108")
        // The district picker receives the chosen city's id, which is why a district needs a city
        // first.
        assertEquals("110100", asked.getStringExtra("cityId"))
        waitUntil("Haidian") { a.list().names() == listOf("青柠影像", "拾光照相馆") }
        assertTrue(a.texts().containsAll(listOf("海淀区", "青柠影像")))
    }

    @Test
    fun anotherCityDropsTheDistrictFilter() {
        val a = launch<MerchantListActivity>()
        waitUntil("all merchants") { a.list().names().size == 8 }
        a.findViewById<View>(R.id.tv_city).performClick()
        a.answerPicker(CitySelectActivity::class.java, "city" to "北京", "cityId" to "110100")
        waitUntil("Beijing") { a.list().names().size == 5 }
        a.click("区域")
        a.answerPicker(DistrictSelectActivity::class.java, "districtName" to "海淀区", "districtId" to "110108")
        waitUntil("Haidian") { a.list().names().size == 2 }
        // Picking another city clears the district; the district label falls back to "区域" and
        // Shanghai lists all three of its merchants.
        a.findViewById<View>(R.id.tv_city).performClick()
        a.answerPicker(CitySelectActivity::class.java, "city" to "上海", "cityId" to "310100")
        waitUntil("Shanghai") { a.list().names() == listOf("浦江旅拍", "梧桐摄影", "外滩印象影像馆") }
        assertTrue(a.texts().contains("区域"))
    }

    @Test
    fun merchantListSecondPageAppendsAndAnEmptyPageEndsLoading() {
        (1..4).forEach { addMerchant("新店$it") }
        val a = launch<MerchantListActivity>()
        val module = (a.list().adapter as MerchatAdapter).loadMoreModule
        waitUntil("page 1") { a.list().names().size == 10 }
        // Scrolling to the last row triggers the load-more module.
        a.list().scrollToPosition(a.list().adapter!!.itemCount - 1)
        waitUntil("page 2") { a.list().names().size == 12 }
        assertEquals("新店4", a.list().names().last())
        a.list().scrollToPosition(a.list().adapter!!.itemCount - 1)
        waitUntil("end") { module.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(12, a.list().names().size)
    }

    @Test
    fun districtBeforeCityAsksForTheCity() {
        val a = launch<MerchantListActivity>()
        a.click("区域")
        assertEquals("请先选择市", toast())
        // Without a city no picker is requested at all.
        assertNull(shadowOf(a).nextStartedActivityForResult)
    }

    /**
     * The distance text comes in as an extra and is shown as given, so later taps can look for
     * "距您550m".
     */
    private fun detail(): MerchantDetailActivity {
        val a = launch<MerchantDetailActivity>(Intent(app, MerchantDetailActivity::class.java)
            .putExtra("id", "m1").putExtra("distanceStr", "距您550m"))
        waitUntil("detail") { a.texts().contains("光影写真馆") }
        return a
    }

    @Test
    fun merchantDetailShowsImagesTagsDistanceAndNavigates() {
        val a = detail()
        assertEquals(2, a.findViewById<Banner<*, *>>(R.id.banner).realCount)
        // the title colour follows the app bar through one listener, however often it is laid out
        val appBar = a.findViewById<AppBarLayout>(R.id.appbar)
        // listeners is private, so it is counted by reflection before and after three relayouts;
        // an equal count shows that layout adds no second offset listener.
        val listeners = AppBarLayout::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        val count = (listeners.get(appBar) as List<*>).size
        repeat(3) { appBar.getChildAt(0).requestLayout(); idle() }
        assertEquals(count, (listeners.get(appBar) as List<*>).size)
        assertTrue(a.texts().containsAll(listOf("人像写真", "活动跟拍", "证件照", "距您550m", "北京市朝阳区三里屯路19号院")))
        a.click("距您550m")
        val nav = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, nav.action)
        assertEquals("geo", nav.data?.scheme)
        // The geo URI is decoded before comparing, so the Chinese label in the query matches as
        // plain text.
        assertTrue(Uri.decode(nav.data.toString()).startsWith("geo:39.9334,116.4548?q=39.9334,116.4548(光影写真馆)"))
    }

    @Test
    fun distanceTapWithoutAMapAppSaysSo() {
        val a = detail()
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents no
        // activity resolves, so the geo intent fails and the screen shows its toast.
        shadowOf(app).checkActivities(true)
        a.click("距您550m")
        assertEquals("未安装地图应用", toast())
    }
}
