/*
 * Fetches the shared config record and shows one of its three agreement title and content pairs,
 * chosen by the string type code in the intent's "id" extra.
 */
package com.yx.singer.home.mine

import android.os.Bundle
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.sub
import com.yx.singer.home.databinding.ActivityAgreementInfoBinding

class AgreementInfoActivity : BaseBindActivity<ActivityAgreementInfoBinding>() {

    private var type  = "0"
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        // A missing "id" extra falls back to "0", so the user agreement is shown by default.
        val type = intent.getStringExtra("id") ?: "0"
        dataProvider.login.queryConfig().bindLife(provider).sub({
           // A null data payload, or a code other than "0", "1" or "2", leaves the title and
           // content unchanged.
           it.data?.let { data ->
               when(type){
                   "0"->{
                       bar.setTitle(data.userAgreementTitle)
                       bind.tvContent.setText(data.userAgreementContent)
                   }
                   "1"->{
                       bar.setTitle(data.serviceAgreementTitle)
                       bind.tvContent.setText(data.serviceAgreementContent)
                   }
                   "2"->{
                       bar.setTitle(data.privacyAgreementTitle)
                       bind.tvContent.setText(data.privacyAgreementContent)
                   }
               }
           }
        })
    }
}
