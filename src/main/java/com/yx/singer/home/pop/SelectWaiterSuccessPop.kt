/*
 * Shows a bottom sheet that confirms the chosen service user for an order, with that user's
 * contact details and a countdown. Two separate requests run on create. One loads the user's
 * details to fill in the address and phone and to arm the contact button. The other loads the
 * logged-in user's order details to get a completion time. A positive remaining time starts
 * EndClockTimer on tvTime, and when the timer finishes the sheet broadcasts update_order and
 * closes.
 */
package com.yx.singer.home.pop

import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.lorsalix.apollo.core.Apollo
import com.lxj.xpopup.core.BottomPopupView
import com.melsato.smallutils.MobileUtils
import com.melsato.smallutils.TimeUtils
import com.melsato.temp.base.BaseActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.showToast
import com.yx.singer.home.R
import com.yx.singer.home.bean.OrderServiceUser
import com.yx.singer.home.databinding.PopSelectWaiterSuccessBinding
import com.yx.singer.home.order.OrderDetailActivity

class SelectWaiterSuccessPop(val activity: BaseActivity,val orderId:String,val item: OrderServiceUser) :BottomPopupView(activity){
    override fun onCreate() {
        super.onCreate()
        // Binds to the view already inflated from getImplLayoutId, so the passed item reaches the
        // layout before either request returns.
        val bind = DataBindingUtil.bind<PopSelectWaiterSuccessBinding>(popupImplView)
        bind?.item=item
        bind?.ivClose?.setOnClickListener { dismiss() }
        // A null userId is sent as an empty string, not skipped.
        activity.dataProvider.order.appServiceUserDetails(item.userId.orEmpty().put("userId"))
            .bindLife(activity.provider).sub {
                it.data?.apply {
                    // The contact click handler is set only once the details arrive, and this
                    // class gives the button no handler before that.
                    bind?.tvContact?.setOnClickListener {
                        // An empty or null account shows a toast and places no call.
                        if(TextUtils.isEmpty(userAccount)){
                            "暂无联系方式".showToast()
                            return@setOnClickListener
                        }
                        MobileUtils.callPhone(activity,userAccount.orEmpty())
                    }
                    bind?.tvAddress?.text=address
                    bind?.tvPhone?.text=userAccount
                }
            }
        bind?.tvLookInfo?.setOnClickListener {
            // Opens the order detail for orderId before closing the sheet.
            activity.goActivity(OrderDetailActivity::class.java,orderId)
            dismiss()
        }
        // The completion time comes from the logged-in user's order endpoint, not from orderId.
        // The countdown therefore follows whatever order that call returns.
        activity.dataProvider.login.loginUserOrderDetails()
            .bindLife(activity.provider)
            .sub { resp->
                resp.data?.apply {
                    //开启倒计时
                    val currentTime = System.currentTimeMillis()/1000
                    // Seconds left are the end time minus the current epoch seconds. For example,
                    // an end 90 s after now gives 90. Zero or a negative result, as with no
                    // completion time, starts no timer.
                    val endTime = TimeUtils.strToDate(completionTime)
                    val countDown=(endTime-currentTime.toInt()).takeIf { it>0 }
                    countDown?.apply {
                        OrderDetailActivity.EndClockTimer(bind!!.tvTime,this){
                            Apollo.emit("update_order")
                            dismiss()
                        }.start()
                    }
                }
            }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_waiter_success
    }
}
