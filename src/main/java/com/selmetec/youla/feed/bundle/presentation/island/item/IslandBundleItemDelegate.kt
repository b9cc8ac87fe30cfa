/*
 * Builds the view holders for bundle items inside the carousel, with an aspect ratio and width
 * that depend on whether the carousel shows one bundle or several. The width is worked out from
 * the `parentWidth` it was given, the holder's own horizontal margins and, in single mode, the
 * parent's margins. In multi-bundle mode the width is reduced by an offset, so the page is
 * narrower than the parent.
 */
package com.selmetec.youla.feed.bundle.presentation.island.item

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.isTabletAndLandscape
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.feed.bundle.presentation.BundleEntityItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class IslandBundleItemDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>,
    private val parentWidth: Int,
    private val isSingleItem: Boolean
) : YListDelegate<BundleEntityItem, IslandBundleItemViewHolder>() {
    /**
     * Matches every `BundleEntityItem`, whatever its position.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ) = item is BundleEntityItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandBundleItemViewHolder {
        return IslandBundleItemViewHolder(
            parent,
            processor,
            imageLoader,
            if (isSingleItem) aspectRatioSingleItem else aspectRatioMultipleItems
        ).also { holder ->
            holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.LayoutParams).also { params ->
                val selfMargins = (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { layoutParams ->
                        layoutParams.leftMargin + layoutParams.rightMargin
                    } ?: 0
                // Margins count as 0 when either layout params object is not a
                // `MarginLayoutParams`.
                val parentMargins = (parent.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { layoutParams ->
                        layoutParams.leftMargin + layoutParams.rightMargin
                    } ?: 0
                params.width = if (isSingleItem) {
                    // With a density of 1, `parentWidth` 1000 and no margins, a single item is
                    // 1000px wide.
                    parentWidth - selfMargins - parentMargins
                } else {
                    // With a density of 1 and `parentWidth` 1000, the phone offset is 64, giving
                    // 936px. On a tablet in landscape it is (1000 - 600) / 2 - 4 = 196, giving
                    // 804px.
                    val offset =
                        if (parent.context.isTabletAndLandscape()) {
                            (parentWidth - bundleWidthDp.dpToPx) / 2 - innerPaddingDp.dpToPx
                        } else {
                            sidePaddingDp.dpToPx
                        }
                    // In this branch the own margins are subtracted twice and the parent's margins
                    // are not subtracted.
                    parentWidth - selfMargins * 2 - offset
                }
            }
        }
    }

    companion object {
        /**
         * Passed to the view holder unchanged.
         */
        private const val aspectRatioSingleItem = "H,8:3"
        private const val aspectRatioMultipleItems = "H,16:7"
        /**
         * These share names with constants in the carousel view holder, but `sidePaddingDp` here
         * is 64, not 12.
         */
        private const val sidePaddingDp = 64
        private const val innerPaddingDp = 4
        private const val bundleWidthDp = 600
    }
}
