/*
 * Shows a paged merchant list that can be filtered by city, district and name, and lets the user
 * bind their account to one merchant. The filters and the page number live in fields. Every filter
 * change, pull-to-refresh and search sets page to 1 and calls loadData, while load-more increments
 * page; loadData reads those fields to build each request. The city comes either from a location
 * lookup or from the city picker. The district picker needs a city first, and choosing a new city
 * clears the district.
 */
package com.yx.singer.home.service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsato.smallutils.EditTextUtils
import com.melsato.smallutils.TextViewUtils
import com.melsato.smallutils.custom.GridItemDecoration
import com.melsato.smallutils.px
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.LocationUtils
import com.melsato.temp.utils.showToast
import com.melsato.temp.utils.sizeNull
import com.yx.singer.home.CitySelectActivity
import com.yx.singer.home.DistrictSelectActivity
import com.yx.singer.home.R
import com.yx.singer.home.bean.MerchantBean
import com.yx.singer.home.databinding.ActivityMerchantBindListBinding
import com.yx.singer.home.fragment.MerchatAdapter
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.utils.setEmptyId
import org.json.JSONObject

class MerchantBindListActivity : BaseBindActivity<ActivityMerchantBindListBinding>() {
    private val mAdapter = MerchatAdapter()
    /**
     * One-based page number. loadData uses it to decide whether results replace the list (page 1)
     * or are appended, so it must be set before loadData is called.
     */
    private var page = 1
    /**
     * An empty value means no city filter: loadData leaves the cityId key out of the request.
     */
    var cityId = ""
    private var districtId = ""
    /**
     * Always sent by loadData, even when empty.
     */
    private var merchantName = ""
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("商家列表")
        bar.menuTextView?.apply {
            text = "添加商家"
            compoundDrawablePadding = 4.px
            TextViewUtils.drawLeftIcon(this, R.mipmap.ic_white_rim_green_add)
            setOnClickListener {
                goActivity(AddMerchantActivity::class.java)
            }
        }
        bind.apply {
            tvSearch.setOnClickListener {
                layoutSearch.visibility = View.VISIBLE
                layoutArea.visibility = View.GONE
            }
            tvCancelSearch.setOnClickListener {
                layoutSearch.visibility = View.GONE
                layoutArea.visibility = View.VISIBLE
            }
            recyclerView.apply {
                addItemDecoration(GridItemDecoration())
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            // Starting again from page 1 makes loadData replace the list rather than append to it.
            refreshLayout.setOnRefreshListener {
                page = 1
                loadData()
            }
        }
        mAdapter.apply {
            setEmptyId()
            loadMoreModule.setOnLoadMoreListener {
                // Incremented before loading, so page 1 followed by load-more requests page 2, and
                // the results are appended.
                page++
                loadData()
            }
            setOnItemClickListener { adapter, _, position ->
                val bean =
                    adapter.getItem(position) as MerchantBean
                // UserUtil.isBindMerchant is set locally after a successful bind, so a second tap
                // in the same session only shows the notice and sends no request.
                if (UserUtil.isBindMerchant) {
                    PopShowUtil.showConfirmAll(this@MerchantBindListActivity,
                        null,
                        "已绑定商家，不可重复操作",
                        null, null, null, null, true)
                } else {
                    PopShowUtil.showConfirm(this@MerchantBindListActivity,
                        "是否确定绑定${bean.merchantName}该商家",
                        {
                            // The request body carries only the tapped item's merchantId; the list
                            // is not reloaded afterwards.
                            dataProvider.service.bindMerchant(put(bean.merchantId, "merchantId"))
                                .bindLife(provider)
                                .sub({ r ->
                                    showToast("绑定成功")
                                    UserUtil.isBindMerchant = true
                                })
                        })

                }
            }
        }
        // This first load runs before any location result arrives, so it is not filtered by city.
        loadData()
        // startLocation runs only through the callback given to the location pop.
        PopShowUtil.showLocationPop(this) { startLocation() }
        onEvent()


    }

