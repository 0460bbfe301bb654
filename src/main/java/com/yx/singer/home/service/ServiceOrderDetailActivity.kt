/*
 * Shows one order's details for the id passed in the "id" extra. loadData requests the order under
 * the key "orderId", and initData binds it and branches on status. Status "2" starts a countdown
 * to completionTime; when it ends, it emits "update_order" and reloads. Statuses "3" and "4" show
 * the completion or cancel time in white and hide the phone row. onDestroy cancels the timer.
 */
package com.yx.singer.home.service

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.lorsalix.apollo.core.Apollo
import com.melsato.smallutils.TimeUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.yx.singer.home.bean.OrderBean
import com.yx.singer.home.databinding.ActivityServiceOrderDetailBinding
import com.yx.singer.home.order.OrderDetailActivity

/**服务者订单详情*/
class ServiceOrderDetailActivity:BaseBindActivity<ActivityServiceOrderDetailBinding>() {
    private var orderId:String = ""
    private var timer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.title = "订单详情"
        // A missing extra leaves orderId empty, and the request is still sent with it.
        orderId = intent.getStringExtra("id")?:""
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a countdown from emitting and reloading after the screen is gone.
        timer?.cancel()
    }

    private fun loadData() {
        sub(dataProvider.order.orderDetails(orderId.put("orderId")).bindLife(provider)){
            initData(it.data)
        }
    }

    private fun initData(item: OrderBean?) {
        // A null order leaves the screen unchanged.
        item?.let { bind.item = it
            bind.tvStatus.text = item.getStatusStr()
            bind.tvStatus.setTextColor(Color.parseColor(item.getStatusColor()))
            when(item.status){
                "2"->{
                    // Now is in whole seconds as an Int. remainingSeconds is the completion time from
                    // strToDate minus this value.
                    val nowTime = (System.currentTimeMillis() / 1000).toInt()
                    // With status "2" completionTime must be non-null, or the !! throws; for a
                    // completion 90 seconds ahead, remainingSeconds is 90.
                    val remainingSeconds = TimeUtils.strToDate(item.completionTime!!) - nowTime
                    // Zero or a negative remainder starts no timer, so tvTime keeps whatever the
                    // binding gave it.
                    if (remainingSeconds>0){
                        // The timer is kept in the field so that onDestroy can cancel it.
                        timer = OrderDetailActivity.EndClockTimer(bind.tvTime,remainingSeconds){
                            Apollo.emit("update_order")
                            loadData()
                        }.start()
                    }
                }
                "3"->{
                    bind.tvTime.setTextColor(Color.WHITE)
                    bind.tvTime.text = item.completionTime
                    bind.layoutPhone.visibility = View.GONE
                }
                "4"->{
                    bind.tvTime.setTextColor(Color.WHITE)
                    bind.tvTime.text = item.cancelOrderTime
                    bind.layoutPhone.visibility = View.GONE
                }
            }
        }
    }
}
