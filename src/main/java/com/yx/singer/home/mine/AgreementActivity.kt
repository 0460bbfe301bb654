/*
 * Shows a notice screen with two rows that each open AgreementInfoActivity, passing "0" for the
 * user agreement row and "1" for the service agreement row as the type code.
 */
package com.yx.singer.home.mine

import android.os.Bundle
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.yx.singer.home.databinding.ActivityAgreementBinding

//协议及条款
class AgreementActivity : BaseBindActivity<ActivityAgreementBinding>() {
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("用户须知")
        bind.tvUserAgreement.setOnClickListener {
            goActivity(AgreementInfoActivity::class.java,"0")
        }
        bind.tvServiceAgreement.setOnClickListener {
            goActivity(AgreementInfoActivity::class.java,"1")
        }
    }
}
