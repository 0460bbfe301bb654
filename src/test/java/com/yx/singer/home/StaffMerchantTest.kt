/*
 * Robolectric tests drive the staff screens for binding a merchant, adding one, viewing integral
 * records and recharging. They check both what each screen shows and what StandInServer answers.
 * Helpers at the top turn a click into a started-for-result intent, run the picker activity it
 * names, and feed the picker's result back to the host, so city and district choices travel the
 * app's own result path. The add-merchant helpers set permissions, a Geocoder answer and a last
 * known GPS fix before launch, then work the picture grid and the service-type rows. Most checks
 * wait on toasts or list contents, since screen data arrives after requests complete.
 */
package com.yx.singer.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.SearchWorker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.yx.singer.home.adapter.IntegralAdapter
import com.yx.singer.home.bean.CityBean
import com.yx.singer.home.bean.IntegralBeanDto
import com.yx.singer.home.fragment.MerchatAdapter
import com.yx.singer.home.service.AddMerchantActivity
import com.yx.singer.home.service.IntegralRechargeActivity
import com.yx.singer.home.service.MerchantBindListActivity
import com.yx.singer.home.service.MyIntegralActivity
import com.yx.singer.home.utils.UserUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.backend.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.Locale
import javax.imageio.ImageIO

/** Staff: bind a merchant, add a merchant, my integral, integral recharge. */
class StaffMerchantTest : AppTest() {

    /**
     * Idling first lets layout finish so the holder at pos exists; the !! fails the test if pos is
     * not laid out, for example when it is off screen. Idling after the click lets its effects run
     * before the caller checks them.
     */
    private fun RecyclerView.clickItem(pos: Int) {
        idle()
        findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
    }

    /** The next activity [host] started for a result with [match], skipping others started before. */
    private fun started(host: Activity, match: (Intent) -> Boolean) =
        generateSequence { shadowOf(host).nextStartedActivityForResult }.firstOrNull { match(it.intent) }

    /** Clicks [v], opens the picker [P] it started for a result, taps [name] there and feeds the answer back. */
    private inline fun <reified P : Activity> pick(host: Activity, v: View, name: String) {
        v.performClick()
        idle()
        // Only an activity started for a result counts, and the request found here is the one
        // answered below, so the host receives the result against the request it made.
        val request = started(host) { it.component?.className == P::class.java.name }!!
        val picker = launch<P>(request.intent)
        val rv = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // A lambda, so each call reads the adapter's current list, which fills in only after the
        // picker has loaded it; every item is read as a CityBean.
        val data = { (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as CityBean).simpleName } }
        waitUntil(name) { name in data() }
        // The click goes to the position name holds right now, and the assertion below requires
        // that picking an item ends the picker.
        rv.clickItem(data().indexOf(name))
        assertTrue(picker.isFinishing)
        // The picker's own result code and intent are handed to the host, as if the system
        // returned them.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    private val MerchantBindListActivity.list get() = findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Names come from the adapter's data rather than from views, so items not yet laid out still
     * count.
     */
    private val MerchantBindListActivity.names get() = (list.adapter as MerchatAdapter).data.map { it.merchantName }

