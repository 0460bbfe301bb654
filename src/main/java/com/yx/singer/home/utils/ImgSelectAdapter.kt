/*
 * Adapter for an image-picker grid. Each item is either the add cell or a picked image with a
 * delete icon. All cells are squares of one size, worked out once from the screen width and
 * lineImgNum.
 */
package com.yx.singer.home.utils

import android.text.TextUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsato.smallutils.Screen
import com.melsato.smallutils.getPx
import com.melsato.temp.utils.visiable
import com.melsato.temp.utils.visiableReverse
import com.yx.singer.home.R
import java.io.File

class ImgSelectAdapter(lineImgNum:Int):BaseQuickAdapter<ImgSelectBean,BaseViewHolder>(R.layout.item_img_selecter) {
    private val spaceWidth = getPx(16*4)
    /**
     * If Screen.width is 1080 and getPx(64) returns 192, each side is (1080 - 192) / 3 = 296 for
     * three per line; integer division drops any remainder.
     */
    private val layoutParams = LinearLayoutCompat.LayoutParams((Screen.width-spaceWidth) / lineImgNum, (Screen.width-spaceWidth) / lineImgNum)
    override fun convert(holder: BaseViewHolder, item: ImgSelectBean) {
        val add = item.isAdd
        // All cells share this one LayoutParams instance.
        holder.getView<FrameLayout>(R.id.layout_select).layoutParams = layoutParams
        val ivAdd = holder.getView<ImageFilterView>(R.id.iv_add)
        val ivShow = holder.getView<ImageFilterView>(R.id.iv_show)
        val ivDel = holder.getView<ImageFilterView>(R.id.iv_del)
        // The add cell shows only its icon, while an image cell shows the preview and the delete
        // icon.
        ivAdd.visibility = visiable(add)
        ivShow.visibility = visiableReverse(add)
        ivDel.visibility = visiableReverse(add)
        // An empty or null path skips loading and leaves ivShow as it was.
        if (!TextUtils.isEmpty(item.path)){
            ivShow.load(File(item.path))
        }
    }
}
