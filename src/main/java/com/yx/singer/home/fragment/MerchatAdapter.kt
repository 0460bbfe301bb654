/*
 * Binds each MerchantBean to the item_merchat data-binding layout through its item variable.
 * Implementing LoadMoreModule gives the adapter a loadMoreModule for paging.
 */
package com.yx.singer.home.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.yx.singer.home.R
import com.yx.singer.home.bean.MerchantBean
import com.yx.singer.home.databinding.ItemMerchatBinding

class MerchatAdapter : BaseQuickAdapter<MerchantBean, BaseDataBindingHolder<ItemMerchatBinding>>(
    R.layout.item_merchat
), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemMerchatBinding>, item: MerchantBean) {
        // Nothing is bound when the holder has no data binding.
        holder.dataBinding?.item = item
    }
}
