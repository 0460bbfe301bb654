/*
 * Collects a phone number and agreement consent, then passes the number to LoginCode2Activity for
 * SMS-code login. It also links to password login, both agreements and WeChat login. It stays open
 * underneath and finishes when Apollo delivers "login_success" or "login_wx_resp".
 */
package com.yx.singer.home.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.lorsalix.apollo.core.annotations.Receive
import com.melsato.smallutils.buildSpannableString
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.utils.showToast
import com.yx.singer.home.databinding.ActivityLoginCodeBinding
import com.yx.singer.home.mine.AgreementInfoActivity
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.WxLoginUtil

class LoginCodeActivity:BaseBindActivity<ActivityLoginCodeBinding>(){
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        bind.cbAgree.buildSpannableString(true) {
            addText("勾选代表您已同意")
            addText("《用户服务协议》"){
                onClick {
                    // The string argument picks the agreement AgreementInfoActivity shows: "1" for
                    // the first link, "0" for the second.
                    goActivity(AgreementInfoActivity::class.java,"1")
                }
            }
            addText("《用户注册协议》"){
                onClick {
                    goActivity(AgreementInfoActivity::class.java,"0")
                }
            }
        }
        bind.titleBar.navigationBarTitle.text = "验证码登录"
        bind.titleBar.navigationBarBackIcon.setOnClickListener {
            finish()
        }
        bind.tvPassLogin.setOnClickListener {
            goActivity(LoginByPassActivity::class.java)
            finish()
        }
        bind.tvNext.setOnClickListener {
            val phone = bind.etPhone.text.toString()

            if(TextUtils.isEmpty(phone)) {
                showToast("请输入手机号")
                return@setOnClickListener
            }
            // Only the length is checked, so "12345" fails here, while any text of 11 or more
            // characters passes.
            if(phone.length < 11) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if(!bind.cbAgree.isChecked) {
                // The confirm callback ticks the checkbox and then opens the code screen just as
                // the normal path below does.
                PopShowUtil.showConfirm(this, "您尚未同意《用户服务协议》，若继续登录视为同意，是否确认登录？") {
                    bind.cbAgree.isChecked = true
                    val intent = Intent(this, LoginCode2Activity::class.java)
                    intent.putExtra("phone",phone)
                    startActivity(intent)
                }
                return@setOnClickListener
            }

            val intent = Intent(this, LoginCode2Activity::class.java)
            intent.putExtra("phone",phone)
            startActivity(intent)
        }
        val wxapi = WxLoginUtil.initWx(this)
        bind.tvWxLogin.setOnClickListener {
            WxLoginUtil.longinWx(wxapi)
        }
    }

    /**
     * Emitted by LoginCode2Activity after a successful code login.
     */
    @Receive("login_success")
    fun loginSuccess() {
        finish()
     }

     @Receive("login_wx_resp")
     fun loginWxResp(code: String) {
         finish()
     }
}
