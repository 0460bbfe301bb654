/*
 * Drives the home screen: a banner, a short list of nearby merchants and, for service users, a
 * button that starts or stops order taking. onViewCreated sets up the views, loads the list and
 * banner, and may show a location popup. Accepting that popup starts location, which stores
 * coordinates in UserUtil, uploads them and reloads the list. Picking a city by hand sets
 * isSelectAddress, which stops later location results from replacing the chosen city. Order taking
 * runs userInfo, then updOrderStatus checks, then updateLast, then userInfo again; broadcast
 * receivers react to login, the privacy agreement and granted permission.
 */
package com.yx.singer.home.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.impl.ConfirmPopupView
import com.melsato.smallutils.Screen
import com.melsato.smallutils.SpannableStringUtils
import com.melsato.smallutils.custom.GridItemDecoration
import com.melsato.temp.base.BaseBindFragment
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.BannerUtils
import com.melsato.temp.utils.LocationUtils
import com.melsato.temp.utils.isY
import com.melsato.temp.utils.showToast
import com.melsato.temp.utils.sizeNull
import com.melsato.temp.utils.visiable
import com.melsato.temp.utils.visiableReverse
import com.yx.singer.home.CitySelectActivity
import com.yx.singer.home.R
import com.yx.singer.home.bean.MerchantBean
import com.yx.singer.home.databinding.FragmentHomeBinding
import com.yx.singer.home.merchant.MerchantDetailActivity
import com.yx.singer.home.merchant.MerchantListActivity
import com.yx.singer.home.service.IntegralRechargeActivity
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.utils.setEmptyId
import org.json.JSONObject

class HomeFragment : BaseBindFragment<FragmentHomeBinding>() {
    /**
     * Set to true only inside the location popup callback; from then on every onResume restarts
     * location.
     */
    private var isPassPermission = false

    /**
     * Once a city has been picked manually, startLocation returns at once, so GPS results never
     * overwrite that city or its list.
     */
    private var isSelectAddress = false
    private var locationPop: ConfirmPopupView? = null

    companion object{
        var isNeverLocationPermission = false
    }

