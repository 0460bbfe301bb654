/*
 * Shows one order, fetched by the "id" extra, and lets the user act on it according to its status
 * string "1" to "4". loadData fetches the order and initData binds it, choosing which buttons are
 * visible and, for statuses "1" and "2", starting a countdown whose end emits "update_order" and
 * reloads the screen. The "queray_user_order" event starts a 5-second poll through mHandler that
 * closes the screen once the user no longer has an order. onDestroy stops both the poll and the
 * countdown.
 */
package com.yx.singer.home.order

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.melsato.smallutils.MobileUtils
import com.melsato.smallutils.TimeUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.isY
import com.melsato.temp.utils.showToast
import com.yx.singer.home.CallServiceActivity
import com.yx.singer.home.R
import com.yx.singer.home.bean.OrderBean
import com.yx.singer.home.databinding.ActivityOrderDetailBinding
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil

class OrderDetailActivity : BaseBindActivity<ActivityOrderDetailBinding>() {
    //订单id
    private var orderId = ""
    /**
     * Holds the running countdown so that onDestroy can cancel it.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("订单详情")
        // A missing extra leaves the id empty, and the request is still sent with it.
        orderId = intent.getStringExtra("id") ?: ""
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData(){
        // Only a non-null data payload reaches initData, so an empty response leaves the screen as
        // it was.
        sub(bindLife(dataProvider.order.orderDetails(orderId.put("orderId")),provider)){
            it.data?.also { item->
                initData(item)
            }
        }
    }

    private fun initData(item: OrderBean?) {
        item?.also {
            with(bind){
                setItem(item)
                tvStatus.setText(item.getStatusStr())
                tvStatus.setTextColor(Color.parseColor(item.getStatusColor()))
                when(item.status){
                    "1"->{//待接单
                        // Both values are in seconds. If the cancel deadline is 600 s after now,
                        // remainingSeconds is 600 and a 10-minute countdown runs. A deadline in
                        // the past starts no timer, and the !! throws if cancelOrderTime is null.
                        val nowSeconds = (System.currentTimeMillis()/1000).toInt()
                        val remainingSeconds = TimeUtils.strToDate(item.cancelOrderTime!!) - nowSeconds
                        if(remainingSeconds > 0){
                            // When the countdown ends, the reload rebinds the screen with whatever
                            // new status the server returns.
                            timer = EndClockTimer(tvTime,remainingSeconds){
                                //倒计时为0刷新界面
                                Apollo.emit("update_order")
                                loadData()
                            }.start()
                        }
                        layoutService.visibility = View.GONE
                        tvCancelOrder.visibility = View.VISIBLE
                        tvServicePerson.visibility = View.VISIBLE
                    }
                    "2"->{//进行中
                        val nowSeconds = (System.currentTimeMillis()/1000).toInt()
                        // This works like the status "1" branch but counts down to completionTime,
                        // and it also throws if that time is null.
                        val remainingSeconds = TimeUtils.strToDate(item.completionTime!!) - nowSeconds
                        if(remainingSeconds > 0){
                            timer = EndClockTimer(tvTime,remainingSeconds){
                                //倒计时为0刷新界面
                                Apollo.emit("update_order")
                                loadData()
                            }.start()
                        }
                        tvCancelOrder.visibility = View.VISIBLE
                        tvContact.visibility = View.VISIBLE
                    }
                    "3"->{//已完成
                        // A finished order has no countdown, so tvTime shows the completion time
                        // in white instead.
                        tvTime.setTextColor(Color.WHITE)
                        tvTime.setText(item.completionTime)
                        layoutPhone.visibility = View.GONE
                        tvResetPush.visibility = View.VISIBLE
                        // The review button appears only while the order has no rating yet.
                        if(TextUtils.isEmpty(item.rating)){
                            tvCommit.visibility = View.VISIBLE
                        }
                    }
                    "4"->{//已取消
                        tvCancelOrder.visibility = View.GONE
                        tvServicePerson.visibility = View.GONE
                        tvContact.visibility = View.GONE
                        tvCommit.visibility = View.GONE
                        tvTime.setTextColor(Color.WHITE)
                        tvTime.setText(item.cancelOrderTime)
                        layoutPhone.visibility = View.GONE
                        tvResetPush.visibility = View.VISIBLE
                        tvResetPush.setTextColor(Color.BLACK)
                        tvResetPush.setBackgroundResource(R.drawable.btn_bg)
                        // The new params make the button fill the row's width. They must be
                        // LinearLayoutCompat params to match the parent layout.
                        tvResetPush.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }

                }
                // The listeners are attached on every initData call, and each setOnClickListener
                // replaces the previous one, so a reload leaves only one handler per button.
                tvCancelOrder.setOnClickListener {
                    sub(bindLife(dataProvider.order.cancelOrder(item.orderId.put("orderId")),provider)){
                        Apollo.emit("update_order")
                        Apollo.emit("to_order")
                        finish()
                    }
                }
                tvServiceName.setOnClickListener {
                    goActivity(ServicePersonalActivity::class.java,item.serviceUserId)
                }
                tvServicePerson.setOnClickListener {
                    PopShowUtil.showSelectWaiter(this@OrderDetailActivity,item.orderId)
                }
                tvContact.setOnClickListener {
                    // A null account is passed on as an empty string.
                    MobileUtils.callPhone(this@OrderDetailActivity,item.userAccount?:"")
                }
                tvResetPush.setOnClickListener {
                    //先去查一次个人信息用来判断该账号是否被冻结 被冻结不可呼单
                    sub(bindLife(dataProvider.login.userInfo(),provider)){ it ->
                        it.data?.also {
                            // The flag is saved before the branch, so other code sees the
                            // refreshed status even when the call is blocked.
                            UserUtil.userEnable = it.userStatus.isY()
                            if(it.userStatus.isY()){
                                goActivity(CallServiceActivity::class.java)
                            }else{
                                "该账号已被冻结".showToast()
                            }
                        }
                    }
                }
                tvCommit.setOnClickListener {
                    val intent = Intent(this@OrderDetailActivity,OrderCommitActivity::class.java)
                    intent.putExtra("item",item)
                    startActivity(intent)
                }
            }
        }
    }

    //倒计时
    class EndClockTimer(textView: TextView,seconds:Int,private val cb:()->Unit):
        CountDownTimer(seconds*1000L, 1000) {
        private var tv:TextView?=null
        init {
            tv = textView
        }
        /**
         * cb runs once the full [seconds] have elapsed.
         */
        override fun onFinish() {
            if(tv==null){
                cancel()
                return
            }
            cb()
        }

