/*
 * Endless carousel adapter. With two or more bundles it reports Int.MAX_VALUE positions and maps
 * each one back onto the list with a modulo, so scrolling wraps around. submitList swaps the data
 * and rebinds everything. getStartPosition gives a middle position aligned to item 0, so the list
 * can scroll in both directions.
 */
package com.selmetec.youla.feed.bundle.presentation.island.carousel

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.bundle.presentation.BundleEntityItem
import com.selmetec.youla.feed.bundle.presentation.island.item.IslandBundleItemViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class IslandCarouselBundleAdapter(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>,
    private val isSingleItem: Boolean,
) : RecyclerView.Adapter<IslandBundleItemViewHolder>() {

    var items: List<BundleEntityItem> = emptyList()

    fun getItem(
        position: Int
    ): BundleEntityItem {
        return items[position % items.size]
    }

    override fun getItemCount(): Int {
        // Zero or one bundle gives a plain, non-repeating list; an empty list reports 0, so
        // binding never reaches getItem's modulo by zero.
        return if(items.size <= 1) items.size else Int.MAX_VALUE
    }

    override fun getItemViewType(
        position: Int
    ): Int {
        // Each bundle id gets its own view type, so holders are recycled only among positions
        // showing the same bundle.
        return getItem(position).id.hashCode()
    }

    fun getStartPosition(): Int {
        if (items.isEmpty()) return 0
        // Example with 4 items: 1073741823 minus its remainder 3 gives 1073741820, which maps to
        // index 0.
        var half = Int.MAX_VALUE / 2
        half -= half % items.size
        return half
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(
        items: List<BundleEntityItem>
    ) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: IslandBundleItemViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    /**
     * The viewType is not used; every holder is built the same way, with a ratio picked by
     * isSingleItem and full-width, margin-free layout params.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = IslandBundleItemViewHolder(
        parent = parent,
        processor = processor,
        imageLoader = imageLoader,
        ratio = if (isSingleItem) {
            "H,8:3"
        } else {
            "H,16:6"
        }
    ).apply {
        itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            marginStart = 0
            marginEnd = 0
        }
    }

}
