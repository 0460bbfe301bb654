/*
 * Lets the user pick or type a recharge amount and submits it as a payment request. loadData
 * fetches the integral config and stores the gift flag and the two per-yuan rates in fields, then
 * builds the preset tags. The text watcher, the tag clicks and initView all read those fields to
 * write the same two labels. Until the config arrives, the text watcher uses the defaults: no gift
 * and one point per yuan. The submit button checks the typed amount and closes the screen once the
 * request succeeds.
 */
package com.yx.singer.home.service

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.hjq.shape.view.ShapeTextView
import com.lorsalix.apollo.core.Apollo
import com.melsato.smallutils.Screen
import com.melsato.smallutils.SpannableStringUtils
import com.melsato.smallutils.px
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.isY
import com.melsato.temp.utils.showHint
import com.melsato.temp.utils.showToast
import com.melsato.temp.utils.visiable
import com.yx.singer.home.R
import com.yx.singer.home.databinding.ActivityIntegralRechargeBinding
import org.json.JSONObject

class IntegralRechargeActivity : BaseBindActivity<ActivityIntegralRechargeBinding>() {
    /**
     * Set from the config response; it controls whether tvRechargeActiv is visible and whether any
     * label code writes to it.
     */
    private var isOpenGive = false
    private var giveIntegralInt = 0
    /**
     * Points per yuan shown in the labels; it stays 1 until the config loads, and becomes 0 if the
     * config value is null or not an integer.
     */
    private var chargingIntegralInt = 1
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("积分充值")
        loadData()
        onEvent()
    }

    private fun onEvent() {
        bind.etMoney.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The length check keeps an empty field from reaching toInt, and clearing the
                // field restores the generic labels. Example: typing 50 with a gift rate of 2 and
                // a charge rate of 3 shows a 100-point gift and 150 points.
                if((s?.length?:0)>0){
                    val amount = s.toString().toInt()
                    if (isOpenGive){
                        bind.tvRechargeActiv.text = "充值${amount}元,可获赠${amount*giveIntegralInt}积分"
                    }
                    bind.tvRecharge.text = "即将获得${amount*chargingIntegralInt}积分,确认充值"
                }else{
                    if (isOpenGive){
                        bind.tvRechargeActiv.text = "充值即可获赠积分"
                    }
                    bind.tvRecharge.text = "确认充值"
                }
            }

        })
        bind.tvRecharge.setOnClickListener {
            val text = bind.etMoney.text.toString()
            if(TextUtils.isEmpty(text)){
                bind.etMoney.showHint()
                return@setOnClickListener
            }
            val amount = text.toInt()
            // Only multiples of 10 pass: 25 leaves remainder 5 and is rejected with a toast, while
            // 20 goes on.
            if(amount%10>0){
                "请输入10的倍数".showToast()
                return@setOnClickListener
            }
            // The request carries the amount times 10, independent of chargingIntegralInt, so
            // typing 50 sends 500.
            val body = JSONObject().put("integral", amount*10).build()
            dataProvider.service.wxPay(body).bindLife(provider).sub {
                "充值成功".showToast()
                // Runs only on success: it emits update_service_user_info, then closes the screen.
                Apollo.emit("update_service_user_info")
                finish()
            }
        }
    }

    private fun loadData(){
        dataProvider.service.queryIntegralConfig().bindLife(provider).sub {
            // When data is null, no field is set and the tags are never built.
            it.data?.apply {
                isOpenGive = this.giveIntegralStatus.isY()
                bind.tvRechargeActiv.visibility = isOpenGive.visiable()
                giveIntegralInt = this.giveIntegral?.toIntOrNull()?:0
                chargingIntegralInt = this.chargingIntegral?.toIntOrNull()?:0
                // Called last so the tag labels use the rates just loaded.
                initView()
            }
        }
    }

    // Builds the preset amount tags, with the first one selected
    private fun initView(){
        val dataList = listOf(20,50,100,200,500,1000)
        // Three tags share each row: the screen width minus 48.px is split evenly among them.
        val width = (Screen.getWidth()- 48.px)/3
        // Every tag shares this one LayoutParams instance.
        val params = LinearLayout.LayoutParams(width,60.px)
        // Clears the old tags so a repeated call does not add a second set.
        bind.layoutTags.removeAllViews()
        dataList.forEachIndexed {index,amount->
            val tv = ShapeTextView(this).apply {
                layoutParams = params
                gravity = Gravity.CENTER
                textSize = 20f
                setTextColor(if (index==0) ContextCompat.getColor(context,R.color.tv_green) else Color.WHITE)
                text = SpannableStringUtils.getBuilder("${amount}元")
                    .append("\n获得${amount*chargingIntegralInt}积分")
                    .setProportion(0.6f)
                    .create()
                // The first tag starts selected and its amount is written into both labels, though
                // etMoney is left empty.
                if (index == 0){
                    shapeDrawableBuilder.setRadius(10f.px)
                        .setStrokeColor(ContextCompat.getColor(context,R.color.tv_green))
                        .setStrokeWidth(1.px)
                        .setSolidColor(Color.parseColor("#00455F"))
                        .intoBackground()
                    if (isOpenGive){
                        bind.tvRechargeActiv.text = "充值${amount}元,可获赠${amount*giveIntegralInt}积分"
                    }
                    bind.tvRecharge.text = "即将获得${amount*chargingIntegralInt}积分,确认充值"
                }else{
                    shapeDrawableBuilder.setRadius(10f.px)
                        .setStrokeWidth(0)
                        .setSolidColor(Color.parseColor("#00455F"))
                        .intoBackground()
                }
                setOnClickListener {
                    // setText fires afterTextChanged, which already writes the same labels;
                    // selectTab then moves the highlight.
                    bind.etMoney.setText(amount.toString())
                    if (isOpenGive){
                        bind.tvRechargeActiv.text = "充值${amount}元,可获赠${amount*giveIntegralInt}积分"
                    }
                    bind.tvRecharge.text = "即将获得${amount*chargingIntegralInt}积分,确认充值"
                    selectTab(index)
                }
            }
            bind.layoutTags.addView(tv)
        }

    }

    // Highlights the tag at pos and resets the others
    private fun selectTab(pos: Int) {
        bind.layoutTags.children.forEachIndexed { index, view ->
            val tvTab = view as ShapeTextView
            tvTab.setTextColor(if (index==pos) ContextCompat.getColor(this,R.color.tv_green) else Color.WHITE)
            if (index==pos){
                tvTab.shapeDrawableBuilder
                    .setStrokeColor(ContextCompat.getColor(this,R.color.tv_green))
                    .setStrokeWidth(1.px)
                    .setSolidColor(Color.parseColor("#00455F"))
                    .intoBackground()
            }else{
                tvTab.shapeDrawableBuilder
                    .setStrokeWidth(0)
                    .setSolidColor(Color.parseColor("#00455F"))
                    .intoBackground()
            }
        }
    }
}
