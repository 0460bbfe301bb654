/*
 * Shows the order-take popup for the ServiceOrderBean passed as "item". It finishes at once if the
 * extra is missing, otherwise when the popup's callback fires.
 */
package com.yx.singer.home

import android.os.Bundle
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.yx.singer.home.bean.ServiceOrderBean
import com.yx.singer.home.databinding.ActivityTakeOrderPopBinding
import com.yx.singer.home.utils.PopShowUtil

class TakeOrderPopActivity:BaseBindActivity<ActivityTakeOrderPopBinding>() {
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()
        bar.setImmersed(true)
        val item = intent.getParcelableExtra<ServiceOrderBean>("item")
        if (item==null) finish()
        else PopShowUtil.showOrderTake(this, item = item, cb = {
            finish()
        })
    }
}
