/*
 * Binds points records through data binding. The index label shows only on rows flagged isHeader,
 * and the points text is coloured from isFu().
 */
package com.yx.singer.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.temp.utils.visiable
import com.yx.singer.home.R
import com.yx.singer.home.bean.IntegralBeanDto
import com.yx.singer.home.databinding.ItemIntegralBinding

class IntegralAdapter : BaseQuickAdapter<IntegralBeanDto, BaseDataBindingHolder<ItemIntegralBinding>>(R.layout.item_integral,null){

    override fun convert(holder: BaseDataBindingHolder<ItemIntegralBinding>, item: IntegralBeanDto) {
        with(item){
            holder.dataBinding?.item = item
            holder.dataBinding?.tvIndex?.apply {
                visibility = visiable(isHeader)
            }
            holder.dataBinding?.tvIntegral?.apply {
                // Red when item.isFu() is true, green otherwise. Both branches set a colour on
                // every bind, so a reused row never keeps the previous item's colour.
                setTextColor(Color.parseColor(if (item.isFu()) "#FF0000" else "#27ff59"))
            }
        }
    }
}
