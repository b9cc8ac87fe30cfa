/*
 * Turns scroll visibility callbacks into one show report for each appearance of a product tile.
 * setData fills the product list. setViewHolderVisible looks a product up by the index the tile
 * view holder reports, and subclasses send the event in markAsShowAndSendEventIfNeed. A position
 * must be hidden, or lose its holder, before it reports again.
 */
package com.selmetec.youla.features.product.details.domain.analytics.helper

import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.feed.product.presentation.IslandProductTileViewHolder
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductTileViewHolder

abstract class BaseProductListClickShowHelper {
    private val products = ArrayList<ProductEntity>()

    // positions already reported as shown, so each show is sent once until it leaves the screen
    private val visiblePositions = mutableSetOf<Int>()

    fun setViewHolderVisible(isVisible: Boolean, position: Int, viewHolder: RecyclerView.ViewHolder?) {
        if (viewHolder == null) {
            visiblePositions.remove(position)
            return
        }

        if (isVisible) {
            val isPositionBecameVisible = !visiblePositions.contains(position)

            if (isPositionBecameVisible) {
                // The position is marked before the lookup, so an index past the end of the list
                // is not retried until the position is hidden.
                visiblePositions.add(position)

                when (viewHolder) {
                    is ProductTileViewHolder -> {
                        // The index comes from getSimilarPosition, not from the position argument;
                        // other holder types mark the position but report nothing.
                        products.getOrNull(viewHolder.getSimilarPosition())
                            ?.let(::markAsShowAndSendEventIfNeed)
                    }
                    is IslandProductTileViewHolder -> {
                        products.getOrNull(viewHolder.getSimilarPosition())
                            ?.let(::markAsShowAndSendEventIfNeed)
                    }
                }
            }
        } else {
            visiblePositions.remove(position)
        }
    }

    fun setData(products: List<ProductEntity>?) {
        this.products.clear()
        products?.let { this.products.addAll(it) }
    }

    abstract fun markAsShowAndSendEventIfNeed(p: ProductEntity)

    abstract fun click(p: ProductEntity)
}
