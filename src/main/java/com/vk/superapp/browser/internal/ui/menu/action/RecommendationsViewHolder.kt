/*
 * Shows a titled horizontal strip of recommended apps inside the action menu, with a shimmer
 * placeholder while data loads. The outer holder owns one inner adapter and hands it the item's
 * list on bind, refreshing only when that list differs. The adapter creates one inner holder per
 * entry. Each inner holder remembers the entry it last bound, so its click handler can report that
 * entry to the shared menu listener. At both levels a shimmer is shown in place of the real
 * content until the data arrives.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.data.textsource.TextSource
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.ui.image.VKImageController
import com.vk.core.util.Screen
import com.vk.core.view.components.group.header.VkGroupHeader
import com.vk.core.view.components.list.horizontal.VkHorizontalListItem
import com.vk.core.view.components.list.horizontal.VkHorizontalListItemDefaultVisualContentFactory
import com.vk.core.view.components.list.horizontal.VkHorizontalListItemImageView
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.browser.R
import com.vk.superapp.ui.shimmer.Shimmer
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout
import com.vk.superapp.utils.DrawableHelper

internal class RecommendationsViewHolder(
    listener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_action_menu_recommendations_item, parent, false)) {

    /**
     * A single adapter lives as long as the holder; bind swaps its data instead of creating a new
     * adapter.
     */
    private val adapter = RecommendationsAdapter(listener)
    private val shimmerLayout = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
    private val groupHeader = itemView.findViewById<VkGroupHeader>(R.id.title)

    init {
        itemView.findViewById<RecyclerView>(R.id.recommendation_recycler).apply {
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            // The qualified this is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@RecommendationsViewHolder.adapter
        }

        // The shimmer has no tilt, is fully opaque, and uses two theme colors resolved from the
        // layout's context.
        shimmerLayout.setShimmer(
            Shimmer.ColorHighlightBuilder()
                .setTilt(0f)
                .setBaseColor(
                    shimmerLayout.context.resolveColor(
                        com.vk.core.ui.design.palette.R.attr.vk_ui_vkontakte_color_im_bubble_incoming
                    )
                )
                .setHighlightColor(
                    shimmerLayout.context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_track_background)
                )
                .setBaseAlpha(1f)
                .build()
        )

        val container = itemView.findViewById<ConstraintLayout>(R.id.container)
        val separator = itemView.findViewById<View>(R.id.separator)
        // The inflated layout's separator is hidden and its container background is cleared for
        // use in this menu.
        separator.setGone()
        container.setBackgroundColor(Color.TRANSPARENT)
    }

    fun bind(item: ActionMenuItem.Recommendations) {
        // A null title is treated as still loading, so the shimmer runs and the header is left as
        // it is. Once a title arrives, the shimmer stops and the header shows that title at small
        // size.
        if (item.title == null) {
            shimmerLayout.isVisible = true
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
            shimmerLayout.isVisible = false
            groupHeader.isVisible = true
            groupHeader.title = VkGroupHeader.Title(TextSource.fromText(item.title))
            groupHeader.size = VkGroupHeader.Size.Small
        }

        // This is a list equality check, and Recommendation is a data class, so rebinding an equal
        // list skips the refresh. A changed list triggers notifyDataSetChanged, which redraws
        // every entry.
        if (item.data != adapter.data) {
            adapter.data = item.data
            adapter.notifyDataSetChanged()
        }
    }

    internal class RecommendationsAdapter(
        private val listener: MenuClickListener
    ) : RecyclerView.Adapter<RecommendationAppHolder>() {

        /**
         * The outer holder sets this before notifying; it starts empty, so the strip has no
         * entries until the first bind.
         */
        var data: List<RecommendationItem> = emptyList()

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: RecommendationAppHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationAppHolder {
            return RecommendationAppHolder(
                listener,
                LayoutInflater.from(parent.context),
                parent
            )
        }
    }

    internal class RecommendationAppHolder(
        private val listener: MenuClickListener,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_recommendations_menu_item, parent, false)) {

        private val shimmerLayout = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
        private val listItem = itemView.findViewById<VkHorizontalListItem>(R.id.recommendation_item)
        /**
         * Holds the bound entry so the click handler, which is set once in init, reports whatever
         * this reused view currently shows; it is null before the first bind.
         */
        private var currentItem: RecommendationItem? = null

        init {
            val vkImageController = superappImage.factory.create(listItem.context)
            val visualContentController = ImageViewControllerFactory(vkImageController)

            // currentItem is set for every item, so a click on a Loading entry is also passed to
            // the listener.
            itemView.setOnClickListenerWithLock {
                currentItem?.let { listener.onRecommendationClicked(it) }
            }

            shimmerLayout.setShimmer(
                Shimmer.ColorHighlightBuilder()
                    .setTilt(0f)
                    .setBaseColor(
                        shimmerLayout.context.resolveColor(
                            com.vk.core.ui.design.palette.R.attr.vk_ui_vkontakte_color_im_bubble_incoming
                        )
                    )
                    .setHighlightColor(
                        shimmerLayout.context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_track_background)
                    )
                    .setBaseAlpha(1f)
                    .build()
            )

            // A transparent ripple background with 8dp rounded corners gives press feedback.
            itemView.background = DrawableHelper.createRippleDrawable(
                itemView.context,
                Color.TRANSPARENT,
                cornerRadius = Screen.dpFloat(8f)
            )

            // Icons load through the image controller, wrapped in the default visual content
            // factory.
            listItem.setVisualContentController(
                VkHorizontalListItemDefaultVisualContentFactory(
                    visualContentController
                )
            )
        }

        fun bind(item: RecommendationItem) {
            currentItem = item

            // The trailing also makes this when an expression, so the compiler requires every
            // RecommendationItem subtype to be handled.
            when (item) {
                is RecommendationItem.Loading -> {
                    // The shimmer is shown and the list item hidden until a Recommendation is
                    // bound to this holder.
                    shimmerLayout.isVisible = true
                    shimmerLayout.startShimmer()
                    shimmerLayout.invalidate()

                    listItem.isVisible = false
                }

                is RecommendationItem.Recommendation -> {
                    listItem.isVisible = true
                    shimmerLayout.isVisible = false

                    // The item's icon URL is its lazily computed 56dp image, so it is resolved at
                    // most once for each Recommendation instance.
                    listItem.title = VkHorizontalListItem.Title(
                        TextSource.fromText(item.title),
                        2
                    )
                    listItem.visualContentParams = VkHorizontalListItemImageView.Params(
                        ImageViewParams(
                            item.iconUrl,
                            VKImageController.ImageParams(16f)
                        )
                    )
                    listItem.size = VkHorizontalListItem.Size.Small
                    shimmerLayout.stopShimmer()
                }
            }.also {}
        }
    }
}
