/*
 * Spaces grid items so all columns keep the same width: every item gives up the same total
 * horizontal inset, split between left and right by its column, and rows after the first get a top
 * gap.
 */
package com.didi.sdk.tools.widgets.recyclerview.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局每项都宽高相同，右边有间距，但最后一列右边无间距
 * @param spanCount 规格 需要跟 LayoutManager 的相同
 * @param rowSpacing 行间距，每行之间
 * @param columnSpacing 列间距，必须是每项宽高相同，右边有间距，最后一列右边无间距
 */
class GridSpaceItemDecoration(
        private val spanCount: Int,
        private val rowSpacing: Int,
        private val columnSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val columnIndex = pos % spanCount
        // With spanCount 3 and columnSpacing 30, columns get left/right 0/20, 10/10 and 20/0, so
        // each loses 20.
        outRect.left = columnSpacing * columnIndex / spanCount
        outRect.right = columnSpacing - (columnIndex + 1) * columnSpacing / spanCount

        if (pos >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
