/*
 * Builds the horizontal list that holds popular categories inside a feed island, sized to full
 * width and to its content's height. Its padding comes from the island insets, each reduced by the
 * margins that IslandPopularCategoriesCarouselViewHolder exposes.
 */
package com.selmetec.youla.feed.popular_category.presentation.island.carousel

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.design.view.recycler.ScrollFixRecyclerView
import com.selmetec.youla.features.feed.R

internal fun createCarouselView(
    context: Context, islandPaddings: Rect,
): ScrollFixRecyclerView {
    return ScrollFixRecyclerView(context).apply {
        id = R.id.island_popular_categories
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With clipping off, items stay drawn while they scroll through the padded area instead of
        // being cut at the padding edge.
        clipToPadding = false
        val hMargins = IslandPopularCategoriesCarouselViewHolder.hMargins
        val vMargins = IslandPopularCategoriesCarouselViewHolder.vMargins
        // For example, left inset 16 and hMargins 4 give left padding 12. The top ignores
        // islandPaddings.top and uses a fixed 8dp minus vMargins.
        setPadding(
            islandPaddings.left - hMargins,
            8.dpToPx - vMargins,
            islandPaddings.right - hMargins,
            islandPaddings.bottom - vMargins,
        )
    }
}
