/*
 * Bottom sheet for an order. It binds the order to the inflated layout and lets the user close the
 * sheet, call the order's phone or cancel the order. It also counts down to completionTime. A
 * successful cancel and the end of the countdown both emit "update_order" through Apollo before
 * dismissing, so listeners can refresh. If binding fails, nothing is wired.
 */
package com.yx.singer.home.pop

import android.text.TextUtils
import com.lorsalix.apollo.core.Apollo
import com.lxj.xpopup.core.BottomPopupView
import com.melsato.smallutils.MobileUtils
import com.melsato.smallutils.TimeUtils
import com.melsato.temp.base.BaseActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.showToast
import androidx.databinding.DataBindingUtil
import com.yx.singer.home.R
import com.yx.singer.home.bean.ServiceOrderBean
import com.yx.singer.home.databinding.PopOrderTakeBinding
import com.yx.singer.home.order.OrderDetailActivity

class OrderTakePop(val activity: BaseActivity,val item:ServiceOrderBean) : BottomPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopOrderTakeBinding>(popupImplView)
        binding?.item = item
        binding?.let {
            // The item is read back from the binding. It was assigned just above, so it is the
            // constructor's item.
            val item = it.item
            if (item != null) {
                it.ivClose.setOnClickListener {
                    dismiss()
                }

                it.tvContact.setOnClickListener {
                    // An empty or null phone shows a toast and returns. The ?: "" below only
                    // satisfies the non-null parameter.
                    if (TextUtils.isEmpty(item.phone)) {
                        showToast("暂无联系方式")
                        return@setOnClickListener
                    }

                    MobileUtils.callPhone(activity, item.phone ?: "")
                }


                // Each tap sends a cancel request for orderId, tied to the activity's lifecycle.
                // The event and dismiss run only in the success callback.
                it.tvCancelOrder.setOnClickListener {
                    activity.dataProvider.order
                        .cancelOrder(
                            put(item.orderId,"orderId")
                        )
                        .bindLife(activity.provider)
                        .sub {
                            Apollo.emit("update_order")
                            dismiss()
                        }
                }

                if (!TextUtils.isEmpty(item.completionTime)) {
                    val currentTimestamp = (System.currentTimeMillis() / 1000).toInt()
                    // completionTime is parsed to epoch seconds and the current time is
                    // subtracted. For example, a deadline 90 s ahead gives 90. An empty or past
                    // deadline starts no timer.
                    val remainingSeconds = TimeUtils.strToDate(item.completionTime!!) - currentTimestamp
                    if (remainingSeconds > 0) {
                        // When the countdown reaches its end, the order counts as changed: the
                        // event fires and the sheet closes.
                        OrderDetailActivity.EndClockTimer(it.tvTime, remainingSeconds,cb = {
                            Apollo.emit("update_order")
                            dismiss()
                        }).start()
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_take
    }
}
