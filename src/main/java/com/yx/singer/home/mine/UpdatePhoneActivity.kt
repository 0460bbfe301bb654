/*
 * Runs one step of changing the bound phone number, in two modes chosen by the "inputNewPhone"
 * extra. In the default mode the field is filled with the current phone and locked; in the other
 * mode the user types the new number. Next checks the input locally, asks the server whether the
 * account exists, and passes the phone to CheckCodeActivity with type 3 or 4, finishing this
 * screen.
 */
package com.yx.singer.home.mine

import android.content.Intent
import android.text.TextUtils
import android.os.Bundle
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.showToast
import com.yx.singer.home.databinding.ActivityUpdatePhoneBinding
import com.yx.singer.home.login.CheckCodeActivity
import com.yx.singer.home.utils.UserUtil

/**
 * 修改手机号
 */
class UpdatePhoneActivity : BaseBindActivity<ActivityUpdatePhoneBinding>(){
    /**
     * False means the current number is being verified, and true means the replacement is being
     * entered; it is read once in onCreate.
     */
    private var inputNewPhone=false
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("修改绑定手机号")
        inputNewPhone=intent.getBooleanExtra("inputNewPhone",false)
        bind.tvPhoneTag.text=if (!inputNewPhone) "当前绑定手机" else "新绑定手机"
        if (!inputNewPhone){
            bind.etPhone.setText(UserUtil.phone)
            bind.etPhone.isEnabled=false
        }
        bind.tvNext.setOnClickListener {
            val phone=bind.etPhone.text.toString()
            if (TextUtils.isEmpty(phone)){
                showToast("请输入手机号")
                return@setOnClickListener
            }
            // Only a lower length bound is checked: a 10-digit entry is rejected, but a 12-digit
            // entry or one with non-digits goes on to the server.
            if (phone.length<11){
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            dataProvider.login.isExist(phone.put("userAccount")).bindLife(provider).sub({
                val isExist=it.data
                // The two modes need opposite answers: the current number must exist and the new
                // one must not. Comparing with true treats a null result as not existing.
                if (!inputNewPhone){
                    if (isExist==true){
                        // Type 3 is the value passed in current-number mode.
                        startActivity(Intent(this,CheckCodeActivity::class.java).apply {
                            putExtra("phone",phone)
                            putExtra("type",3)
                        })
                        finish()
                    }else{
                        showToast("当前手机号不存在")
                    }
                }else{
                    if (isExist==true){
                        showToast("要绑定的新手机号已经存在")
                    }else{
                        // Type 4 is the value passed in new-number mode; finishing here keeps this
                        // screen off the back stack.
                        startActivity(Intent(this,CheckCodeActivity::class.java).apply {
                            putExtra("phone",phone)
                            putExtra("type",4)
                        })
                        finish()
                    }
                }
            })

        }
    }
}
