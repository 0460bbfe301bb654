/*
 * Confirmation screen shown after a password or phone-binding change. As soon as it is created, it
 * emits "login_out" and clears the stored login data. The type extra (0/1 password, 2 bind phone,
 * 4 change bound phone) chooses the title, headline and description; other values get a blank
 * title and headline. Confirm runs loginByWx for type 2 and opens LoginActivity for every other
 * type.
 */
package com.yx.singer.home.login

import android.os.Bundle
import android.text.TextUtils
import com.lorsalix.apollo.core.Apollo
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.isY
import com.yx.singer.home.MainActivity
import com.yx.singer.home.databinding.ActivityUpdatePassSuccessBinding
import com.yx.singer.home.utils.UserUtil
import org.json.JSONObject

/**
 * 更新密码成功
 */
class UpdatePassSuccessActivity : BaseBindActivity<ActivityUpdatePassSuccessBinding>() {
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        bind.titleBar.navigationBarBackIcon.setOnClickListener { finish() }
        // These steps run in onCreate, so the session is ended even if the user leaves with the
        // back button instead of confirm.
        Apollo.emit("login_out")
        UserUtil.clearLoginData()

        val phone = intent.getStringExtra("phone") ?: ""
        val type = intent.getIntExtra("type", 0)
        bind.titleBar.navigationBarTitle.setText(
            when (type) {
                0 -> "忘记密码"
                1 -> "修改密码"
                2 -> "绑定手机"
                4 -> "修改绑定手机"
                else -> ""
            }
        )
        bind.tvDescBig.setText(
            when (type) {
                0 -> "修改成功"
                1 -> "修改成功"
                2 -> "绑定成功"
                4 -> "修改成功"
                else -> ""
            }
        )
        // Shows the phone's last four digits, for example "13800001234" gives "1234"; an empty
        // phone shows "xxxx".
        val last4 = if (TextUtils.isEmpty(phone))
            "xxxx" else phone.substring(phone.length - 4, phone.length)

        bind.tvDesc.setText(
            when (type) {
                0, 1 -> "密码修改成功,请返回登录页面\n重新进行身份认证~"
                2 -> "您当前已成功绑定尾号为${last4}的手机"
                4 -> "您当前绑定的手机已成功修改为尾号${last4}的手机，请重新登录进行身份验证"
                else -> "修改成功"
            }
        )
        bind.tvConfirm.setOnClickListener {
            // Only type 2 logs straight back in; the other types send the user to the login
            // screen.
            if (type == 2) {
                loginByWx()
            } else {
                goActivity(LoginActivity::class.java)
                finish()
            }
        }
    }

    /**
     * Builds the request from the openId and userType in UserUtil.userInfo plus the stored
     * lat/lon, with registerType fixed at 1. When the response has data, its fields are copied
     * into UserUtil, "login_success" is emitted and MainActivity opens. When data is null, nothing
     * happens and this screen stays open.
     */
    private fun loginByWx() {
        val jsonObject = JSONObject()
            .put("openid", UserUtil.userInfo?.openId)
            .put("registerType", 1)
            .put("userType", UserUtil.userInfo?.userType)
            .put("lat", UserUtil.lat)
            .put("lon", UserUtil.lon)
        bindLife(getDataProvider().getLogin().wxLogin(build(jsonObject)), getProvider()).sub {
            it.data?.apply {
                UserUtil.userEnable = userStatus.isY()
                UserUtil.phone = userAccount ?: ""
                UserUtil.userId = userId
                UserUtil.token = userToken ?: ""
                // Only a userType of exactly "2" marks the account as a service account.
                UserUtil.isService = userType == "2" //2是客服 默认是用户
                UserUtil.isFirstLogin = isFirstLogin.isY()
                UserUtil.lat = lat
                UserUtil.lon = lon
                UserUtil.userInfo = it.data
                Apollo.emit("login_success")//返回首页
                goActivity(MainActivity::class.java)
                finish()
            }
        }
    }
}
