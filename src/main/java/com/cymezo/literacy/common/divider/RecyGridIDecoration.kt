/*
 * getItemOffsets splits the horizontal gap among the columns and sets a bottom gap for each row.
 * onDraw paints each child's full decorated bounds, which the child then covers. Instances come
 * only from Builder, which turns dimension and colour resources into pixels and a colour int.
 */
package com.cymezo.literacy.common.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for grid (and list) RecyclerViews: horizontalSpan between columns, verticalSpan between
 * rows, painted in the given colour. The last row gets no bottom space unless showLastLine.
 */
class RecyGridIDecoration private constructor(
    private val horizontalSpan: Int,
    private val verticalSpan: Int,
    color: Int,
    private val showLastLine: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION, as for a view being removed, gets no offsets.
        if (position < 0) return
        // The column is position modulo spanCount, so every item is taken to fill exactly one
        // span.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val count = parent.adapter?.itemCount ?: 0
        val column = position % spanCount
        // Each column gives up an equal share, so all cells keep the same width.
        outRect.left = column * horizontalSpan / spanCount
        // Example with horizontalSpan 30 and spanCount 3. Column 0 gets left 0 and right 20,
        // column 1 gets 10 and 10, and column 2 gets 20 and 0. Each cell loses 20, and the gap
        // between neighbours is 30.
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount
        // Example: with count 7 and spanCount 3, (6 % 3) + 1 = 1 item sits in the last row, so
        // that row starts at 6. With count 6 it starts at 3.
        val lastRowStart = count - ((count - 1) % spanCount + 1)
        outRect.bottom = if (position >= lastRowStart && !showLastLine) 0 else verticalSpan
    }

    // Drawn before the children, so only the spacing around each cell shows the colour.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), bounds)
            c.drawRect(bounds, paint)
        }
    }

    class Builder(private val context: Context?) {
        private var horizontalSpan = 0
        private var verticalSpan = 0
        private var color = 0
        /**
         * By default there is no spacing, the colour is 0 and the last row is spaced.
         */
        private var showLastLine = true

        fun setHorizontalSpan(dimenRes: Int): Builder {
            // context!! throws when the Builder got a null context. The three resource setters
            // need one, while setShowLastLine and build do not.
            horizontalSpan = context!!.resources.getDimensionPixelSize(dimenRes)
            return this
        }

        fun setVerticalSpan(dimenRes: Int): Builder {
            verticalSpan = context!!.resources.getDimensionPixelSize(dimenRes)
            return this
        }

        fun setColorResource(colorRes: Int): Builder {
            color = ContextCompat.getColor(context!!, colorRes)
            return this
        }

        fun setShowLastLine(show: Boolean): Builder {
            showLastLine = show
            return this
        }

        fun build(): RecyGridIDecoration = RecyGridIDecoration(horizontalSpan, verticalSpan, color, showLastLine)
    }
}
