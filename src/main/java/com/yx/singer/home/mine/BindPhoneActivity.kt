/*
 * Collects a phone number, checks it locally, then asks the server whether an account with that
 * number exists. Only a number not already in use is handed to CheckCodeActivity with type 2, and
 * this screen then closes.
 */
package com.yx.singer.home.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.showToast
import com.yx.singer.home.databinding.ActivityBindPhoneBinding
import com.yx.singer.home.login.CheckCodeActivity

class BindPhoneActivity : BaseBindActivity<ActivityBindPhoneBinding>() {
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("绑定手机号")

        bind.tvNext.setOnClickListener {
            val phone = bind.etPhone.text.toString()
            if (TextUtils.isEmpty(phone)){
                showToast("请输入手机号")
                return@setOnClickListener
            }
            // Only inputs shorter than 11 characters are rejected here. For example, "1380013800"
            // (10 characters) stops, while any text of 11 or more characters goes on to the server
            // check.
            if (phone.length<11){
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            dataProvider.login.isExist(put(phone,"userAccount")).bindLife(provider).sub({
                // Comparing with true makes a null result count as not existing, so the flow
                // continues to code verification.
                if (it.data == true){
                    showToast("要绑定的手机号已经存在")
                }else{
                    val intent = Intent(this, CheckCodeActivity::class.java)
                    intent.putExtra("phone",phone)
                    intent.putExtra("type",2)
                    startActivity(intent)
                    finish()
                }
            })
        }
    }
}