        override fun onTick(millisUntilFinished: Long) {
            if(tv==null){
                cancel()
                return
            }
            // Integer division drops the partial second: 89999 ms is shown as 89 seconds.
            val time = TimeUtils.timeToHms((millisUntilFinished/1000).toInt())
            tv?.setText(time)
        }
    }

    //轮询请求查看该用户是否还有其他订单
    private val mHandler = Handler(Handler.Callback { msg ->
        userOrder()
        //循环发送消息
        msg!!.target.sendEmptyMessageDelayed(0, 5*1000)
        // Each message runs one poll and posts the next one 5 s later, so polling goes on until
        // onDestroy removes the messages. Returning false lets the Handler's default handleMessage
        // also run, and it does nothing.
        false
    })

    /**
     * 查询用户是否有订单
     */
    private fun userOrder() {
        // When the reply has no order, or an order with an empty id, the order counts as gone: a
        // toast is shown, listeners refresh and the screen closes. While an order exists the
        // screen stays open.
        sub(bindLife(dataProvider.login.loginUserOrderDetails(),provider)){
            if(it.data == null || TextUtils.isEmpty(it.data!!.orderId)){
                "订单已取消".showToast()
                //订单已取消，刷新列表
                Apollo.emit("update_order")
                finish()
            }
        }
    }

    /**
     * Each event posts another message. Because every message re-posts itself, repeated events
     * start parallel polling chains.
     */
    @Receive("queray_user_order")
    fun updateUserOrder() {
        //查看用户是否有订单状态正常
        mHandler.sendEmptyMessageDelayed(0, 5*1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending polls and the countdown are dropped here, so no request or finish() runs after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        timer?.cancel()
    }
}
