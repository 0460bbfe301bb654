/*
 * Lets a user place a service call: it fills the phone field from the stored user, asks for
 * location through a popup, and sets the area from the device position or from a place picked on a
 * map screen. Service types come from the server into an attached list, and plus and minus buttons
 * keep a party count of at least 1. Submitting checks area, phone and type, posts the order, emits
 * "update_order" and shows a waiter popup. After a "queray_user_order" event, a handler re-checks
 * the user's order every 5 seconds and closes the screen once no order id comes back.
 */
package com.yx.singer.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.amap.api.services.core.PoiItem
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.XPopup
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.LocationUtils
import com.melsato.temp.utils.showHint
import com.melsato.temp.utils.showToast
import com.yx.singer.home.databinding.ActivityCallServiceBinding
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.UserUtil
import org.json.JSONObject

class CallServiceActivity : BaseBindActivity<ActivityCallServiceBinding>() {

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("呼叫服务")
        // A frozen account returns before initView and onEvent run, so no listeners, location
        // popup or requests are set up.
        if (!UserUtil.userEnable) {
            showToast("账号已被冻结")
            finish()
            return
        }
        initView()
        onEvent()
    }

    /**
     * These stay 0.0 until a location fix or a map pick sets them; submit sends whatever they hold
     * at that moment.
     */
    private var lat = 0.0
    private var lon = 0.0
    private var personNum = 1
    /**
     * Empty means no type has been chosen yet; submit refuses to post while it is empty.
     */
    var serviceTypeId = ""

    // Polls the current order every 5 seconds once started
    private val mHandler: Handler = Handler {
        // Each message runs a check and then queues the next one, so a single delayed send keeps
        // polling every 5 seconds until onDestroy clears the queue.
        loadData()
        it.target.sendEmptyMessageDelayed(0, 5000)
        return@Handler false
    }

    private fun loadData() {
        dataProvider.login.loginUserOrderDetails().bindLife(provider).sub {
            val data = it.data
            // A null body or an empty orderId counts as the order being gone: listeners get
            // "update_order" and the screen closes.
            if (null == data || TextUtils.isEmpty(data.orderId)) {
                showToast("订单已取消")
                Apollo.emit("update_order")
                finish()
            }
        }
    }

    @Receive("queray_user_order")
    fun updateUserOrder() {
        // Starts the polling chain, so the first order check happens 5 seconds after the event.
        mHandler.sendEmptyMessageDelayed(0, 5000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing every queued message ends the polling chain, so no check runs after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }


    private fun initView() {
        // The area cannot be typed; only the location lookup or the map result fills it.
        bind.etArea.isEnabled = false
        val userInfo = UserUtil.userInfo
        if (null != userInfo && !TextUtils.isEmpty(userInfo.userAccount)) {
            bind.etPhone.setText(userInfo.userAccount)
        }
        // Location is requested only through this popup's callback.
        PopShowUtil.showLocationPop(this, cb = {
            startLocation()
        })
    }

    private fun startLocation() {
        LocationUtils.getLocationInfo(this) {
            lat = it.latitude
            lon = it.longitude
            // Coordinates are stored before reverse geocoding, and the returned formatted address
            // becomes the area text.
            LocationUtils.getAddressByAmap(this, it.latitude, it.longitude) { info ->
                bind.etArea.setText(info.formatAddress)
            }
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val register: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val poiItem = result.data?.getParcelableExtra<PoiItem?>("poiItem")
                poiItem?.run {
                    lat = latLonPoint.latitude
                    lon = latLonPoint.longitude
                    // A picked place overwrites both the coordinates and the area text, which
                    // comes from the PoiItem's toString().
                    bind.etArea.setText(toString())
                }
            }
        }

    private fun onEvent() {
        bind.apply {
            tvServiceType.setOnClickListener {
                dataProvider.order.serviceTypeList(build(JSONObject())).bindLife(provider)
                    .sub {
                        val list = it.data
                        val typeNames =
                            list?.map { type -> type.serviceTypeName }?.toTypedArray()
                        val builder = XPopup.Builder(this@CallServiceActivity).atView(tvServiceType)
                        builder.asAttachList(
                            typeNames, null
                        ) { position, text ->
                            //显示服务类型
                            tvServiceType.text = text
                            // The position maps back into list, because typeNames was built from
                            // list in the same order.
                            serviceTypeId = list!![position].serviceTypeId ?: ""
                        }.show()
                    }
            }

            ivSub.setOnClickListener {
                // Keeps the count at a minimum of 1, so a click at 1 does nothing.
                if (personNum < 2) return@setOnClickListener
                personNum--
                tvNum.text = "$personNum"
            }

            ivAdd.setOnClickListener {
                personNum++
                tvNum.text = "$personNum"
            }

            ivLocation.setOnClickListener {
                register.launch(Intent(this@CallServiceActivity, LocationMapActivity::class.java))
            }

            btnPush.setOnClickListener {
                val area = etArea.text.toString()
                if (TextUtils.isEmpty(area)) {
                    showHint(etArea)
                    return@setOnClickListener
                }
                val phoneStr = etPhone.text.toString()
                if (TextUtils.isEmpty(phoneStr)) {
                    showHint(etPhone)
                    return@setOnClickListener
                }
                // The count is read back from tvNum, which each plus or minus click sets from
                // personNum.
                val memberNo = tvNum.text.toString()
                if (TextUtils.isEmpty(serviceTypeId)) {
                    showHint(tvServiceType)
                    return@setOnClickListener
                }
                val jsonObject = JSONObject()
                    .put("customersNumber", memberNo)
                    .put("lat", lat)
                    .put("lon", lon)
                    .put("phone", phoneStr)
                    .put("serviceTypeId", serviceTypeId)
                    .put("targetArea", area)
                dataProvider.order.postOrder(build(jsonObject)).bindLife(provider)
                    .sub {
                        // If the server returns no id, the popup receives an empty string.
                        val id = it.data ?: ""
                        Apollo.emit("update_order")
                        PopShowUtil.showSelectWaiter(this@CallServiceActivity, id)
                    }
            }
        }
    }

    /**
     * A "to_order" event closes this screen.
     */
    @Receive("to_order")
    fun toOrderList() {
        finish()
    }

}
