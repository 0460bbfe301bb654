/*
 * Runs the second step of SMS-code login for the number passed in the "phone" extra. A code is
 * requested when the screen opens and on each resend tap, and SmsTimer hides the resend control
 * for 60 seconds. At the same time the server is asked whether the account exists. When the code
 * view reports a full code, known accounts log in at once. Other accounts first pick an identity
 * in SelectIdentityActivity, whose result calls loginByCode with a userType. A successful login
 * fills UserUtil, emits "login_success" through Apollo, opens MainActivity and closes this screen.
 */
package com.yx.singer.home.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.lorsalix.apollo.core.Apollo
import com.melsato.smallutils.SpannableStringUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.isY
import com.yx.singer.home.MainActivity
import com.yx.singer.home.SelectIdentityActivity
import com.yx.singer.home.databinding.ActivityLoginCode2Binding
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.weight.VerifyCodeView
import org.json.JSONObject

class LoginCode2Activity:BaseBindActivity<ActivityLoginCode2Binding>(){
    /**
     * Set only from the identity-selection result. It stays null for existing accounts, so
     * loginByCode leaves out the userType field for them.
     */
    private var userType: Int? = null
    private var code = ""
    /**
     * False until the isExist request succeeds with data == true, so a code completed before that
     * reply takes the identity-selection path.
     */
    private var isExist = false
    private var timer: SmsTimer? = null
    private val register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            userType = it.data?.getIntExtra("userType",0)
            // A result without the extra defaults to 0, which counts as no choice, so no login is
            // attempted.
            if(userType == 0 || userType == null)return@registerForActivityResult
            loginByCode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        bind.titleBar.navigationBarTitle.text = "验证码登录"
        bind.titleBar.navigationBarBackIcon.setOnClickListener{ finish() }
        val phone = intent.getStringExtra("phone") ?: ""
        bind.tvPhone.text = phone
        timer = SmsTimer(bind.tvTime,bind.tvSend)
        // The first code is sent as soon as the screen opens, and the countdown starts only after
        // the send request succeeds.
        dataProvider.login.sendMSM(put(phone,"phone")).bindLife(provider).sub{
            timer?.start()
        }
        bind.tvSend.setOnClickListener {
            dataProvider.login.sendMSM(put(phone,"phone")).bindLife(provider).sub{
                timer?.start()
            }
        }

        //是否存在用户
        dataProvider.login.isExist(put(phone,"userAccount")).bindLife(provider).sub{
            isExist = it.data == true
        }

        bind.verifyCodeView.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener{
            override fun inputComplete(editContent: String) {
                code = editContent
                if(isExist){
                    loginByCode()
                }else{
                    val intent = Intent(this@LoginCode2Activity, SelectIdentityActivity::class.java)
                    register.launch(intent)
                }
            }

            override fun invalidContent(editContent: String) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so later ticks do not write to this activity's views.
        timer?.cancel()
    }

    private fun loginByCode(){
        val phone = bind.tvPhone.text.toString()
        // registerType is always 1 on this path. The phone comes from the label set in onCreate.
        val params = JSONObject().put("phone",phone).put("code",code).put("registerType",1)
        if(userType != null){
            params.put("userType",userType)
        }
        dataProvider.login.loginByCode(params.build()).bindLife(provider).sub({
            it.data?.let { info->
                UserUtil.userEnable = info.userStatus.isY()
                UserUtil.phone = info.userAccount ?: ""
                UserUtil.userId = info.userId
                UserUtil.token = info.userToken ?: ""
                // An account counts as service only when the server's userType string is exactly
                // "2".
                UserUtil.isService = info.userType == "2"
                UserUtil.isFirstLogin = info.isFirstLogin.isY()
                UserUtil.userInfo = info
            }
            // LoginCodeActivity receives this event and finishes, so the login screens are not
            // left on the back stack.
            Apollo.emit("login_success")
            goActivity(MainActivity::class.java)
            finish()

        }, dialog = dialog)
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. While it runs, tvSend is hidden and tv is disabled
     * and shows the seconds left. On finish, both are restored.
     */
    class SmsTimer(textView: TextView, tvSend: TextView):CountDownTimer(60000,1000){

        private var tv: TextView? = textView
        private var tvSend: TextView? = tvSend
        override fun onTick(millisUntilFinished: Long) {
            if (tv == null) {
                cancel()
                return
            }
            tvSend?.visibility = View.GONE
            // Shows whole seconds by integer division, so 59400 ms left shows as "59s" in a
            // coloured span, followed by the fixed prompt.
            val build = SpannableStringUtils.getBuilder("${millisUntilFinished/1000}s").setForegroundColor(Color.parseColor("#27FF59")).append("后可重新发送验证码").create()
            tv?.text = build
            tv?.isEnabled = false
        }

        override fun onFinish() {
            if (tv == null) {
                cancel()
                return
            }
            tvSend?.visibility = View.VISIBLE
            tv?.text = "未收到验证码"
            tv?.isEnabled = true
        }

    }

}
