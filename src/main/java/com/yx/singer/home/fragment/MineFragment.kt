/*
 * Shows the signed-in user's profile screen. On every resume it resets which service-only sections
 * are visible and, if the user is logged in, fetches basic user info and, for service users only,
 * extended service details. Both results are written into the views and into UserUtil. Each
 * request is tied to the fragment lifecycle through bindLife(provider), and a response whose data
 * is null is dropped without changing anything. A single shared click listener sends logged-out
 * users to login and otherwise opens the activity that matches the clicked view id.
 */
package com.yx.singer.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.lorsalix.apollo.core.annotations.Receive
import com.melsato.temp.base.BaseBindFragment
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.visiable
import com.yx.singer.home.R
import com.yx.singer.home.databinding.FragmentMineBinding
import com.yx.singer.home.login.LoginActivity
import com.yx.singer.home.mine.AgreementActivity
import com.yx.singer.home.mine.ContactServiceActivity
import com.yx.singer.home.mine.EditUserInfoActivity
import com.yx.singer.home.mine.ReportActivity
import com.yx.singer.home.mine.SystemSetActivity
import com.yx.singer.home.service.MerchantBindListActivity
import com.yx.singer.home.service.MyIntegralActivity
import com.yx.singer.home.utils.UserUtil

/**
 * 我的
 */

class MineFragment : BaseBindFragment<FragmentMineBinding>(){
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This sets the starting visibility; loadData repeats it on each resume.
        initView()
        // The click listener is installed only once, here.
        onEvent()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData(){
        // This runs before the login check so visibility follows the current UserUtil.isService
        // even when the user is logged out.
        initView()
        if(!UserUtil.isLogin) return
        getUserInfo()
        // The two requests are independent and both write tvUserName and ivAvatar, so whichever
        // response arrives later decides what those views show.
        if(UserUtil.isService) getServiceUserInfo()
    }

    @Receive("update_service_user_info")
    fun getServiceUserInfo(){
        dataProvider.order.appServiceUserDetails(put(UserUtil.userId,"userId"))
            .bindLife(provider).sub {
                val data = it.data?:return@sub
                UserUtil.integral = data.integral?.toIntOrNull()?:0
                //头像
                if(!TextUtils.isEmpty(data.avatarUri)){
                    bind.ivAvatar.load(UserUtil.transUrl(data.avatarUri)){
                        transformations(CircleCropTransformation())
                        placeholder(R.mipmap.ic_camera_green)
                        placeholder(R.mipmap.ic_default_avatar)
                    }
                }

                bind.tvUserName.text = data.userNickName
                bind.tvOrderNumber.text = data.orderNumber
                bind.tvScore.text = data.score
                bind.tvFavorableRate.text = data.getFavorableRateStr()
                bind.tvIntro.text = data.briefIntroduction
                bind.tvMerchant.text = data.merchantName
                bind.tvIntegralNum.text = "${UserUtil.integral}分"
            }
    }

    @Receive("update_user_info")
    fun getUserInfo(){
        dataProvider.login.userInfo().bindLife(provider)
            .sub {
                val data = it.data?:return@sub
                bind.tvUserName.text = data.userNickName
                // The whole response is cached in UserUtil for use outside this screen.
                UserUtil.userInfo = data
                //头像
                if(!TextUtils.isEmpty(data.avatarUri)){
                    bind.ivAvatar.load(UserUtil.transUrl(data.avatarUri)){
                        transformations(CircleCropTransformation())
                        placeholder(R.mipmap.ic_camera_green)
                        placeholder(R.mipmap.ic_default_avatar)
                    }
                }
            }
    }

    private fun initView(){
        bind.layoutView1.visibility = visiable(UserUtil.isService)
        bind.layoutView2.visibility = visiable(UserUtil.isService)
        bind.layoutView3.visibility = visiable(UserUtil.isService)
        bind.tvBindMerchant.visibility = visiable(UserUtil.isService)
        // The integral row needs both a service user and the integral feature turned on.
        bind.layoutIntegral.visibility = visiable(UserUtil.isService && UserUtil.isOpenIntegral)
    }

    private fun onEvent(){
        bind.clicklistener = View.OnClickListener{
            // Any click while logged out goes to login, whatever view was tapped.
            if(!UserUtil.isLogin) {
                goActivity(LoginActivity::class.java)
                return@OnClickListener
            }

            // Ids not listed here do nothing.
            when(it.id){
                R.id.tv_edit -> goActivity(EditUserInfoActivity::class.java)
                R.id.tv_bind_merchant -> goActivity(MerchantBindListActivity::class.java)
                R.id.tv_set -> goActivity(SystemSetActivity::class.java)
                R.id.tv_agreement -> goActivity(AgreementActivity::class.java)
                R.id.tv_report -> goActivity(ReportActivity::class.java)
                R.id.tv_integral -> goActivity(MyIntegralActivity::class.java)
                R.id.tv_contact_service -> goActivity(ContactServiceActivity::class.java)
            }
        }
    }


}
