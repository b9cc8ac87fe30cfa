/*
 * Decorates the similar-products grid in the product list. getItemOffsets adds horizontal spacing
 * only to similars cards in the outer columns and to ad cards. onDraw fills a solid background
 * behind every row that is not part of the similars section. The paint and rect are created once
 * and reused on every draw pass.
 */
package com.selmetec.youla.product.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.colors_night.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapter
import com.selmetec.youla.utils.dpToPx

class ProductSimilarsItemDecoration(
    private val spanCount: Int,
    context: Context,
) : RecyclerView.ItemDecoration() {
    /**
     * 4 dp is converted to pixels once, when the decoration is constructed.
     */
    private val spacing = 4.dpToPx
    private val backgroundPaint = Paint()
    /**
     * Reused for each child in onDraw to avoid allocating a Rect per row per frame.
     */
    private val boundsRect = Rect()

    init {
        // The colour is resolved from the context theme once, at construction.
        backgroundPaint.color = ResourcesCompat.getColor(context.resources, R.color.background_solid, context.theme)
        backgroundPaint.isAntiAlias = true
    }

    private fun drawBackground(c: Canvas, parent: RecyclerView, child: View) {
        // Bounds include the decoration offsets and margins, so the fill also covers the spacing
        // around the child.
        parent.getDecoratedBoundsWithMargins(child, boundsRect)
        c.drawRect(boundsRect, backgroundPaint)
    }

    /**
     * View types not listed below get no offsets, so outRect stays as passed in.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)
        when (viewHolder.itemViewType) {
            ProductAdapter.ViewType.SIMILARS_CARD -> {
                // The cast requires the list to use GridLayoutManager params. Example: with
                // spanCount 2, span 0 gets left spacing and span 1 gets right spacing. With
                // spanCount 1, index 0 matches the first branch only, so only left spacing is
                // applied.
                val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                when (spanIndex) {
                    0 -> outRect.left = spacing
                    spanCount - 1 -> outRect.right = spacing
                }
            }
            ProductAdapter.ViewType.AD_RB_SIMILAR_CARD->{
                // Ad cards get spacing on both sides, whatever their span.
                outRect.right = spacing
                outRect.left = spacing
            }
        }
    }

    /**
     * Drawn beneath the children, so the fill acts as a row background.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val type = parent.getChildViewHolder(child).itemViewType
            when (type) {
                // The similars section types and big separators keep no fill; every other row gets
                // the solid background.
                ProductAdapter.ViewType.SEPARATOR_BIG,
                ProductAdapter.ViewType.SIMILARS_CARD,
                ProductAdapter.ViewType.SIMILARS_HEADER,
                ProductAdapter.ViewType.SIMILARS_LOADING,
                ProductAdapter.ViewType.AD_RB_SIMILAR_CARD -> {
                }
                else -> {
                    drawBackground(c, parent, child)
                }
            }
        }
    }
}