    private val mAdapter = MerchatAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onEvent()
        loadData()
        loadBanner()
        // The popup is offered only to logged-in users who have not yet accepted it in this
        // fragment instance.
        if (UserUtil.isLogin && !isPassPermission) {
            locationPop = PopShowUtil.showLocationPop(requireActivity(), "为了更精确的为您匹配附近商家，需要获取位置权限") {
                isPassPermission = true
                startLocation()
            }
        }

    }
    private fun loadBanner(){
        dataProvider.login.imgList().bindLife(provider).sub {
            // Only banner entries whose type is "1" are shown; if none remain, the banner keeps
            // its default background and is not bound.
            val data = it.data?.filter { b->b.type == "1" }
            if(data.sizeNull()>0){
                bind.banner.setBackgroundResource(0)
                BannerUtils.bindHomeBanner(requireActivity() as AppCompatActivity,bind.banner,data!!)
            }
        }
    }

    private var cityId = ""
    /**
     * Registered as a property because AndroidX requires registerForActivityResult to be called
     * before the fragment is started.
     */
    private val register = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

        if (it.resultCode == Activity.RESULT_OK) {
            //接收返回的城市id
            val newCity = it.data?.getStringExtra("city")
            // A missing or empty city name leaves the location text, cityId and isSelectAddress
            // unchanged; a missing cityId becomes "", which loadData treats as no city filter.
            if (!TextUtils.isEmpty(newCity)) {
                cityId = it.data?.getStringExtra("cityId") ?:""
                isSelectAddress = true
                bind.tvLocation.text = newCity
                loadData()
            }
        }
    }

    private fun initView() {
        // The banner is square-cropped to half the screen width, e.g. 1080 px wide gives 540 px
        // tall.
        val layoutParams = LinearLayoutCompat.LayoutParams(Screen.width, Screen.width / 2)
        bind.banner.layoutParams = layoutParams
        bind.tvLocation.text = if (TextUtils.isEmpty(UserUtil.adminArea)) "-" else UserUtil.adminArea
        bind.recyclerView.apply {
            addItemDecoration(GridItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        bind.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }


    override fun onResume() {
        super.onResume()
        // Role-dependent layouts and background are recomputed on every resume, so a change of
        // UserUtil.isService shows up without recreating the fragment.
        bind.layoutUser.visibility = UserUtil.isService.visiableReverse()
        bind.layoutWaiter.visibility = UserUtil.isService.visiable()
        bind.layoutRoot.setBackgroundResource(if (UserUtil.isService) R.mipmap.ic_service_home_bg else 0)
        if(isPassPermission){
            startLocation()
        }
        if(UserUtil.isService){
            userInfo()
        }
    }

    private fun userInfo() {
        if(!UserUtil.isLogin)
            return
        dataProvider.login.userInfo().bindLife(provider).sub {
            val data = it.data ?:return@sub
            UserUtil.userEnable = data.userStatus.isY()
            // Orders count as open only if both the status flag and canOpenOrder agree. The button
            // then shows the stop image, and a click asks for the opposite state. The listener is
            // replaced on each response, so it always captures the latest isOpen and userId.
            val isOpen = data.orderStatus.isY() && data.canOpenOrder
            bind.btnStartOrder.setImageResource(if (isOpen) R.mipmap.ic_btn_stop_order else R.mipmap.ic_btn_start_order)
            bind.btnStartOrder.setOnClickListener {
                updOrderStatus(!isOpen, data.userId)
            }

        }
    }

    /**
     * Checks phone, GPS, merchant binding, account state and integral before changing the order status
     */
    private fun updOrderStatus(isOpen: Boolean, userId: String) {
        val isBindPhone = UserUtil.isBindPhone
        val isOpenGps = LocationUtils.isOpenGps(requireActivity())
        val isBindMerchant = UserUtil.isBindMerchant

        // Any one missing item blocks opening, yet the message always lists all three. Closing
        // (isOpen false) skips every check below and goes straight to updateLast.
        if (isOpen && (!isBindPhone || !isOpenGps || !isBindMerchant)) {
            val sBuild = SpannableStringUtils.getBuilder("你尚未")
                .append("开启定位、").setForegroundColor(Color.BLUE)
                .append("绑定商家、").setForegroundColor(Color.BLUE)
                .append("绑定手机号").setForegroundColor(Color.BLUE)
                .append("，无法开始接单，请尽快完善个人信息").create()

            PopShowUtil.showConfirmAll(
                requireContext(),
                content = sBuild,
                isHideCancel = true
            )
            return
        }
        // userEnable reflects the userStatus from the most recent userInfo response.
        if(isOpen && !UserUtil.userEnable){
            PopShowUtil.showConfirmAll(
                requireContext(),
                content = "账号已被冻结，无法接单",
                isHideCancel = true
            )
            return
        }

        // With integral 3 and 5 needed, only the recharge popup appears. With integral 10, a
        // confirm dialog appears and updateLast runs from its callback. The return below keeps
        // updateLast from also running directly.
        if(isOpen && UserUtil.isOpenIntegral){
            if(UserUtil.integral < UserUtil.orderNeedIntegral){
                PopShowUtil.showConfirmAll(
                    requireContext(),
                    content = "您的积分不足，无法开始接单",
                    confirmText = "充值",
                    onConfirm = {
                       goActivity(IntegralRechargeActivity::class.java)
                    }
                )
            }else{
                PopShowUtil.showConfirm(
                    requireContext(),
                    "开始接单后每名客户将消耗${UserUtil.orderNeedIntegral}个积分，\n你当前的积分为${UserUtil.integral}"
                ) {
                    updateLast(isOpen, userId)
                }
            }
            return
        }
        updateLast(isOpen, userId)
    }

    private fun updateLast(isOpen: Boolean, userId: String) {
        // The server expects "Y" to open and "N" to close order taking.
        val body = JSONObject()
            .put("orderStatus", if (isOpen) "Y" else "N")
            .put("userId", userId)
            .build()

        dataProvider.service.updOrderStatus(body).bindLife(provider).sub {
            val data = it.data ?: return@sub
            // On success, userInfo is fetched again so the button image and click target follow
            // the new state; otherwise the response is handed to showHaveOrder.
            if (data.isSuccess.isY()) {
                val tip = if (isOpen) "已开启接单" else "已关闭接单"
                showToast(tip)
                userInfo()
            } else {
                PopShowUtil.showHaveOrder(requireActivity(),data)
            }
        }
    }

    private fun startLocation(){
        if(isSelectAddress)return
        LocationUtils.getLocationInfo(requireActivity()){
            // The location callback can arrive after the fragment is detached, when
            // requireActivity would throw, so it is dropped.
            if(!isAdded)return@getLocationInfo
            // Zero coordinates are not stored, so earlier values in UserUtil survive. The upload
            // below still sends the raw values, zeros included.
            if(it.latitude!=0.0){ //记录最新纬度和经度
                UserUtil.lat = it.latitude.toString()
            }
            if(it.longitude!=0.0){
                UserUtil.lon = it.longitude.toString()
            }
            LocationUtils.getAddressByAmap(
                requireActivity() as AppCompatActivity,
                it.latitude,
                it.longitude
            ) { addr ->
                bind.tvLocation.text = addr.city
            }
            //上传给后台
            val body = JSONObject()
                .put("lat", it.latitude)
                .put("lon", it.longitude)
                .build()
            // The upload response is ignored; loadData then uses the coordinates just stored in
            // UserUtil.
            dataProvider.login.userLocation(body).bindLife(provider).sub {}
            loadData()
        }
    }

    private fun onEvent() {
        bind.apply {
            tvLocation.setOnClickListener {
                register.launch(Intent(context, CitySelectActivity::class.java))
            }

            tvMore.setOnClickListener {
                goActivity(MerchantListActivity::class.java)
            }

            mAdapter.setEmptyId()
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val data = adapter.getItem(position) as MerchantBean
                val intent = Intent(requireActivity(),MerchantDetailActivity::class.java)
                intent.putExtra("id",data.merchantId)
                intent.putExtra("distanceStr",data.getDistanceStr())
                startActivity(intent)
            }
        }
    }
    private fun loadData() {
        // Nothing is requested until the privacy agreement is accepted; agreePrivate calls this
        // again once it is.
        if(!UserUtil.isAgreePrivate)
            return

        // Only the first page of five merchants is shown here; tvMore opens the full list.
        val json = JSONObject().put("page", 1)
            .put("limit", 5)
        // Coordinates are sent only when both are non-zero, e.g. lat 30.5 with lon 0.0 sends
        // neither. cityId is added only after a manual city choice, so both can be sent together.
        if(UserUtil.latDouble != 0.0 && UserUtil.lonDouble != 0.0){
            json.put("lat", UserUtil.lat)
            json.put("lon",UserUtil.lon)
        }
        if(cityId.isNotEmpty()){
            json.put("cityId",cityId)
        }
        dataProvider.merchat.merchantList(json.build()).bindLife(provider).sub(success = {
            mAdapter.setList(it.data)
        },
            refreshLayout = bind.refreshLayout
        )
    }

    /**
     * After login, the list and banner are reloaded and the location popup is offered again if it
     * was not accepted before.
     */
    @Receive("login_success")
    fun loginSuccess(){
        loadData()
        loadBanner()
        if(!isPassPermission){
            locationPop = PopShowUtil.showLocationPop(requireActivity(), "为了更精确的为您匹配附近商家，需要获取位置权限") {
                isPassPermission = true
                startLocation()
            }
        }
    }

    @Receive("agree_private")
    fun agreePrivate(){
        loadData()
    }

    @Receive("pass_location_permiss")
    fun passPermiss(){
        // This only dismisses a visible popup. It does not set isPassPermission, so startLocation
        // is not started from here.
        if(locationPop?.isShow == true){
            locationPop?.dismiss()
        }
    }
}