    private fun MerchantBindListActivity.search(name: String) {
        bind.tvSearch.performClick()
        bind.etSearch.setText(name)
        // The search fires through onEditorAction with IME_ACTION_SEARCH, as the keyboard's search
        // key would.
        bind.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun staffFindsAMerchantByCityDistrictAndNameAndBindsItOnce() {
        logIn(STAFF_NO_MERCHANT)
        val a = launch<MerchantBindListActivity>()
        a.click("取消") // no location: the list starts unfiltered
        waitUntil("all merchants") { a.names.size == 8 }
        a.list.scrollToPosition(a.list.adapter!!.itemCount - 1) // to the end: the next page is asked for
        idle()
        // Scrolling to the last item asks for another page; the status must reach End with the
        // count still 8, so that page adds nothing.
        waitUntil("paging ends") { (a.list.adapter as MerchatAdapter).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(8, a.names.size)
        // Each filter narrows the same list: 8 merchants, 5 in 北京, 2 in 海淀区, then 1 whose name
        // holds 青柠.
        pick<CitySelectActivity>(a, a.bind.tvCity, "北京")
        waitUntil("Beijing merchants") { a.names.size == 5 }
        pick<DistrictSelectActivity>(a, a.bind.tvDistrict, "海淀区")
        waitUntil("Haidian merchants") { a.names.toSet() == setOf("青柠影像", "拾光照相馆") }
        a.search("青柠")
        waitUntil("search") { a.names == listOf("青柠影像") }
        a.list.clickItem(0)
        a.click("确定")
        waitUntil("bound") { toast() == "绑定成功" }
        // The bind is confirmed both by the toast and by the local flag UserUtil.isBindMerchant.
        assertTrue(UserUtil.isBindMerchant)
        // Once bound, clicking a merchant again shows the refusal text instead of starting another
        // bind.
        a.list.clickItem(0)
        assertTrue(a.texts().contains("已绑定商家，不可重复操作"))
    }

    @Test
    fun districtBeforeCityAsksForTheCity() {
        logIn(STAFF_NO_MERCHANT)
        val a = launch<MerchantBindListActivity>()
        a.bind.tvDistrict.performClick()
        assertEquals("请先选择市", toast())
        // started returns null, so no DistrictSelectActivity was started for a result: the toast
        // comes before any picker opens.
        assertEquals(null, started(a) { it.component?.className == DistrictSelectActivity::class.java.name })
    }

    @Test
    fun staffBoundElsewhereIsRefusedByTheServer() {
        logIn(STAFF) // bound to m1; this screen does not know it yet
        val a = launch<MerchantBindListActivity>()
        waitUntil("merchants") { a.names.isNotEmpty() }
        // Item 1 is asked for; the server refuses because STAFF already has a merchant.
        a.list.clickItem(1)
        a.click("确定")
        waitUntil("refused") { toast() == "已绑定商家，不可重复绑定" }
        // A refused bind must leave isBindMerchant false.
        assertFalse(UserUtil.isBindMerchant)
    }

    // ------------------------------------------------------------------ add a merchant

    private fun png(name: String, size: Int, rgb: Int): File = File(app.cacheDir, name).also { f ->
        val img = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        // Every pixel gets one colour, so each file is a small solid square whose bytes are later
        // compared with the uploaded copy.
        for (x in 0 until size) for (y in 0 until size) img.setRGB(x, y, rgb)
        ImageIO.write(img, "png", f)
    }

    /** Taps the grid's "add" cell and answers the picture picker with [file]. */
    private fun AddMerchantActivity.pickPicture(file: File) {
        val grid = bind.recyclerView
        // The add cell is the grid's last item, so itemCount - 1 finds it even after pictures have
        // been added.
        grid.clickItem(grid.adapter!!.itemCount - 1)
        val request = started(this) { it.action == Intent.ACTION_GET_CONTENT }!!
        // Answering the ACTION_GET_CONTENT request with RESULT_OK and a file URI hands that
        // picture to the screen.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /**
     * One TextView per service-type row, in the order the rows sit in layoutServiceTypes.
     */
    private fun AddMerchantActivity.rows(): List<TextView> = (0 until bind.layoutServiceTypes.childCount)
        .map { bind.layoutServiceTypes.getChildAt(it).findViewById(R.id.tv_service_type) }

    /** The service types the row's popup offers (then closed by picking [choose], if given). */
    private fun AddMerchantActivity.offered(row: TextView, choose: String? = null): List<String> {
        row.performClick()
        idle()
        // Texts are read before any choice is made, so the list is what this row was offered.
        val shown = allViews(popup()!!).filterIsInstance<TextView>().map { it.text.toString() }
        // The click goes to the text's parent, the item view, not to the label.
        if (choose != null) (viewWithText(choose).parent as View).performClick()
        idle()
        return shown
    }

    /** Waits until the first row's popup offers all four service types of the stand-in. */
    private fun AddMerchantActivity.waitForTypes() = waitUntil("service types") {
        // Each try opens row 0's popup and dismisses it at once; four TextViews means all four
        // types have loaded, and no popup counts as not ready.
        rows()[0].performClick()
        idle()
        popup()?.let { p -> p.dismiss(); allViews(p).filterIsInstance<TextView>().size == 4 } ?: false
    }

    /** The fields after the name: address, description, price range and phone. */
    private fun AddMerchantActivity.fillTheRest() {
        bind.etAddress.setText("成府路1号")
        bind.etDesc.setText("新开业")
        bind.etMinMoney.setText("100")
        bind.etMaxMoney.setText("500")
        bind.etPhone.setText("010-62000000")
    }

    private fun openAddMerchant(): AddMerchantActivity {
        // Permissions, the Geocoder answer and the GPS fix are all set before launch, so the
        // location the screen reports as it opens comes from them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // SearchWorker.geocoder(app) is the Geocoder the location client queries, so its answer
        // sets the address line waited for in tvLocation.
        shadowOf(SearchWorker.geocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            setAddressLine(0, "北京市海淀区中关村大街1号"); locality = "北京市"; latitude = 39.98; longitude = 116.31
        }))
        // The fix is stamped with the current time, so it wins when the last known fixes of all
        // providers are compared by time.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.98; longitude = 116.31; time = System.currentTimeMillis() })
        logIn(STAFF_NO_MERCHANT)
        return launch<AddMerchantActivity>().also { a ->
            waitUntil("location") { a.bind.tvLocation.text.toString() == "北京市海淀区中关村大街1号" }
        }
    }

    @Test
    fun staffAddsAMerchantWithPicturesInOrderAndFindsItListed() {
        // Consent is given before MainActivity starts, and the test waits until that activity has
        // stored the upload base URL in UserUtil before adding pictures.
        UserUtil.isAgreePrivate = true
        val main = start<MainActivity>()
        waitUntil("upload url") { UserUtil.baseUrl.endsWith("/upload/") }
        main.pause().stop().destroy()
        // A 2×2 red and a 3×3 green square: different bytes, so each uploaded URL can be matched
        // to its file and order.
        val pictures = listOf(png("a.png", 2, 0xFF0000), png("b.png", 3, 0x00FF00))
        val a = openAddMerchant()
        pictures.forEach { a.pickPicture(it) }
        pick<CitySelectActivity>(a, a.bind.tvCity, "北京")
        pick<DistrictSelectActivity>(a, a.bind.tvDistrict, "海淀区")
        a.waitForTypes()
        // Row 0 takes 人像写真; tvAdd adds row 1, which takes 证件照, and the merchant found later must
        // list them in that order.
        a.offered(a.rows()[0], "人像写真")
        a.bind.tvAdd.performClick()
        a.offered(a.rows()[1], "证件照")
        a.bind.etName.setText("五道口影棚")
        a.fillTheRest()
        a.bind.tvSubmit.performClick()
        // A finishing activity marks a successful submit.
        waitUntil("submitted") { a.isFinishing }
        assertEquals("添加成功", toast())

        val list = launch<MerchantBindListActivity>()
        waitUntil("first page") { list.names.isNotEmpty() } // else its answer may land after the search's
        list.search("五道口影棚")
        waitUntil("listed") { list.names == listOf("五道口影棚") }
        val merchant = (list.list.adapter as MerchatAdapter).data[0]
        assertEquals(listOf("人像写真", "证件照"), merchant.serviceTypeList!!.map { it.serviceTypeName })
        val urls = merchant.getImgs()
        assertEquals(2, urls.size)
        // The bytes at each URL must equal its file's bytes in pick order, so pictures are
        // uploaded unchanged and kept in the order chosen.
        urls.zip(pictures).forEach { (url, file) -> assertArrayEquals(url, file.readBytes(), URL(url).readBytes()) }
    }

    @Test
    fun serviceTypeRowsNeverRepeatATypeNorOutnumberTheTypes() {
        val a = openAddMerchant()
        a.waitForTypes()
        a.offered(a.rows()[0], "人像写真")
        a.offered(a.rows()[0], "活动跟拍") // picking again on a row replaces its type
        // Three more rows make four, one per type.
        repeat(3) { a.bind.tvAdd.performClick() }
        // Row 1 is offered every type except row 0's 活动跟拍, then takes 证件照.
        assertEquals(listOf("人像写真", "证件照", "旅行跟拍"), a.offered(a.rows()[1], "证件照"))
        // Row 2 loses both taken types, leaving 人像写真 and 旅行跟拍.
        assertEquals(listOf("人像写真", "旅行跟拍"), a.offered(a.rows()[2], "旅行跟拍"))
        // A fifth row is refused with a toast, and the count stays at 4.
        a.bind.tvAdd.performClick()
        assertEquals("最多只能添加4个服务类型", toast())
        assertEquals(4, a.rows().size)
        a.bind.tvDel.performClick() // frees nothing: the last row had no type yet
        a.bind.tvDel.performClick() // frees 旅行跟拍
        // Row 1 holds 证件照 and row 0 holds 活动跟拍; with 旅行跟拍 freed, row 1 is offered 人像写真 and 旅行跟拍,
        // so a row's own type is not offered back to it.
        assertEquals(listOf("人像写真", "旅行跟拍"), a.offered(a.rows()[1]))
        // offered without a choice leaves the popup open, so it is dismissed here.
        a.popup()!!.dismiss()
        // The first delete removes row 1; the second is refused, because one row must remain.
        a.bind.tvDel.performClick()
        a.bind.tvDel.performClick()
        assertEquals("最少需要一个服务类型", toast())
        assertEquals(1, a.rows().size)
    }

    @Test
    fun submitWithoutPicturesOrWithAFieldMissingIsStopped() {
        val a = openAddMerchant()
        a.bind.tvSubmit.performClick()
        // Pictures are checked first, and the toast is already there without waiting.
        assertEquals("请选择图片", toast())
        a.pickPicture(png("c.png", 2, 0x0000FF))
        a.bind.tvSubmit.performClick()
        // With a picture present, the service type is checked next.
        waitUntil("type check") { toast() == "请选择服务类型" }
        a.waitForTypes()
        a.offered(a.rows()[0], "证件照")
        a.bind.etName.setText("未填地址的店")
        a.bind.tvSubmit.performClick()
        // With a name but no address, the submit stops at the address check.
        waitUntil("address check") { toast() == "请输入详细地址" }
        // a city but no district: the district is still asked for
        pick<CitySelectActivity>(a, a.bind.tvCity, "北京")
        a.fillTheRest()
        a.bind.tvSubmit.performClick()
        // Every field is filled and only the district is missing, yet the submit still stops, and
        // the screen stays open.
        waitUntil("district check") { toast() == "请选择区域" }
        assertFalse(a.isFinishing)
    }

    // ------------------------------------------------------------------ integral

    private fun MyIntegralActivity.records() =
        (findViewById<RecyclerView>(R.id.recycler_view).adapter as IntegralAdapter).data

    @Test
    fun myIntegralShowsTheTotalAndOneHeaderPerMonth() {
        logIn(STAFF)
        val a = launch<MyIntegralActivity>()
        // records() is the adapter's whole data, so the six include the header rows.
        waitUntil("records") { a.records().size == 6 }
        assertEquals("262", a.bind.tvTotalIntegral.text.toString())
        val records = a.records()
        val months = records.map { it.getYearMonthStr() }
        // Every record, header or not, yields a month in the \d{4}年\d{2}月 form.
        assertTrue(months.all { it.matches(Regex("\\d{4}年\\d{2}月")) })
        // Headers carry each distinct month once, in the order the months first appear.
        assertEquals(months.distinct(), records.filter { it.isHeader }.map { it.getYearMonthStr() })
        // A record is a header exactly when it is first or its month differs from the one before
        // it, so each month's records stay together under one header.
        records.forEachIndexed { i, r -> assertEquals(i == 0 || months[i] != months[i - 1], r.isHeader) }
        assertTrue(a.texts().containsAll(listOf(months[0], "接单", "-5")))
    }

    @Test
    fun recordMonthAndSignComeFromTheRecord() {
        // The month comes only from the slash-separated date: 2026/03/09 08:00:00 gives 2026年03月,
        // while the dashed form gives an empty string.
        assertEquals("2026年03月", IntegralBeanDto("2026/03/09 08:00:00", "5", "2").getYearMonthStr())
        assertEquals("", IntegralBeanDto("2026-03-09 08:00:00", "5", "2").getYearMonthStr())
        // The third argument sets the sign: 2 prefixes -, 4 prefixes +, and an amount of 0 gets no
        // sign, even with 1.
        assertEquals("-5", IntegralBeanDto(null, "5", "2").getIntegralStr())
        assertEquals("+5", IntegralBeanDto(null, "5", "4").getIntegralStr())
        assertEquals("0", IntegralBeanDto(null, "0", "1").getIntegralStr())
    }

    private fun openRecharge(phone: String): IntegralRechargeActivity {
        logIn(phone)
        // The tests start only once all six rate tags are laid out.
        return launch<IntegralRechargeActivity>().also { a ->
            waitUntil("rates") { a.bind.layoutTags.childCount == 6 }
        }
    }

    @Test
    fun unpaidRechargeAddsNoIntegralAndSaysSo() {
        val a = openRecharge(STAFF_NO_MERCHANT)
        // Tag 0 pairs 20元 with 200 integral, ten per yuan, and tvRechargeActiv offers a 20
        // integral bonus for 20 yuan.
        assertEquals("20元\n获得200积分", (a.bind.layoutTags.getChildAt(0) as TextView).text.toString())
        // the tags' corners are 10 dp: 10 px at this density, with no rounding offset added
        assertEquals(10f, (a.bind.layoutTags.getChildAt(0).background as GradientDrawable).cornerRadius, 0f)
        assertEquals("充值20元,可获赠20积分", a.bind.tvRechargeActiv.text.toString())
        // Selecting tag 1 puts its 500 integral in the button text.
        a.bind.layoutTags.getChildAt(1).performClick()
        assertEquals("即将获得500积分,确认充值", a.bind.tvRecharge.text.toString())
        a.bind.tvRecharge.performClick()
        // Without setBilling, the payment does not complete: the screen says 支付未完成 and stays open.
        waitUntil("billing answer") { toast() == "支付未完成" }
        assertFalse(a.isFinishing)
        val mine = launch<MyIntegralActivity>()
        waitUntil("records") { mine.records().size == 1 }
        // Still one record and a total of 50, so nothing was added.
        assertEquals("50", mine.bind.tvTotalIntegral.text.toString())
    }

    @Test
    fun paidRechargeAddsTheIntegralAndTheBonus() {
        StandInServer.setBilling { true } // a billing service that takes every payment
        val a = openRecharge(STAFF_NO_MERCHANT)
        // 30 yuan at ten per yuan gives +300, plus a +30 bonus: 50 + 300 + 30 = 380 over three
        // records.
        a.bind.etMoney.setText("30")
        a.bind.tvRecharge.performClick()
        waitUntil("paid") { a.isFinishing }
        assertEquals("充值成功", toast())
        val mine = launch<MyIntegralActivity>()
        waitUntil("records") { mine.records().size == 3 }
        assertEquals("380", mine.bind.tvTotalIntegral.text.toString())
        // After the new records, there is still one header per distinct month.
        assertEquals(mine.records().map { it.getYearMonthStr() }.distinct().size, mine.records().count { it.isHeader })
        assertTrue(mine.texts().containsAll(listOf("充值", "+300", "充值赠送", "+30")))
    }

    @Test
    fun onlyMultiplesOfTenAreSent() {
        StandInServer.setBilling { true } // a billing service that takes every payment
        val a = openRecharge(STAFF_NO_MERCHANT)
        a.bind.etMoney.setText("25")
        a.bind.tvRecharge.performClick()
        // 25 is refused at once as not a multiple of ten; 0 passes that check, as a multiple of
        // ten, and is refused only later with 充值金额不正确.
        assertEquals("请输入10的倍数", toast())
        a.bind.etMoney.setText("0")
        a.bind.tvRecharge.performClick()
        waitUntil("refused") { toast() == "充值金额不正确" }
        assertFalse(a.isFinishing)
        val mine = launch<MyIntegralActivity>()
        waitUntil("records") { mine.records().size == 1 }
        // The total stays 50, so neither attempt added integral.
        assertEquals("50", mine.bind.tvTotalIntegral.text.toString())
    }
}
