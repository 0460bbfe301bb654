/*
 * Collects a phone number for password recovery, checks it locally and asks the server whether an
 * account with that number exists. Only then does it open CheckCodeActivity with the phone.
 */
package com.yx.singer.home.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.showToast
import com.yx.singer.home.databinding.ActivityForgetPassBinding

class ForgetPassActivity : BaseBindActivity<ActivityForgetPassBinding>() {
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        bind.titleBar.navigationBarTitle.text = "忘记密码"
        bind.titleBar.navigationBarBackIcon.setOnClickListener {
            finish()
        }
        bind.tvNext.setOnClickListener {
            val phone = bind.etPhone.text.toString()
           if (TextUtils.isEmpty(phone)){
               showToast("请输入手机号")
               return@setOnClickListener
           }
            // Only a minimum length is checked. Input shorter than 11 characters is rejected, and
            // longer input passes.
            if (phone.length<11){
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            bindLife(
                dataProvider.login.isExist(put(phone,"userAccount")),
                provider
            ).sub {
                // Comparing with true treats a null data value the same as false, so both show the
                // user-not-found toast.
                if (it.data==true){
                    // No type extra is sent, so CheckCodeActivity uses 0 and continues to
                    // UpdatePassActivity. This screen is not finished and stays on the back stack.
                    val intent = Intent(this,CheckCodeActivity::class.java)
                    intent.putExtra("phone",phone)
                    startActivity(intent)
                }else{
                    showToast("用户不存在")
                }

            }
        }
    }
}
