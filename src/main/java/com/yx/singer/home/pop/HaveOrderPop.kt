package com.yx.singer.home.pop

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.melsato.smallutils.TimeUtils
import com.yx.singer.home.R
import com.yx.singer.home.bean.UpdateOrderStatusResponse
import com.yx.singer.home.order.OrderDetailActivity

class HaveOrderPop(context: Context,val item:UpdateOrderStatusResponse) : CenterPopupView(context) {
    private var timer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
        val tvTime = findViewById<TextView>(R.id.tv_time)
        // Remaining time is completionTime minus the current epoch seconds. A deadline 90 s away
        // gives remainingSeconds = 90. A deadline already passed starts no countdown, so the dialog stays until
        // it is confirmed.
        val currentTimestamp = (System.currentTimeMillis() / 1000).toInt()
        // No completionTime counts as a deadline already passed.
        val remainingSeconds = TimeUtils.strToDate(item.completionTime) - currentTimestamp
        if (remainingSeconds > 0) {
            timer = OrderDetailActivity.EndClockTimer(tvTime,remainingSeconds){
                dismiss()
            }.start()
        }
    }

    // Dismissing removes the popup from the window: the countdown stops with it.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.have_order_confirm_pop
    }
}
