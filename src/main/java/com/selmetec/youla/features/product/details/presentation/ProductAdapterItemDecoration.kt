/*
 * Decorates the product details list. It adds horizontal spacing around similar-product cards in a
 * grid, and paints a divider-colored fill behind items whose view type is not in an exclusion
 * list. getItemOffsets sets insets from each item's view type and span position. onDraw runs
 * before the item views are drawn, so it fills each qualifying child's decorated bounds. That fill
 * shows through the offsets and margins.
 */
package com.selmetec.youla.features.product.details.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.product.presentation.adapter.ProductAdapter.ViewType

@StabilityInferred(parameters = 0)
class ProductAdapterItemDecoration(
    private val spanCount: Int,
    context: Context
) : RecyclerView.ItemDecoration() {
    /**
     * The 4 dp gap is converted to pixels once and reused for every offset.
     */
    private val spacing = 4.dpToPx
    private val paint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, R.color.divider, context.theme)
        isAntiAlias = true
    }
    /**
     * A single Rect is shared across children; drawDecorated fills it and draws at once, so the
     * overwrite on each call is harmless.
     */
    private val rect = Rect()

    private fun drawDecorated(canvas: Canvas, parent: RecyclerView, child: View) {
        // These bounds include decoration insets and margins, so the fill also covers the gaps
        // around the child.
        parent.getDecoratedBoundsWithMargins(child, rect)
        canvas.drawRect(rect, paint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewType = parent.getChildViewHolder(view).itemViewType
        if (ViewType.SIMILARS_CARD == viewType) {
            // The cast assumes a GridLayoutManager; any other layout manager would throw a
            // ClassCastException here.
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            val index = params.spanIndex
            // Only the outer edges get spacing. With spanCount 2, span 0 gets a 4 dp left inset
            // and span 1 a 4 dp right inset. With spanCount 1, index 0 matches the first branch,
            // so only the left side is set.
            if (index == 0) outRect.left = spacing
            else if (index == spanCount - 1) outRect.right = spacing
        } else if (ViewType.AD_RB_SIMILAR_CARD == viewType) {
            // The similar-ad card spans differently, so it is inset by 4 dp on both sides.
            outRect.right = spacing
            outRect.left = spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the currently attached children are visited, so off-screen items are never painted.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewType = parent.getChildViewHolder(child).itemViewType
            // A fill is drawn only for types outside this list; any new view type gets the
            // divider-colored background unless it is added here.
            when(
                viewType != ViewType.SEPARATOR_BIG &&
                        viewType != ViewType.SIMILARS_CARD &&
                        viewType != ViewType.SIMILARS_HEADER &&
                        viewType != ViewType.SIMILARS_LOADING &&
                        viewType != ViewType.AD_RB_SIMILAR_CARD &&
                        viewType != ViewType.PADDING_16_ROUNDED_20_BOTTOM &&
                        viewType != ViewType.PADDING_16_ROUNDED_20_TOP &&
                        viewType != ViewType.DELIVERY_OWN &&
                        viewType != ViewType.PRICE &&
                        viewType != ViewType.PROFILE &&
                        viewType != ViewType.AD_NATIVE_MT &&
                        viewType != ViewType.AD_SHIMMER &&
                        viewType != ViewType.AD_CREDIT_NATIVE &&
                        viewType != ViewType.SEPARATOR_MEDIUM &&
                        viewType != ViewType.SHARE &&
                        viewType != ViewType.RECOMMENDED_GROUP_HEADER &&
                        viewType != ViewType.RECOMMENDED_GROUP &&
                        viewType != ViewType.ADDRESS &&
                        viewType != ViewType.SUPPORT &&
                        viewType != ViewType.PORTFOLIO_FOREIGN &&
                        viewType != ViewType.PORTFOLIO_OWN_FIELD &&
                        viewType != ViewType.PORTFOLIO_OWN_PHOTOS &&
                        viewType != ViewType.AUTO_RENEWAL &&
                        viewType != ViewType.PROMOTION &&
                        viewType != ViewType.SERVICE_REQUEST
            ) {
                true -> drawDecorated(c, parent, child)
                false -> Unit
            }
        }
    }
}
