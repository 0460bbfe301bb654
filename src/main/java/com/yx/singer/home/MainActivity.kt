/*
 * Hosts the bottom-tab home screen and, for a logged-in service user, polls for pending orders and
 * opens TakeOrderPopActivity whenever the returned order differs from the last one shown. onResume
 * returns early unless the user is logged in, then shows or hides a location prompt depending on
 * GPS. For service users it starts a Handler chain: the first resume waits for a type-1
 * pending-order request before queuing a poll 10 s later, while later resumes queue it directly.
 * Each poll sends a type-2 request and requeues itself 5 s later, until loginOut or onDestroy
 * clears the handler.
 */
package com.yx.singer.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lzf.easyfloat.EasyFloat
import com.melsato.smallutils.ActivityCollector
import com.melsato.smallutils.SpannableStringUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.BottomNavUtils
import com.melsato.temp.utils.LocationUtils
import com.yx.singer.home.bean.ServiceOrderBean
import com.yx.singer.home.databinding.ActivityMainBinding
import com.yx.singer.home.pop.AgreePrivatePop
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil

class MainActivity: BaseBindActivity<ActivityMainBinding>() {
    private var getOrderPopView: BasePopupView? = null
    /**
     * The location prompt is built on the first resume without GPS, then re-shown or dismissed on
     * later resumes.
     */
    private var popView: ConfirmPopupView? = null
    /**
     * Cleared only when the type-1 request succeeds, so each resume repeats that request until one
     * succeeds.
     */
    private var isFirst = true
    private var shownOrderId = ""
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        initView()
        showCallFloat("MainActivity")
        loadData()
        // The privacy popup can't be closed by an outside touch or the back key: declining
        // finishes the activity, and accepting emits "agree_private".
        if (!UserUtil.isAgreePrivate){
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(AgreePrivatePop(this){
                    if (!it){
                        finish()
                    } else Apollo.emit("agree_private")
                })
                .show()
        }
    }

    private fun loadData() {
        dataProvider.com.getBaseUrl().bindLife(provider).sub({
            // Stores an empty string when the response has no data or no upload URL.
            UserUtil.baseUrl=it.data?.baseUploadUrl?:""
        })
    }


    override fun onResume() {
        super.onResume()
        //判断是登陆并且开启gps
        if (!UserUtil.isLogin) {
            return
        }

        if (!LocationUtils.isOpenGps(this)) {
            if (popView==null){
                popView = PopShowUtil.showConfirmAll(this,
                    content = SpannableStringUtils.getBuilder("你尚未")
                        .append("开启定位").setForegroundColor(Color.BLUE)
                        .append("，无法发布需求").create(),
                    onConfirm = {
                        LocationUtils.openLocationSet(this)
                    }, dismiss = true
                )
            }else popView?.show()
        } else popView?.dismiss()
        if (UserUtil.isService) {
            dataProvider.service.queryIntegralConfig().bindLife(provider).sub({ UserUtil.integralConfig=it.data })
            // One poll chain at a time: a chain queued by an earlier resume is replaced.
            mHandler.removeMessages(0)
            // On the first resume, the 10 s poll is queued only in the success callback. That
            // callback clears the queue again, so a resume that arrives while the request is
            // pending doesn't leave two chains running.
            if (isFirst){
                dataProvider.service.userPendingOrder(1.put("type")).bindLife(provider).sub({
                    mHandler.removeMessages(0)
                    mHandler.sendEmptyMessageDelayed(0,10000)
                    isFirst = false
                })
            }else mHandler.sendEmptyMessageDelayed(0,10000)
        }
    }
    //每5秒轮询一次待接订单
    private val mHandler = Handler{
        userOrder()
        it.target.sendEmptyMessageDelayed(0,5000)
        false
    }

    /**
     * When the server returns no order while the popup activity is open, this finishes that
     * activity and emits "update_order".
     */
    private fun userOrder() {
        dataProvider.service.userPendingOrder(2.put("type")).bindLife(provider).sub({
            val order = it.data
            val activity = ActivityCollector.findActivity(TakeOrderPopActivity::class.java.name)
            if (order==null && activity!=null){
                ActivityCollector.finishActivity(TakeOrderPopActivity::class.java)
                Apollo.emit("update_order")
            }
            // shownOrderId stops the same order reopening the popup on every poll; it starts
            // empty, so the first order returned opens it.
            if (order!=null && order.orderId!=shownOrderId) {
                shownOrderId = order.orderId
                goTakeOrderActivity(order)
            }
        })
    }

    private fun goTakeOrderActivity(item: ServiceOrderBean?) {
        val intent = Intent(this, TakeOrderPopActivity::class.java)
        // The order travels as the "item" extra, which TakeOrderPopActivity reads back with
        // getParcelableExtra.
        intent.putExtra("item",item)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, queued poll messages would keep firing and sending requests after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun initView() {
        // Other users keep the tab label set in the layout.
        if (UserUtil.isLogin && UserUtil.isService) bind.tvTab1.text="接单"
        BottomNavUtils.tabBindViewPager(this, bind.tabLayout, bind.viewPager)
    }

    @Receive("to_order")
    fun toOrderList(){
        BottomNavUtils.toDefaultTab(1, bind.tabLayout, bind.viewPager)
    }


    @Receive("login_success")
    fun loginSuccess(){
        // Service users get the "接单" label, a details fetch and the floating window removed. Other
        // users get "附近" and the floating window tagged "MainActivity".
        if (UserUtil.isService){
            bind.tvTab1.text="接单"
            dataProvider.order.appServiceUserDetails(UserUtil.userId.put("userId")).bindLife(provider).sub({
                it.data?.let { data->
                    UserUtil.isBindMerchant=!TextUtils.isEmpty(data.merchantName)
                    // A null or non-numeric integral becomes 0.
                    UserUtil.integral=data.integral?.toIntOrNull()?:0
                }
            })
            EasyFloat.dismiss(this, "MainActivity")
        }else {
            bind.tvTab1.text="附近"
            showCallFloat("MainActivity")
        }
    }

    @Receive("login_out")
    fun loginOut(){
        // Polling resumes on the next onResume for a logged-in service user, and it skips the
        // type-1 request once isFirst is false.
        mHandler.removeCallbacksAndMessages(null)
    }

}
