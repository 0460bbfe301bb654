/*
 * Shows a form for adding a merchant and posts it to the server once its images are uploaded.
 * Images come from a picker bound to the recycler view, coordinates and an address come from the
 * device location, and the city and then the district come from two result launchers. Service
 * types are picked in rows that can be added or removed; the list serviceTypeIds and each row's
 * TextView tag hold the same ids, so picking, replacing and removing stay in step. Submitting
 * uploads the images first, then checks the fields and sends one request.
 */
package com.yx.singer.home.service

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import com.lxj.xpopup.XPopup
import com.melsato.smallutils.EditTextUtils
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
import com.yx.singer.home.R
import com.yx.singer.home.bean.ServiceType
import com.yx.singer.home.bean.UploadMerchantRequest
import com.yx.singer.home.databinding.ActivityAddMerchantBinding
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.SelectImgUtils
import com.yx.singer.home.utils.UploadUtils
import org.json.JSONObject

class AddMerchantActivity:BaseBindActivity<ActivityAddMerchantBinding>() {
    private var imgs:List<String>? =null
    private var lat = 0.0
    private var lon = 0.0
    private var serviceTypes:List<ServiceType>? =null
    /**
     * Caps how many service-type rows can exist. It starts at 1 and loadData replaces it with the
     * number of loaded types, so 4 types allow 4 rows and each row can hold a different type.
     */
    private var max = 1
    /**
     * Holds one id for each row that has a pick. That row's TextView tag holds the same id, so the
     * id can be removed again when the row is re-picked or deleted.
     */
    private val serviceTypeIds = ArrayList<String>()
    private var cityId = ""
    private var districtId = ""
    private var cityName = ""
    private var districtName = ""
    /**
     * On RESULT_OK with a non-empty district name, stores the name and id and refetches the
     * service types. A missing id is stored as an empty string.
     */
    private val registerDistrict =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val district = it.data?.getStringExtra("districtName")
                val dId = it.data?.getStringExtra("districtId")
                if (!district.isNullOrEmpty()) {
                    districtName = district
                    bind.tvDistrict.text = district
                    districtId = dId?:""
                    loadData()
                }
            }
        }
    private val registerCity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val city = it.data?.getStringExtra("city")
                val cId = it.data?.getStringExtra("cityId")
                if (!city.isNullOrEmpty()) {
                    cityName = city
                    bind.tvCity.text = city
                    cityId = cId?:""
                    // The old district belongs to the previous city, so it is cleared together
                    // with its id; the empty text shows the hint and fails the submit check.
                    bind.tvDistrict.text = ""
                    districtName = ""
                    districtId = ""
                    loadData()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("添加商家")
        SelectImgUtils.bindRecyclerView(this,bind.recyclerView,3){
            imgs = it
        }
        initView()
        onEvent()
        loadData()
    }

    /**
     * Requests the service-type list with an empty JSON body, tied to the activity's lifecycle
     * through bindLife. On success it replaces serviceTypes and max, but ids already chosen in
     * serviceTypeIds are left as they are.
     */
    private fun loadData() {
        sub(bindLife(dataProvider.order.serviceTypeList(JSONObject().build()),provider),
            onNext = {
                serviceTypes = it.data
                max = sizeNull(serviceTypes)
            }
        )
    }

    private fun showServicePop(tv: TextView) {
        // Only offer the service types that have not been chosen yet
        val types = ArrayList<ServiceType>()
        serviceTypes?.forEach {
            // Leaves out every id already picked, including this row's own. For example, with
            // picked ["a"] and types a and b, only b is offered.
            if (serviceTypeIds.none { str -> it.serviceTypeId == str }) {
                types.add(it)
            }
        }
        // Opens no popup when nothing is left to pick or the list has not loaded.
        if (sizeNull(types) == 0) return
        XPopup.Builder(this)
            .atView(tv)
            .asAttachList(types.map { it.serviceTypeName }.toTypedArray(), null
            ) { position, text ->
                tv.text = text
                // The tag holds this row's previous pick. Freeing it before adding the new id
                // keeps one id per row.
                val preId = tv.tag
                if (preId is String) {
                    serviceTypeIds.remove(preId)
                }
                serviceTypeIds.add(types[position].serviceTypeId)
                tv.tag = types[position].serviceTypeId
            }
            .show()
    }

    private fun initView() {
        PopShowUtil.showLocationPop(this){
            startLocation()
        }

        // Clears the container and adds one row before the types load; this uses the default max
        // of 1.
        bind.layoutServiceTypes.removeAllViews()
        addOrDelServiceType(true)
    }

    private fun addOrDelServiceType(isAdd:Boolean) {
        val childCount = bind.layoutServiceTypes.childCount

        if(isAdd){
            // With max 3 and 3 rows already shown, the toast appears and no row is added.
            if(childCount>=max){
                showToast("最多只能添加${max}个服务类型")
                return
            }
            val view: View =
                LayoutInflater.from(this).inflate(R.layout.item_service_type, null)
            val tv = view.findViewById<TextView>(R.id.tv_service_type)
            tv.setOnClickListener {
                showServicePop(tv)
            }
            bind.layoutServiceTypes.addView(view)
        }else{
            // Always keeps at least one row on screen.
            if(childCount<2){
                showToast("最少需要一个服务类型")
                return
            }
            // Only the last row is removed, and its picked id is freed so another row can choose
            // it.
            val view: View  = bind.layoutServiceTypes[childCount-1]
            val tv = view.findViewById<TextView>(R.id.tv_service_type)
            bind.layoutServiceTypes.removeView(view)
            val preId = tv.tag
            if (preId is String) {
                serviceTypeIds.remove(preId)
            }
        }
    }

    private fun startLocation() {
        // Stores lat and lon first. tvLocation is filled only when the reverse lookup returns, and
        // submit needs that text to be non-empty.
        LocationUtils.getLocationInfo(this) {
            lat = it.latitude
            lon = it.longitude
            LocationUtils.getAddressByAmap(this, it.latitude, it.longitude) { address ->
                bind.tvLocation.text = address.formatAddress
            }
        }
    }

    private fun onEvent() {
        bind.tvAdd.setOnClickListener {
            addOrDelServiceType(true)
        }
        bind.tvDel.setOnClickListener {
            addOrDelServiceType(false)
        }
        bind.ivLocation.setOnClickListener {
            showToast("定位中...")
            startLocation()
        }

        bind.etDesc.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(e: Editable?) {
                // Shows the current length against 50.
                bind.tvNum.text = "${e?.length}/50"
            }

        })

        bind.tvSubmit.setOnClickListener {
            // Nothing is uploaded until at least one image has been picked.
            if(sizeNull(imgs)==0){
                showToast("请选择图片")
                return@setOnClickListener
            }
            // submit runs only inside the upload callback, after every image has a url.
            UploadUtils.startUp(this,imgs){
                // Join the uploaded urls with "," (MerchantBean.getImgs splits on ",")
                submit(it.joinToString(",") { resp -> resp.imgUrl.toString() })
            }

        }
        bind.tvCity.setOnClickListener {
            registerCity.launch(Intent(this,CitySelectActivity::class.java))
        }
        bind.tvDistrict.setOnClickListener {
            // The district picker needs a city id, so a city must be chosen first.
            if (cityId.isEmpty()) {
                showToast("请先选择城市")
                return@setOnClickListener
            }
            val intent= Intent(this, DistrictSelectActivity::class.java)
            intent.putExtra("cityId",cityId)
            registerDistrict.launch(intent)
        }
    }

    fun submit(imgsUri:String){
        // Service types are checked before the text fields.
        if(sizeNull(serviceTypeIds)==0){
            showToast("请选择服务类型")
            return
        }
        // Returns when EditTextUtils.isEmpty reports any of these views as empty. This also
        // catches a location that was never resolved and a district cleared by a city change.
        if(EditTextUtils.isEmpty(
            bind.etName,
            bind.tvLocation,
            bind.etAddress,
            bind.etDesc,
            bind.etMinMoney,
            bind.etMaxMoney,
            bind.etPhone,
            bind.tvCity,
            bind.tvDistrict
        )) return

        val name = bind.etName.text.toString()
        val location = bind.tvLocation.text.toString()
        val address = bind.etAddress.text.toString()
        val desc = bind.etDesc.text.toString()
        val minMoney = bind.etMinMoney.text.toString()
        val maxMoney = bind.etMaxMoney.text.toString()
        val phone = bind.etPhone.text.toString()

        // The arguments are positional, so their order must match the constructor of
        // UploadMerchantRequest. lat and lon are sent as their toString, which is "0.0" if no
        // location was ever received.
        val request = UploadMerchantRequest(address,
            cityId,
            cityName,
            maxMoney,
            minMoney,
            districtId,
            districtName,
            imgsUri,
            lat.toString(),
            location,
            lon.toString(),
            desc,
            name,
            phone,
            serviceTypeIds)
        // Closes the screen only when the upload succeeds.
        sub(bindLife(dataProvider.service.uploadMerchant(request),provider),
            onNext = {
                showToast("添加成功")
                finish()
            }
        )
    }

}
