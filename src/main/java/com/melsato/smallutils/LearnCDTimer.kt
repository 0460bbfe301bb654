/*
 * Counts down fifteen minutes in one-second ticks on the given TextView, keeping it disabled while
 * counting and re-enabling it with a finished label at the end.
 */
package com.melsato.smallutils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 更新View--倒计时
 */
class LearnCDTimer(textView: TextView) : CountDownTimer(1000 * 60 * 15, 1000) {

    private var tv:TextView? = null

    init {
        tv = textView
    }

    override fun onTick(millisUntilFinished: Long) {
        if(tv==null){
            cancel()
            return
        }
        val sencond = millisUntilFinished/1000
        val m = sencond/60
        var t=sencond%60
        val s = if(t<10){
             "0$t"
        }else{
            t.toString()
        }
        // For example, 754000 ms gives 12 minutes and "34", shown as 12:34, while 9000 ms gives 09
        // with no minute part.
        val ms = if(m>0)"$m:$s" else s
        tv?.run {
            text = "倒计时 $ms"
            isEnabled=false
        }

    }

    override fun onFinish() {
        if(tv==null){
            cancel()
            return
        }
        tv?.run {
            text = "完成"
            isEnabled=true
        }
    }
}
