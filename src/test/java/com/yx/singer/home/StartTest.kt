/*
 * Robolectric tests cover the first launch. The privacy consent popup shows over the home screen:
 * agreeing stores UserUtil.isAgreePrivate and loads the merchants, declining finishes the
 * activity, and back keeps asking. One test checks that no merchant data arrives before consent by
 * waiting for the banner, which loads regardless.
 */
package com.yx.singer.home

import com.yx.singer.home.fragment.MerchatAdapter
import com.yx.singer.home.utils.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun firstStartAsksConsentThenLoadsHome() {
        val main = launch<MainActivity>()
        assertTrue(main.texts().containsAll(listOf("附近", "订单", "我的")))
        assertTrue("privacy consent shows", main.popup() != null)
        main.click("同意")
        assertTrue(UserUtil.isAgreePrivate)
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // After consent, the home list fills with 5 merchants.
        waitUntil("merchants") { (list.adapter as MerchatAdapter).data.size == 5 }
        waitUntil("upload url") { UserUtil.baseUrl.endsWith("/upload/") }
    }

    @Test
    fun declineClosesTheApp() {
        val main = launch<MainActivity>()
        main.click("不同意")
        assertTrue(main.isFinishing)
        assertFalse(UserUtil.isAgreePrivate)
    }

    @Test
    fun noMerchantRequestBeforeConsent() {
        val main = launch<MainActivity>()
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The banner (not gated) is asked for after the merchants would be: once it is in, they would be too.
        waitUntil("banner") { main.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner).realCount == 2 }
        // A short sleep and idle let any late answer land before the list is checked to be empty.
        Thread.sleep(200)
        idle()
        assertEquals(0, (list.adapter as MerchatAdapter).data.size)
    }

    @Test
    fun backDuringConsentKeepsAsking() {
        val main = launch<MainActivity>()
        main.onBackPressed()
        idle()
        assertTrue(main.popup() != null)
        assertFalse(main.isFinishing)
    }
}
