/*
 * Lets the user rate and review the order passed in the "item" extra. The header shows the order's
 * avatar, nickname and merchant, and a counter under the text box follows the typed length. On
 * submit the text, the star rating and a type flag go into a JSON body for the order commit
 * request. When that request succeeds, the activity shows the server message, emits "update_order"
 * so that listening screens can refresh, and closes.
 */
package com.yx.singer.home.order

import android.os.Bundle
import android.text.TextUtils
import com.lorsalix.apollo.core.Apollo
import com.melsato.smallutils.addAfterTextChangeListener
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.loadUrl
import com.melsato.temp.utils.showToast
import com.yx.singer.home.bean.OrderBean
import com.yx.singer.home.databinding.ActivityOrderCommitBinding
import org.json.JSONObject

class OrderCommitActivity : BaseBindActivity<ActivityOrderCommitBinding>() {

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("评价")
        bind.etDesc.addAfterTextChangeListener { text ->
            bind.tvNum.setText("${text?.length}/500")
        }
        val item = intent.getParcelableExtra<OrderBean>("item")
        // With no "item" extra nothing is bound and the submit button gets no listener, so tapping
        // it does nothing.
        item?.also {
            with(bind){
                loadUrl(iv, item.avatarUri)
                tvName.setText(item.userNickName)
                tvMerchant.setText(item.merchantName)
            }
            bind.btnSumit.setOnClickListener {
                val des = bind.etDesc.text.toString()
                // The rating is truncated, not rounded: 3.5 stars is sent as 3.
                val score = bind.scaleRatingBar.rating.toInt()
                // A blank review still submits, and the type flag tells it apart: "" gives 1,
                // while "good" gives 2.
                val type = if (TextUtils.isEmpty(des)) 1 else 2
                val json = JSONObject()
                    .put("orderId",item.orderId)
                    .put("evaluationContent",des)
                    .put("rating",score)
                    .put("type",type)
                // bindLife ties the request to the activity's lifecycle through provider, and the
                // success block runs only after the server accepts the review.
                sub(bindLife(dataProvider.order.commit(json.build()),provider)){
                    it.msg?.showToast()
                    Apollo.emit("update_order")
                    finish()
                }
            }
        }
    }
}
