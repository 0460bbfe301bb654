/*
 * Gives activities a ViewBinding-based setup. It inflates the binding from the subclass's generic
 * type argument and makes it the content view. It then prepares an immersive navigation bar whose
 * back icon finishes the activity, and passes that bar to the subclass's two-argument onCreate. It
 * also offers a floating customer-service button. Tapping the button sends logged-out users to
 * login. Otherwise it refetches user info, records the enabled flag and either opens
 * CallServiceActivity or shows a frozen-account toast.
 */
package com.melsato.temp.base

import android.os.Bundle
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.ViewBindingUtil
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.melsato.smallutils.getPx
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.sub
import com.melsato.temp.utils.isY
import com.melsato.temp.utils.showToast
import com.yx.singer.home.CallServiceActivity
import com.yx.singer.home.R
import com.yx.singer.home.login.LoginActivity
import com.yx.singer.home.utils.UserUtil

/**
 * 绑定
 */
abstract class BaseBindActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var bind: VB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must happen before setContentView and before the subclass hook, since both
        // read bind.
        bind = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(bind.root)
        val bar = NavigationBar(this)
        bar.setImmersed(true)
        bar.backImageView?.setImageResource(R.mipmap.ic_back)
        bar.backImageView?.setOnClickListener { finish() }
        // The subclass hook runs last, so the content view and bar are already set up when it is
        // called.
        onCreate(savedInstanceState, bar)
    }
    fun showCallFloat(tag: String = "") {
        // Service accounts never get the floating button.
        if (UserUtil.isService) return
        // The duplicate check looks for a float tagged "MainActivity", whatever tag was passed in.
        if (EasyFloat.isShow(null, "MainActivity")==true) return
        EasyFloat.with(this).setTag(tag).setLayout(R.layout.pop_call_float) { f ->
            f.setOnClickListener { //呼叫客服
                if (!UserUtil.isLogin) {
                    goActivity(LoginActivity::class.java)
                    return@setOnClickListener
                }
                // Login status is refetched on each tap instead of trusting the cached value, and
                // the request is bound to this activity's provider.
                dataProvider.login.userInfo().bindLife(provider)
                    .sub {
                        val result = it.data
                        // If the response has no data, nothing happens and the cached flag keeps
                        // its old value.
                        if (result!=null) {
                            // The cached flag is refreshed from the server before it decides
                            // whether to open the chat screen.
                            UserUtil.userEnable = result.userStatus.isY()
                            if (result.userStatus.isY())goActivity(CallServiceActivity::class.java)
                            else showToast("该账号已被冻结")
                        }
                    }
            }
        }
        .setGravity(Gravity.END or Gravity.BOTTOM,getPx(-16),getPx(-80))
        .setSidePattern(SidePattern.RESULT_SIDE)
            .show()
    }

    abstract fun onCreate(savedInstanceState: Bundle?,bar: NavigationBar)
}
