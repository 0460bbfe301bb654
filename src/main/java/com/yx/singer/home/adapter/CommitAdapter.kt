/*
 * Shows review entries through data binding: it hands each CommitBean to the item layout and sets
 * the rating bar from getRatingFloat. LoadMoreModule lets the adapter use the library's load-more
 * paging.
 */
package com.yx.singer.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.yx.singer.home.R
import com.yx.singer.home.bean.CommitBean
import com.yx.singer.home.databinding.ItemCommitBinding

class CommitAdapter:BaseQuickAdapter<CommitBean, BaseDataBindingHolder<ItemCommitBinding>>(R.layout.item_commit,null),LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCommitBinding>,
        item: CommitBean
    ) {
        holder.dataBinding?.item = item
        holder.dataBinding?.scaleRatingBar?.apply {
            setRating(item.getRatingFloat())
        }
    }
}
