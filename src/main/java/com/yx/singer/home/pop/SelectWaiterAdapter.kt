/*
 * List adapter for OrderServiceUser rows. Each row is inflated from item_select_waiter and filled
 * purely through data binding.
 */
package com.yx.singer.home.pop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.yx.singer.home.R
import com.yx.singer.home.bean.OrderServiceUser
import com.yx.singer.home.databinding.ItemSelectWaiterBinding

class SelectWaiterAdapter : BaseQuickAdapter<OrderServiceUser, BaseDataBindingHolder<ItemSelectWaiterBinding>>(R.layout.item_select_waiter) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectWaiterBinding>,
        item: OrderServiceUser
    ) {
        // dataBinding can be null, and then the row is left unbound.
        holder.dataBinding?.item = item
    }
}