    private fun onEvent() {
        bind.apply {
            tvCity.setOnClickListener {
                registerCity.launch(Intent(this@MerchantBindListActivity,
                    CitySelectActivity::class.java))
            }
            tvDistrict.setOnClickListener {
                // The district picker is given cityId as an extra, so it cannot be opened until a
                // city has been chosen.
                if (TextUtils.isEmpty(cityId)) {
                    showToast("请先选择市")
                    return@setOnClickListener
                }
                registerDistrict.launch(Intent(this@MerchantBindListActivity,
                    DistrictSelectActivity::class.java).apply {
                    putExtra("cityId", cityId)
                })
            }
            // A new search term restarts from page 1 and keeps the current city and district
            // filters.
            EditTextUtils.setOnSearch(etSearch) { s ->
                merchantName = s.toString()
                page = 1
                loadData()
            }
        }
    }

    private fun startLocation() {
        // Gets a location, reverse-geocodes it to a city name, then searches the city list for a
        // matching cityId. The city label is updated straight away, but cityId is only set once
        // the list returns, and this path does not call loadData itself.
        LocationUtils.getLocationInfo(this) {
            LocationUtils.getAddressByAmap(this,
                it.latitude,
                it.longitude) { res ->
                val city = res.city
                bind.tvCity.text = city
                dataProvider.com.cityList(JSONObject().build())
                    .bindLife(provider)
                    .sub({ r ->
                        val list = r.data
                        // First city whose short name matches, with or without the "市" suffix
                        val bean = list?.firstOrNull { c ->
                            c.simpleName == city || c.simpleName == city?.replace("市", "")
                        }
                        // If a geocoded city such as "X市" matches no entry, either exactly or as
                        // "X", cityId becomes empty, so the next load has no city filter.
                        cityId = bean?.cityId ?: ""
                    })
            }
        }
    }

    private val registerDistrict =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled or failed picks leave the current filters unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                val districtName = it.data?.getStringExtra("districtName")
                val selectedDistrictId = it.data?.getStringExtra("districtId")
                // Nothing is applied when the returned name is empty, even if an id came back; a
                // missing id with a name clears districtId.
                if (!TextUtils.isEmpty(districtName)) {
                    bind.tvDistrict.text = districtName
                    districtId = selectedDistrictId ?: ""
                    page = 1
                    loadData()
                }
            }
        }
    private val registerCity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK is ignored, so the previous city stays.
            if (it.resultCode == Activity.RESULT_OK) {
                val cityName = it.data?.getStringExtra("city")
                val selectedCityId = it.data?.getStringExtra("cityId")
                if (!TextUtils.isEmpty(cityName)) {
                    bind.tvCity.text = cityName
                    cityId = selectedCityId ?: ""
                    // The district belongs to the previous city, so the label and districtId are
                    // reset before the reload.
                    bind.tvDistrict.text = "区域"
                    districtId = ""
                    page = 1
                    loadData()
                }
            }
        }

    private fun loadData() {
        JSONObject()
            .put("page", page)
            .put("merchantName", merchantName)
            .apply {
                // The optional filters are added only when they are set; page and merchantName are
                // always present.
                if (!TextUtils.isEmpty(cityId)) {
                    this.put("cityId", cityId)
                }
                if (!TextUtils.isEmpty(districtId)) {
                    this.put("districtId", districtId)
                }
            }
            .also { json ->
                dataProvider.service.merchantList(json.build())
                    .bindLife(provider)
                    .sub({ r ->
                        val list = r.data
                        mAdapter.apply {
                            // When the response has items, page 1 replaces the list and later
                            // pages append, and more pages may still be loaded.
                            if (list.sizeNull() > 0) {
                                if (page == 1) {
                                    setList(list)
                                } else {
                                    addData(list!!)
                                }
                                loadMoreModule.loadMoreComplete()
                            } else {
                                // An empty first page still replaces the list, so old results are
                                // cleared; an empty later page leaves the list as it is. In both
                                // cases load-more is marked as finished.
                                if (page == 1) {
                                    setList(list)
                                }
                                loadMoreModule.loadMoreEnd()
                            }
                        }
                    }, refreshView = bind.refreshLayout)
            }
    }
}
