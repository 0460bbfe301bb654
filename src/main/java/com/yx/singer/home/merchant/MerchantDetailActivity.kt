/*
 * Shows one merchant's details, taking the merchant id and a ready-made distance label from the
 * launching intent. The distance label is shown at once. The detail request then fills the bound
 * item, the banner images and the service-type tags when its data arrives. Once loaded, tapping
 * the distance opens map navigation to the merchant.
 */
package com.yx.singer.home.merchant

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.melsato.smallutils.AppBarUtils
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.BannerUtils
import com.melsato.temp.utils.LocationUtils
import com.yx.singer.home.R
import com.yx.singer.home.databinding.ActivityMerchantDetailBinding

/**
 * 商家详情页
 */
class MerchantDetailActivity : BaseBindActivity<ActivityMerchantDetailBinding>() {
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.hide()

        bind.ivBack.setOnClickListener { finish() }
        AppBarUtils.setColorChange(bind.appbar, bind.layoutTitle, 0, Color.parseColor("#09303D"))

        showCallFloat()

        // A missing id becomes an empty string and is still sent as merchantId.
        val id = intent.getStringExtra("id") ?: ""
        // MerchantListActivity passes item.getDistanceStr() here; "0m" is shown when no distance
        // was passed.
        val distanceStr = intent.getStringExtra("distanceStr")?:"0m"
        bind.tvDistance.text = distanceStr
        dataProvider.merchat.merchantDetails(id.put("merchantId")).bindLife(provider).sub({
            it.data?.let { data ->
                bind.item = data
                BannerUtils.bindBanner(this, bind.banner, data.getImgs())
                // Old tag views are cleared before adding, so a repeated callback does not
                // duplicate tags.
                bind.layoutTags.removeAllViews()
                data.serviceTypeList?.forEach {
                    val view = LayoutInflater.from(this)
                        .inflate(R.layout.item_txt_service_type, null) as TextView
                    view.text = it.serviceTypeName
                    bind.layoutTags.addView(view)
                }
                // Set only after data arrives, so tapping the distance before loading does
                // nothing; missing coordinates fall back to 0.0.
                bind.tvDistance.setOnClickListener {
                    LocationUtils.showToBaiduOrGaoDe(this, data.lat?:0.0, data.lon?:0.0, data.merchantName)
                }

            }
        })
    }
}
