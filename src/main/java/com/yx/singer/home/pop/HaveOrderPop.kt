package com.yx.singer.home.pop

import android.content.Context
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.melsato.smallutils.TimeUtils
import com.yx.singer.home.R
import com.yx.singer.home.bean.UpdateOrderStatusResponse
import com.yx.singer.home.order.OrderDetailActivity

class HaveOrderPop(context: Context,val item:UpdateOrderStatusResponse) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
        val tvTime = findViewById<TextView>(R.id.tv_time)
        // Remaining time is completionTime minus the current epoch seconds. A deadline 90 s away
        // gives cl = 90. A deadline already passed starts no countdown, so the dialog stays until
        // it is confirmed.
        val currentTimestamp = (System.currentTimeMillis() / 1000).toInt()
        // This throws if completionTime is null.
        val cl = TimeUtils.strToDate(item.completionTime!!) - currentTimestamp
        if (cl > 0) {
            OrderDetailActivity.EndClockTimer(tvTime,cl){
                dismiss()
            }.start()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.have_order_confirm_pop
    }
}
