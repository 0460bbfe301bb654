/*
 * Binds city rows into a grouped list where each run of cities forms one card, with the card shape
 * chosen from the item's isHeader and isFooter flags. The index letter shows only on rows flagged
 * isHeader.
 */
package com.yx.singer.home.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsato.temp.utils.sizeNull
import com.melsato.temp.utils.visiable
import com.melsato.temp.utils.visiableReverse
import com.yx.singer.home.R
import com.yx.singer.home.bean.CityBean

class CitySelectAdapter : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city_select, null) {

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        with(item) {
            holder.setIsRecyclable(false)
            holder.setText(R.id.tv_name, simpleName)
            val letter = firstLetter
            // Both flags set gives a one-row group with all corners rounded. A row whose
            // layoutPosition equals data.sizeNull() - 1 also gets bottom rounding when isFooter is
            // false.
            val res = if (isHeader && isFooter) {
                R.drawable.round10_blue_alpha6
            } else if (isHeader) {
                R.drawable.top_round10_blue_alpha6
            } else if (isFooter || (holder.layoutPosition == data.sizeNull() - 1)) {
                R.drawable.bottom_round10_blue_alpha6
            } else {
                R.drawable.rect_blue_alpha6
            }
            // The divider is hidden on footer rows and shown on all others.
            holder.getView<View>(R.id.view_line).visibility = visiableReverse(isFooter)
            holder.getView<FrameLayout>(R.id.layout_name).setBackgroundResource(res)
            holder.getView<TextView>(R.id.tv_index).visibility = visiable(isHeader)
            holder.setText(R.id.tv_index, letter)
        }
    }

}
