/*
 * Runs the login screen: links to code and password login, a WeChat login button, and a banner
 * image taken from the image list. The WeChat flow passes the auth code from the "login_wx_resp"
 * event to the token request. The returned openid is stored in openId and checked with isExist. A
 * bound account goes to loginByWx, which posts openId and userType, fills UserUtil and opens
 * MainActivity. loginByWx reads openId, so loginWxResp must have set it first.
 */
package com.yx.singer.home.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.im
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.isY
import com.melsato.temp.utils.loadUrl
import com.melsato.temp.utils.showToast
import com.yx.singer.home.MainActivity
import com.yx.singer.home.R
import com.yx.singer.home.bean.WxAccessToken
import com.yx.singer.home.databinding.ActivityLoginBinding
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.utils.WxLoginUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class LoginActivity : BaseBindActivity<ActivityLoginBinding>() {
    private var openId = ""
    private var userType: Int? = null
    // Returns the chosen user type, then logs in with WeChat
    private val register: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result counts; a cancelled picker leaves userType unchanged and starts no
            // login.
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data
                // A missing extra gives 0 and missing data gives null, and the next check treats
                // both as no choice.
                userType = intent?.getIntExtra("userType", 0)
                if (userType!=null && userType != 0){
                    loginByWx()
                }
            }
        }
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        bind.tvCodeLogin.setOnClickListener { goActivity(LoginCodeActivity::class.java) }
        bind.tvLoginByPass.setOnClickListener { goActivity(LoginByPassActivity::class.java) }
        // The API handle is created once here and captured by the click listener below.
        val iwxapi = WxLoginUtil.initWx(this@LoginActivity)
        bind.tvWxLogin.setOnClickListener { WxLoginUtil.longinWx(iwxapi) }
        dataProvider.login.imgList().bindLife(provider).sub {
            // Takes the first image of type "3"; with no match or an empty URI the layout's own
            // image stays.
            val bean = it.data?.firstOrNull { it.type == "3" }
            if (!TextUtils.isEmpty(bean?.imgUri)){
                bind.iv.loadUrl(bean?.imgUri)
            }
        }
    }

    /**
     * Any "login_success" event closes this screen, including the one loginByWx emits.
     */
    @Receive("login_success")
    fun loginSuccess() {
        finish()
    }

    // Exchanges the WeChat auth code for an access token, then checks whether the account is bound
    @Receive("login_wx_resp")
    fun loginWxResp(code: String) {
        "${getString(R.string.wx_api_url)}sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=$code&grant_type=authorization_code".run {
            // safeSubscribe sends an exception thrown inside onNext to onError, so it also ends in
            // the failure toast.
            dataProvider.login.getWxAccessToken(this).bindLife(provider).im()
                .safeSubscribe(object : Observer<WxAccessToken> {
                    override fun onNext(accessToken: WxAccessToken) {
                        // A token without openid still goes on with an empty openId to the isExist
                        // check.
                        openId = accessToken.openid?:""
                        dataProvider.login.isExist(put(openId, "openId")).bindLife(provider).sub {
                            // false opens the binding dialog, whose lambda opens code login; true
                            // logs in; a null result does nothing.
                            if (it.data==false){
                                PopShowUtil.showConfirmAll(this@LoginActivity,null,"该微信尚未绑定手机号，请先使用验证码登录并绑定微信。",null,null,{goActivity(LoginCodeActivity::class.java)})
                            }
                            if (it.data==true){
                                loginByWx()
                            }

                        }
                    }

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {
                        showToast("微信登录失败")
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
        }
    }

    private fun loginByWx() {
        // Android's JSONObject.put drops the key when the value is null, so on the isExist path
        // with no chosen type the body has no userType.
        val json = JSONObject().put("openid", openId).put("registerType", 1).put("userType",userType)
        val body = json.build()
        dataProvider.login.wxLogin(body).bindLife(provider).sub { resp ->
            resp.data?.let {
                // Copies the session into UserUtil before navigating; for example userType "2"
                // sets isService to true.
                UserUtil.userEnable = it.userStatus.isY()
                UserUtil.phone = it.userAccount ?: ""
                UserUtil.userId = it.userId
                UserUtil.token = it.userToken ?: ""
                UserUtil.isService = it.userType=="2"
                UserUtil.isFirstLogin = it.isFirstLogin.isY()
                UserUtil.lat = it.lat
                UserUtil.lon = it.lon
                UserUtil.userInfo = it
                // An account without a phone number is not logged in and gets the same binding
                // dialog as an unbound WeChat account.
                if (!TextUtils.isEmpty(it.userAccount)) {
                    Apollo.emit("login_success")
                    goActivity(MainActivity::class.java)
                    finish()
                } else {
                    PopShowUtil.showConfirmAll(
                        this@LoginActivity,
                        null,
                        "该微信尚未绑定手机号，请先使用验证码登录并绑定微信。",
                        null,
                        null,
                        { goActivity(LoginCodeActivity::class.java) }
                    )
                }
            }
        }
    }
}
