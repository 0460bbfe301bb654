/*
 * Fills the contact-service screen from two separate requests. The config supplies the phone
 * number and address, and a tap on the number starts a call. The image list supplies the picture
 * whose type is "2".
 */
package com.yx.singer.home.mine

import android.os.Bundle
import android.text.TextUtils
import com.melsato.smallutils.MobileUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.sub
import com.melsato.temp.utils.loadUrl
import com.yx.singer.home.databinding.ActivityContactServiceBinding
import com.yx.singer.home.utils.UserUtil

class ContactServiceActivity : BaseBindActivity<ActivityContactServiceBinding>() {
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("联系客服")
        dataProvider.login.queryConfig().bindLife(provider).sub({
            it.data?.let { data ->
                bind.tvPhone.setText(data.phone)
                bind.tvAddress.setText(data.address)
                // The listener is attached only after the config arrives, so tapping the number
                // earlier does nothing.
                bind.tvPhone.setOnClickListener {
                    MobileUtils.callPhone(this, data.phone?:"")
                }
            }
        })
        dataProvider.login.imgList().bindLife(provider).sub({
          // If no image has type "2" or its uri is empty, the view is left untouched. Otherwise
          // the uri is passed through UserUtil.transUrl before loading.
          val img =   it.data?.find { it.type == "2" }
            if (!TextUtils.isEmpty(img?.imgUri))
              bind.iv.loadUrl(UserUtil.transUrl(img?.imgUri))
        })
    }
}
