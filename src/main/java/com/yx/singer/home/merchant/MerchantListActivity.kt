/*
 * Shows a paged merchant list filtered by city id, district id and device coordinates. Each filter
 * change, pull-to-refresh or load-more adjusts page and calls loadData. loadData sends only the
 * filters that are set and either replaces or appends the adapter's data. Without location
 * permission the list loads at once without position. The location flow stores coordinates,
 * resolves the city name to a cityId through the city list and reloads from page 1. The district
 * picker needs a cityId, and picking a new city clears the district.
 */
package com.yx.singer.home.merchant

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.XXPermissions
import com.melsato.smallutils.custom.GridItemDecoration
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.LocationUtils
import com.melsato.temp.utils.showToast
import com.melsato.temp.utils.sizeNull
import com.yx.singer.home.CitySelectActivity
import com.yx.singer.home.DistrictSelectActivity
import com.yx.singer.home.bean.MerchantBean
import com.yx.singer.home.databinding.ActivityMerchantListBinding
import com.yx.singer.home.fragment.MerchatAdapter
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.setEmptyId
import org.json.JSONObject

/**
 * 商家列表页
 */
class MerchantListActivity : BaseBindActivity<ActivityMerchantListBinding>() {

    private val mAdapter = MerchatAdapter()
    /**
     * Page sent to the server; 1 means the result replaces the list, higher values append.
     */
    var page = 1
    /**
     * Empty means no cityId filter is sent and the district picker is blocked.
     */
    var cityId = ""
    private var districtId = "" // 区域ID，初始为空

    // 默认0.0（定位成功后更新）
    private var currentLat: Double = 0.0
    /**
     * 0.0 marks "no location yet"; loadData sends coordinates only when both are non-zero.
     */
    private var currentLon: Double = 0.0

    // 注册区域选择回调
    private val registerDistrict =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val districtName = result.data?.getStringExtra("districtName")
                val districtId = result.data?.getStringExtra("districtId")
                // Only a non-empty district name is applied; a missing districtId then clears the
                // district filter.
                if (!TextUtils.isEmpty(districtName)) {
                    bind.tvDistrict.text = districtName
                    this.districtId = districtId ?: "" // 空安全
                    // Reset to page 1 so the filtered result replaces the list instead of
                    // appending.
                    page = 1
                    loadData()
                }
            }
        }

    // 注册城市选择回调（CitySelectActivity获取cityId）
    private val registerCity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val city = result.data?.getStringExtra("city")
                val cityId = result.data?.getStringExtra("cityId") // 空安全
                if (!TextUtils.isEmpty(city)) {
                    bind.tvCity.text = city
                    this.cityId = cityId ?: "" // 空安全
                    // 切换城市后，区域需要重置
                    bind.tvDistrict.text = "区域"
                    // A district belongs to the old city, so keeping its id would filter against
                    // the wrong city.
                    this.districtId = ""
                    page = 1
                    loadData()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("商家列表")
        showCallFloat()
        bind.recyclerView.apply {
            addItemDecoration(GridItemDecoration())
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
        }
        // Refresh restarts at page 1, so loadData calls setList rather than addData.
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        mAdapter.setEmptyId()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Page is advanced before the request so loadData fetches the next page.
            page++
            loadData()
        }
        mAdapter.setOnItemClickListener { adapter, _, pos ->
            val item = adapter.getItem(pos) as MerchantBean
            val intent = Intent(this, MerchantDetailActivity::class.java)
            // These extras are the keys MerchantDetailActivity reads.
            intent.putExtra("id", item.merchantId)
            intent.putExtra("distanceStr", item.getDistanceStr())
            startActivity(intent)
        }

        // 未授权定位时先加载不带位置的列表
        if (!XXPermissions.isGranted(
                this, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // With permission already granted, the first load is left to the location flow below.
            loadData()
        }

        PopShowUtil.showLocationPop(this) {
            // Location starts only when PopShowUtil invokes this callback.
            startLocation()
        }

        onEvent()
    }

    /**
     * 事件绑定（区域/城市选择点击逻辑）
     */
    private fun onEvent() {
        bind.apply {
            tvCity.setOnClickListener {
                registerCity.launch(Intent(this@MerchantListActivity, CitySelectActivity::class.java))
            }
            tvDistrict.setOnClickListener {
                // 区域选择要求先选城市，未选城市提示
                if (TextUtils.isEmpty(cityId)) {
                    showToast("请先选择市")
                    // Without a cityId the picker is not opened.
                    return@setOnClickListener
                }
                val intent = Intent(this@MerchantListActivity, DistrictSelectActivity::class.java)
                // The district picker gets the current cityId.
                intent.putExtra("cityId", cityId)
                registerDistrict.launch(intent)
            }
        }
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        LocationUtils.getLocationInfo(this) { location ->
            this.currentLat = location.latitude
            // Coordinates are stored before the city lookup, so the reload below includes lat/lon.
            this.currentLon = location.longitude
            LocationUtils.getAddressByAmap(this, location.latitude, location.longitude) { info ->
                val cityName = info.city
                bind.tvCity.text = cityName
                // 查询城市ID
                dataProvider.com.cityList(build(JSONObject()))
                    .bindLife(provider)
                    .sub({ result ->
                        val cityBean = result.data?.find { it.simpleName == cityName || it.simpleName == cityName?.replace("市","") }
                        // Matches simpleName exactly or with every "市" removed, e.g. "杭州市" matches
                        // "杭州". With no match, cityId is empty and the list loads without a city
                        // filter while tvCity still shows the name.
                        cityId = cityBean?.cityId ?: "" // 空安全
                        page = 1
                        loadData()
                    })
            }
        }
    }

    /**
     * 加载商家列表
     */
    fun loadData() {
        // The spinner is stopped before the request; the same layout is also handed to sub.
        bind.refreshLayout.isRefreshing = false
        val params = JSONObject()
            .put("page", page)
            .apply {
                if (!TextUtils.isEmpty(cityId)) put("cityId", cityId)
                if (!TextUtils.isEmpty(districtId)) put("districtId", districtId)
                // Coordinates are sent only once both are non-zero, that is after startLocation
                // set them.
                if (currentLat != 0.0 && currentLon != 0.0) {
                    put("lat", currentLat)
                    put("lon", currentLon)
                }
            }
        dataProvider.merchat.merchantList(build(params))
            .bindLife(provider)
            .sub({
                val list = it.data
                mAdapter.apply {
                    // A non-empty page replaces the list on page 1 or is appended on later pages,
                    // and load-more stays open.
                    if (sizeNull(list) > 0) {
                        if (page == 1) {
                            setList(list)
                        } else {
                            addData(list!!)
                        }
                        loadMoreModule.loadMoreComplete()
                    } else {
                        // An empty result clears the list only on page 1; on any page it ends
                        // load-more.
                        if (page == 1) setList(null)
                        loadMoreModule.loadMoreEnd()
                    }
                }
            }, refreshLayout = bind.refreshLayout)
    }

}
