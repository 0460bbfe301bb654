package com.melsato.smallutils.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Small even spacing between items: a gap of [space] px below every row but the last, and
 * between columns when the layout manager is a grid.
 */
class GridItemDecoration @JvmOverloads constructor(private val space: Int = -1) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val gap = if (space >= 0) space else (8 * view.resources.displayMetrics.density + 0.5f).toInt()
        val count = state.itemCount
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = lm.spanCount
                val lookup = lm.spanSizeLookup
                val column = lookup.getSpanIndex(position, spanCount)
                val span = lookup.getSpanSize(position)
                // Each item gives away part of the gap so all columns keep the same width.
                outRect.left = column * gap / spanCount
                outRect.right = gap - (column + span) * gap / spanCount
                val group = lookup.getSpanGroupIndex(position, spanCount)
                val lastGroup = lookup.getSpanGroupIndex(count - 1, spanCount)
                outRect.bottom = if (group < lastGroup) gap else 0
            }
            is StaggeredGridLayoutManager -> {
                outRect.left = gap / 2
                outRect.right = gap / 2
                outRect.bottom = gap
            }
            else -> {
                outRect.bottom = if (position < count - 1) gap else 0
            }
        }
    }
}
