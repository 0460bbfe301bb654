/*
 * Verifies an SMS code for a phone number passed in the launching intent, then sends the user to a
 * next screen chosen by the intent's type. On open it requests a code and, only once that request
 * succeeds, starts SmsTimer, which hides the resend view and counts down 60 seconds. The resend
 * view repeats the same request. When VerifyCodeView reports a complete entry, checkCode sends the
 * phone and code to the server and, only on success, opens the screen for that type.
 */
package com.yx.singer.home.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.melsato.smallutils.SpannableStringUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.yx.singer.home.databinding.ActivityLoginCode2Binding
import com.yx.singer.home.mine.UpdatePhoneActivity
import com.yx.singer.home.weight.VerifyCodeView
import okhttp3.RequestBody
import org.json.JSONObject

//在忘记密码页面下一步之后，或者是修改密码在填写手机号之后，会进入该页面
class CheckCodeActivity : BaseBindActivity<ActivityLoginCode2Binding>() {
    private var isExist: Boolean = false
    /**
     * Set from the intent's "type" extra in onCreate and read by checkCode. It defaults to 0 when
     * the extra is absent, which leads to UpdatePassActivity.
     */
    var type=0
    private var userType: Int? = null

    /**
     * Holds the last complete entry from VerifyCodeView. checkCode sends it together with the
     * phone.
     */
    private var code: String  = ""
    private var smsTimer: SmsTimer? = null
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        bind.titleBar.navigationBarTitle.text = "验证验证码"
        bind.titleBar.navigationBarBackIcon.setOnClickListener {
            finish()
        }
        // A missing extra gives an empty phone, which is still shown and still sent to sendMSM.
        val phone = intent.getStringExtra("phone") ?: ""
         type = intent.getIntExtra("type",0);
        //发送验证码倒计时
        bind.tvPhone.text = phone
        smsTimer = SmsTimer(bind.tvTime,bind.tvSend)
        // A code is requested as soon as the screen opens. The countdown starts only in the
        // success callback, so a failed request starts no timer.
        bindLife(
            dataProvider.login.sendMSM(put(phone,"phone")),
            provider
        ).sub {
            //开始计时
            smsTimer?.start()
        }
        bind.tvSend.setOnClickListener {
            bindLife(
                dataProvider.login.sendMSM(put(phone,"phone")),
                provider
            ).sub {
                //开始计时
                smsTimer?.start()
            }
        }

        bind.verifyCodeView.setInputCompleteListener(object:VerifyCodeView.InputCompleteListener{
            override fun inputComplete(editContent: String) {
                // Only complete entries arrive here, and each one triggers a server check at once.
                // invalidContent does nothing with partial input.
                code = editContent
                checkCode()
            }

            override fun invalidContent(editContent: String) {

            }
        })
    }

    /**
     * 验证验证码
     */
    private fun checkCode() {
        // The phone is read back from the view that onCreate filled from the intent extra.
        val phone = bind.tvPhone.text.toString()
        // The same body is reused for bindPhone in types 2 and 4, so those requests also carry the
        // code.
        var body = JSONObject().put("phone",phone)
            .put("code",code)
           .build()
        bindLife(
            dataProvider.login.verifyCode(body),
            provider
        ).sub ({
            // Types 0 and 1 go on to password change, and 3 goes on to entering a new phone. Types
            // 2 and 4 bind the phone before showing the success screen. Any other type leaves the
            // user on this screen after a successful check.
            when(type){
                0,1 ->{
                    //修改密码
                    val intent = Intent(this,UpdatePassActivity::class.java)
                    intent.putExtra("phone",phone)
                    intent.putExtra("type",type)
                    startActivity(intent)
                    // Each branch finishes this screen, so going back skips the code entry.
                    finish()
                }
                2 ->{
                    //2绑定手机
                    bindLife(
                        dataProvider.login.bindPhone(body),
                        provider
                    ).sub {
                        val intent = Intent(this,UpdatePassSuccessActivity::class.java)
                        intent.putExtra("phone",phone)
                        intent.putExtra("type",type)
                        startActivity(intent)
                        finish()
                    }
                }
                3 ->{
                    //3已登陆-更换手机号-验证旧号时
                    val intent = Intent(this,UpdatePhoneActivity::class.java)
                    // Only the inputNewPhone flag is passed here, with no phone number.
                    intent.putExtra("inputNewPhone",true)
                    startActivity(intent)
                    finish()
                }
                4 ->{
                    //4已登陆-变更手机号-验证新号时
                    bindLife(
                        dataProvider.login.bindPhone(body),
                        provider
                    ).sub {
                        val intent = Intent(this,UpdatePassSuccessActivity::class.java)
                        intent.putExtra("phone",phone)
                        intent.putExtra("type",type)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        },dialog = dialog)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks, so the timer does not write into the views of a
        // destroyed activity.
        smsTimer?.cancel()
    }

    /**
     * Counts 60 seconds in one-second ticks. Each tick updates tv and hides tvSend, and onFinish
     * restores both.
     */
    class SmsTimer(textView: TextView, tvSend: TextView) : CountDownTimer(60 * 1000, 1000) {


        private var tv: TextView? = textView

        private var tvSend: TextView? = tvSend

        override fun onTick(millisUntilFinished: Long) {
            if (tv == null) {
                this.cancel()
            } else {
                tvSend?.visibility = View.GONE
                // Integer division rounds down, so 45800 ms left shows as 45s.
                val seconds = millisUntilFinished / 1000

                val builder =
                    SpannableStringUtils.getBuilder("${seconds}s").setForegroundColor(Color.parseColor("#27FF59"))
                        .append("后可重新发送验证码").create()
                tv?.text = builder
                // tv stays disabled for the whole countdown and is enabled again only in onFinish.
                tv?.isEnabled = false

            }
        }

        override fun onFinish() {
            if (tv == null) {
                this.cancel()
            } else {
                tvSend?.visibility = View.VISIBLE
                tv?.text = "未收到验证码"
                tv?.isEnabled = true
            }

        }


    }

}
