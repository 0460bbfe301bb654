/*
 * Fills the item_order_list data-bound rows with OrderBean data and supports load-more. It chooses
 * which action buttons to show from the order's status code string and from whether the viewer is
 * a service user. isService is taken from UserUtil when the adapter is created and can be
 * reassigned afterwards. Both branches of convert set every view they toggle, so a recycled holder
 * never keeps the previous row's buttons.
 */
package com.yx.singer.home.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.temp.utils.visiable
import com.yx.singer.home.R
import com.yx.singer.home.bean.OrderBean
import com.yx.singer.home.databinding.ItemOrderListBinding
import com.yx.singer.home.utils.UserUtil

class OrderListAdapter : BaseQuickAdapter<OrderBean, BaseDataBindingHolder<ItemOrderListBinding>>(R.layout.item_order_list),LoadMoreModule {

    /**
     * This is read once at construction, so later changes to UserUtil.isService have no effect
     * unless this field is reassigned.
     */
    var isService = UserUtil.isService

    override fun convert(holder: BaseDataBindingHolder<ItemOrderListBinding>, item: OrderBean) {
        holder.dataBinding?.item = item
        if(!isService){
            holder.dataBinding?.apply {
                // For a customer, a status "3" order with an empty rating shows delete, reset push
                // and commit, but not cancel.
                tvCancelOrder.visibility = visiable(item.status == "1" || item.status == "2")
                tvDelOrder.visibility = visiable(item.status == "3" || item.status == "4")

                tvContact.visibility = visiable(item.status == "2")
                tvResetPush.visibility = visiable(item.status == "3" || item.status == "4")
                tvCommit.visibility = visiable(item.status == "3" && TextUtils.isEmpty(item.rating))
                tvService.visibility = visiable(item.status == "1")
                tvConfirmComplete.visibility = visiable(item.status == "2")

                // Color.parseColor throws IllegalArgumentException if getStatusColor returns a
                // malformed color string.
                tvStatus.setTextColor(Color.parseColor(item.getStatusColor()))

                tvOrderInfo.visibility = View.GONE
                tvOrderInfoGray.visibility = View.GONE
            }
        }else{
            holder.dataBinding?.apply {
                // For a service user, cancel appears only at status "2"; the order info appears at
                // "2" or "3", and the gray variant appears at "4".
                tvCancelOrder.visibility = visiable(item.status == "2")
                tvDelOrder.visibility = visiable(item.status == "3" || item.status == "4")

                tvOrderInfo.visibility = visiable(item.status == "2" || item.status == "3")
                tvOrderInfoGray.visibility = visiable(item.status == "4")
                tvStatus.setTextColor(Color.parseColor(item.getStatusColor()))

                tvContact.visibility = View.GONE
                tvResetPush.visibility = View.GONE
                tvCommit.visibility = View.GONE
                tvService.visibility = View.GONE
                tvConfirmComplete.visibility = View.GONE
            }
        }

    }
}
