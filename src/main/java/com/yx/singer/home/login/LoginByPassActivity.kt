/*
 * Sign-in screen that logs in with an account and password. onCreate sets up the agreement
 * checkbox text, links to the other login screens, the login button and Wx login. The login button
 * checks the input and, if the agreement box is unchecked, asks for confirmation before calling
 * loginByPass. loginByPass sends the credentials, stores the returned user fields in UserUtil,
 * emits "login_success", opens MainActivity and finishes.
 */
package com.yx.singer.home.login

import android.os.Bundle
import android.text.TextUtils
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.melsato.smallutils.buildSpannableString
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.isY
import com.melsato.temp.utils.showHint
import com.yx.singer.home.MainActivity
import com.yx.singer.home.databinding.ActivityLoginByPassBinding
import com.yx.singer.home.mine.AgreementInfoActivity
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.utils.WxLoginUtil
import org.json.JSONObject

class LoginByPassActivity : BaseBindActivity<ActivityLoginByPassBinding>() {
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        // Both spans open AgreementInfoActivity: the service agreement passes "1" and the
        // registration agreement passes "0".
        bind.cbAgree.buildSpannableString(true){
            addText("勾选代表您已同意")
            addText("《用户服务协议》"){
                onClick { goActivity(AgreementInfoActivity::class.java,"1") }
            }
            addText("《用户注册协议》"){
                onClick { goActivity(AgreementInfoActivity::class.java,"0") }
            }
        }
        bind.titleBar.navigationBarTitle.text = "密码登录"
        bind.titleBar.navigationBarBackIcon.setOnClickListener { finish() }
        bind.tvForgetPass.setOnClickListener {
            goActivity(ForgetPassActivity::class.java)
        }
        bind.tvQita.setOnClickListener {
        }

        // Finishing here means that going back from the code-login screen does not return to this
        // one.
        bind.tvCodeLogin.setOnClickListener {
            goActivity(LoginCodeActivity::class.java)
            finish()
        }
        bind.tvLogin.setOnClickListener {
            var loginPhone =bind.etPhone.text.toString()
            var pass = bind.etPass.text.toString()
            // Empty phone is checked first, then empty password; each shows its field's hint and
            // stops. Neither value is trimmed, so input made only of spaces passes.
            if (TextUtils.isEmpty(loginPhone)){
                bind.etPhone.showHint()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(pass)){
                bind.etPass.showHint()
                return@setOnClickListener
            }
            // Accepting the dialog ticks the box and logs in. The early return stops login from
            // running before the user answers.
            if (!bind.cbAgree.isChecked){
                PopShowUtil.showConfirm(this,"您尚未同意《用户服务协议》和《用户注册协议》，若继续登录视为同意，是否确认登录？"){
                    bind.cbAgree.isChecked=true
                    loginByPass(loginPhone, pass)
                }
                return@setOnClickListener
            }
            loginByPass(loginPhone, pass)
        }
        val mWxApi = WxLoginUtil.initWx(this)
        bind.tvWxLogin.setOnClickListener {
            WxLoginUtil.longinWx(mWxApi)
        }
    }

    fun loginByPass(phone:String,pass:String){
        val json = JSONObject().put("userAccount",phone)
            .put("userPassword",pass)
        val params = json.build()
        // The request is bound to the provider's lifecycle.
        dataProvider
            .login
            .userLogin(params)
            .bindLife(provider)
            .sub{
                // When data is null, no user fields are stored, but the emit and navigation below
                // still run.
                it.data?.apply {
                    UserUtil.userEnable = userStatus.isY()
                    UserUtil.phone = userAccount?:""
                    UserUtil.userId = userId
                    UserUtil.token = userToken?:""
                    // Only userType "2" marks a service account; any other value, including null,
                    // gives false.
                    UserUtil.isService = userType=="2"
                    UserUtil.isFirstLogin = isFirstLogin.isY()
                    UserUtil.userInfo = this
                }
                Apollo.emit("login_success")
                goActivity(MainActivity::class.java)
                finish()
            }
    }

    /**
     * Closes this screen when a login_success event is received.
     */
    @Receive("login_success")
    fun loginSuccess(){
        finish()
    }

    /**
     * The code parameter is not used; the event only closes this screen.
     */
    @Receive("login_wx_resp")
    fun loginWxResp(code:String){
        finish()
    }

}
