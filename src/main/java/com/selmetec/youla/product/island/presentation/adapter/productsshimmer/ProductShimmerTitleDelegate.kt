/*
 * Builds a title row for each ProductShimmerTitleItem entry: a full-width FrameLayout holding one
 * rounded block of fixed size, filled with the card colour. The delegate matches items by type
 * alone, and its view holder binds nothing, so every such row shows the same block.
 */
package com.selmetec.youla.product.island.presentation.adapter.productsshimmer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.getDpToPxF
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.design.component.RoundedFrameComponent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductShimmerTitleItem

/**
 * Worked out once at file level and reused for all four corners of every title block.
 */
private val cornerRadiusDp = 10.getDpToPxF()

class ProductShimmerTitleDelegate :
    YListDelegate<ProductShimmerTitleItem, ProductShimmerTitleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductShimmerTitleViewHolder =
        ProductShimmerTitleViewHolder(
            createTitleView(parent)
        )

    private fun createTitleView(parent: ViewGroup): View =
        FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The block is 144 by 20 dp with a 16 dp margin on every side. FrameLayout counts
            // margins when it wraps its height, so the row comes out about 52 dp tall (20 + 16 +
            // 16).
            addView(RoundedFrameComponent(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    144.getDpToPx(),
                    20.getDpToPx()
                ).also {
                    it.setMargins(
                        16.getDpToPx(),
                        16.getDpToPx(),
                        16.getDpToPx(),
                        16.getDpToPx()
                    )

                    // Only vertical centring is given, so across the row the block stays at the
                    // start edge. Vertical centring only matters if the row is taller than the
                    // block plus its margins.
                    it.gravity = Gravity.CENTER_VERTICAL
                }

                setBackgroundResourceWithSafePadding(R.color.ui_card)

                // One radius on all four corners rounds the block evenly.
                setTopStartCornerDp(cornerRadiusDp)
                setTopEndCornerDp(cornerRadiusDp)
                setBottomStartCornerDp(cornerRadiusDp)
                setBottomEndCornerDp(cornerRadiusDp)
            })
        }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductShimmerTitleItem
}
