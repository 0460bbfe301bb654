/*
 * Configures youth Banner widgets with an image adapter, an activity lifecycle observer and a
 * circle indicator. The home variant also applies a gallery effect and a zoom-out page transformer
 * and routes clicks. Both methods cast the wildcard banner to a String-item banner before setting
 * the adapter.
 */
package com.melsato.temp.utils

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.ZoomOutPageTransformer
import com.yx.singer.home.bean.ImgBean
import com.yx.singer.home.service.IntegralRechargeActivity
import com.yx.singer.home.utils.UserUtil

object BannerUtils {

    //设置Banner
    fun bindBanner(
        context: AppCompatActivity,
        banner: Banner<*, *>,
        datas: List<String>
    ) {
        (banner as Banner<String, ImgBannerAdapter>).setAdapter(ImgBannerAdapter(datas)) //设置数据
        banner.addBannerLifecycleObserver(context)//添加生命周期观察者
        banner.indicator = CircleIndicator(context)//设置指示器
    }

    //设置首页的Banner
    fun bindHomeBanner(
        context: AppCompatActivity,
        banner: Banner<*, *>,
        datas: List<ImgBean>
    ) {
        // Mapping keeps order and size, so a click position indexes both imgStr and datas; for
        // example, position 1 refers to datas[1].
        val imgStr: List<String> = datas.map {
            UserUtil.transUrl(it.imgUri)
        }

        banner.setBannerGalleryEffect(8, 10)
        banner.setPageTransformer(ZoomOutPageTransformer())

        (banner as Banner<String, ImgHomeBannerAdapter>).setAdapter(ImgHomeBannerAdapter(imgStr)) //设置数据
        banner.addBannerLifecycleObserver(context)//添加生命周期观察者
        banner.indicator = CircleIndicator(context)//设置指示器
        // A click opens IntegralRechargeActivity only when the user is logged in, isService and
        // isOpenIntegral are both true, and that item's jump equals "2"; any failed check returns
        // silently.
        banner.setOnBannerListener { _, position ->
            if(!UserUtil.isLogin) {
                return@setOnBannerListener
            }

            if (!UserUtil.isService) {
                return@setOnBannerListener
            }
            if (!UserUtil.isOpenIntegral) {
                return@setOnBannerListener
            }
            if (datas[position].jump == "2") {
                context.startActivity(Intent(context, IntegralRechargeActivity::class.java))
            }
        }
    }
}
