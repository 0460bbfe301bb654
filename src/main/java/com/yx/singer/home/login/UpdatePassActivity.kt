/*
 * Lets the user enter a new password twice and submits it with the phone number taken from the
 * launching intent. Each tap on confirm first checks that both fields have at least 8 characters
 * and match; any failure shows a toast and an inline warning and stops there. A valid pair is sent
 * through the login provider's updPwd request. When that request's callback runs, the success
 * screen opens with the same phone and type, and this screen closes.
 */
package com.yx.singer.home.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.showToast
import com.yx.singer.home.databinding.ActivityUpdatePassBinding
import org.json.JSONObject

/**
 * 更新密码
 */
class UpdatePassActivity : BaseBindActivity<ActivityUpdatePassBinding>() {
    /**
     * Read from the "type" extra, defaulting to 0; it only picks the title here and is passed on
     * to the success screen.
     */
    var type = 0
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        bind.titleBar.navigationBarBackIcon.setOnClickListener { finish() }
        val phone = intent.getStringExtra("phone") ?: ""
        type = intent.getIntExtra("type", 0)
        // Type 0 shows the forgot-password title; any other value shows the change-password title.
        bind.titleBar.navigationBarTitle.setText(if (type == 0) "忘记密码" else "修改密码")
        bind.tvConfirm.setOnClickListener {
            val pass1 = bind.etPass1.text.toString()
            // The first field is checked before the second, so the second field's warning appears
            // only once the first field passes.
            if (TextUtils.isEmpty(pass1) || pass1.length < 8) {
                showToast("至少8个字符")
                bind.tvPass1Warn.setText("*至少8个字符")
                return@setOnClickListener
            }
            val pass2 = bind.etPass2.text.toString()
            if (TextUtils.isEmpty(pass2) || pass2.length < 8) {
                showToast("至少8个字符")
                bind.tvPass2Warn.setText("*至少8个字符")
                return@setOnClickListener
            }
            // A mismatch warning is shown under the second field.
            if (pass1 != pass2) {
                showToast("与前一次输入的密码保持一致")
                bind.tvPass2Warn.setText("*与前一次输入的密码保持一致")
                return@setOnClickListener
            }
            // If the "phone" extra was missing, phone is an empty string and is still sent.
            val jsonObject = JSONObject()
                .put("nwePassword", pass1)
                .put("phone", phone)

            // The request is tied to this activity's lifecycle through bindLife.
            bindLife(getDataProvider().getLogin().updPwd(build(jsonObject)), getProvider()).sub {
                val successIntent = Intent(this, UpdatePassSuccessActivity::class.java)
                successIntent.putExtra("phone", phone)
                successIntent.putExtra("type", type)
                startActivity(successIntent)
                finish()
            }
        }
    }
}
