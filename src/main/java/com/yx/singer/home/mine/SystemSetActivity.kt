/*
 * Shows the app version and offers two account actions, logging out and cancelling the account,
 * each behind a confirmation dialog. Each action sends a login request, and only its success
 * callback emits "login_out" through Apollo, clears stored login data, opens LoginActivity and
 * finishes this screen, in that order.
 */
package com.yx.singer.home.mine

import android.os.Bundle
import com.lorsalix.apollo.core.Apollo
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.sub
import com.melsato.temp.utils.AppUtils
import com.melsato.temp.utils.showToast
import com.yx.singer.home.databinding.ActivitySystemSetBinding
import com.yx.singer.home.login.LoginActivity
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil

class SystemSetActivity : BaseBindActivity<ActivitySystemSetBinding>(){

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("系统设置")
        bind.tvVersionName.text=AppUtils.versionName
        bind.btnLogout.setOnClickListener {
            PopShowUtil.showConfirm(this,"是否确定退出登录？"){
                // The request is bound to this screen's lifecycle, and the teardown runs only in
                // the success callback, so a failed call leaves the user logged in.
                dataProvider.login.loginOut().bindLife(provider).sub({
                    Apollo.emit("login_out")
                    UserUtil.clearLoginData()
                    goActivity(LoginActivity::class.java)
                    finish()
                })
            }
        }
        bind.tvCancellation.setOnClickListener {
            PopShowUtil.showConfirm(this,"确定要注销此账号么？") {
                // This differs from logout only in the request sent and the toast shown before the
                // same teardown.
                dataProvider.login.cancellation().bindLife(provider).sub({
                    showToast("注销成功")
                    Apollo.emit("login_out")
                    UserUtil.clearLoginData()
                    goActivity(LoginActivity::class.java)
                    finish()
                })
            }
        }
    }
}
