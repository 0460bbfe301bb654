/*
 * Lets the user pick identity type 1 or 2 and returns it to the caller. Tapping either image sets
 * identityType and swaps the selected icons. The confirm button opens a dialog, and only its
 * confirm callback sets RESULT_OK with the "userType" extra and finishes.
 */
package com.yx.singer.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.yx.singer.home.databinding.ActivitySelectIdentityBinding
import com.yx.singer.home.utils.PopShowUtil

class SelectIdentityActivity:BaseBindActivity<ActivitySelectIdentityBinding>() {
    var identityType=1
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("选择身份")
        bind.tvSelect.setOnClickListener {
            // Type 1 is labelled "客户" in the dialog, and any other value "服务人员".
            val msg=if (identityType==1) "客户" else "服务人员"
            PopShowUtil.showConfirm(this,"选择身份后无法更改，请谨慎选择是否确定选择${msg}身份",{
                val intent=Intent()
                intent.putExtra("userType",identityType)
                setResult(Activity.RESULT_OK,intent)
                finish()
            })
        }
        bind.ivKefu.setOnClickListener {
            identityType=1
            bind.ivKefu.setImageResource(R.mipmap.ic_select)
            bind.ivFuwu.setImageResource(R.mipmap.ic_unselect)
        }
        bind.ivFuwu.setOnClickListener {
            identityType=2
            bind.ivKefu.setImageResource(R.mipmap.ic_unselect)
            bind.ivFuwu.setImageResource(R.mipmap.ic_select)
        }
    }

}
