/*
 * Runs a 60-second countdown with one-second ticks on a verification-code button, disabling it
 * while showing the seconds left and re-enabling it with a fixed prompt at the end.
 */
package com.melsato.smallutils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * @Description: 倒计时
 */

class CDTimer(textView: TextView): CountDownTimer(60_000, 1000) {

    private var tv: TextView? = textView

    override fun onTick(millisUntilFinished: Long) {
        tv?: cancel()
        tv?.text = "${millisUntilFinished / 1000}s后重新验证"
        tv?.isEnabled=false
    }

    override fun onFinish() {
        tv?: cancel()
        tv?.text = "获取验证码"
        tv?.isEnabled=true
    }

}
