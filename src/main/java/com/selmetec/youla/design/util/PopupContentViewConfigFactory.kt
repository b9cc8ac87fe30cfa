/*
 * Prepares product tile views for a popup by setting their layout params and measuring them at
 * once, so their sizes are known before they are attached. Stack components take their content
 * size. Tiles, on their own or inside the icon wrapper, get a fixed 168x212 dp size and 8 dp
 * elevation. Views of any other type are left unchanged.
 */
package com.selmetec.youla.design.util

import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.getDpToPxF
import com.selmetec.youla.design.component.ProductTileComponent
import com.selmetec.youla.design.component.popup.product.ProductTileDoubleStackComponent
import com.selmetec.youla.design.component.popup.product.ProductTileIconWrapperComponent
import com.selmetec.youla.design.component.popup.product.ProductTileSingleStackComponent

class PopupContentViewConfigFactory {
    /**
     * These sizes are converted from dp to pixels once, when the factory is built.
     */
    private val tileWidth = getDpToPx(168)
    private val tileHeight = getDpToPx(212)
    private val tileElevation = getDpToPxF(8)

    private fun View.measureWrapContent(): View = apply {
        layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // A spec of 0 means UNSPECIFIED with size 0, so the view reports its natural content size
        // in measuredWidth and measuredHeight.
        measure(0, 0)
    }

    fun apply(view: View) {
        when (view) {
            is ProductTileSingleStackComponent -> {
                view.measureWrapContent()
            }
            is ProductTileDoubleStackComponent -> {
                view.measureWrapContent()
            }
            is ProductTileIconWrapperComponent -> {
                // When the wrapper has no inner tile, only the wrapper itself is sized below.
                view.productTileView?.apply {
                    elevation = tileElevation
                    layoutParams = ConstraintLayout.LayoutParams(tileWidth, tileHeight)
                    measure(
                        View.MeasureSpec.makeMeasureSpec(tileWidth, EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(tileHeight, EXACTLY)
                    )
                }

                view.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, tileHeight)
                // The width is UNSPECIFIED, so the wrapper takes its content width, and the height
                // is pinned to exactly the tile height.
                view.measure(0, View.MeasureSpec.makeMeasureSpec(tileHeight, EXACTLY))
            }
            is ProductTileComponent -> view.apply {
                elevation = tileElevation
                layoutParams = FrameLayout.LayoutParams(tileWidth, tileHeight)
                measure(
                    View.MeasureSpec.makeMeasureSpec(tileWidth, EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(tileHeight, EXACTLY)
                )
            }
        }
    }
}
