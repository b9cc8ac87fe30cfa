/*
 * Marks runs of consecutive adapter items picked by selector as islands, and reshapes each item's
 * decoration so a run draws as one joined block. updateRanges must run on the current list before
 * isApplicable and modify can find a position's run. attach stores the grid layout manager used
 * for neighbour span lookups and registers this object as both selector and modifier. For each
 * item, modify resets the shared partCache and lets applySpanJoins clear the shared sides. It then
 * zeroes the matching corner radii and margins and swaps in the internal padding.
 */
package com.selmetec.youla.features.feed.presentation.adapter.main_adapter

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.feed.island_decoration.DynamicIslandDecorationConfigurator
import com.selmetec.youla.feed.island_decoration.IslandDecorationConfigurator
import com.selmetec.youla.feed.island_decoration.IslandDecorationItem
import com.selmetec.youla.feed.island_decoration.onSelector
import com.selmetec.youla.presentation.model.AdapterItem

class LongIslandHelper(
    val selector: (AdapterItem) -> Boolean,
    val internalPadding: (Rect, Int, Int) -> Unit,
) : DynamicIslandDecorationConfigurator.Selector, IslandDecorationConfigurator.Modifier {
    private val ranges = mutableListOf<IntRange>()
    private var layoutManager: GridLayoutManager? = null
    private val padding: Rect = Rect()
    /**
     * Reused for every item. With no layout manager attached, its lookup returns 0, so no
     * neighbour counts as wide.
     */
    private val partCache: IslandSectionState = object : IslandSectionState() {
        override fun sizeLookup(position: Int): Int {
            return layoutManager?.spanSizeLookup?.getSpanSize(position) ?: 0
        }
    }

    /**
     * Linear scan that returns the first run holding the position, or null for items outside every
     * island.
     */
    private fun findRange(position: Int): IntRange? {
        for (range in ranges) {
            if (position in range) {
                return range
            }
        }
        return null
    }

    fun attach(
        configurators: MutableList<DynamicIslandDecorationConfigurator.Configurator>,
        layoutManager: GridLayoutManager
    ) {
        this.layoutManager = layoutManager
        configurators.onSelector(this, this)
    }

    override fun isApplicable(position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder): Boolean {
        val range = findRange(position)
        return range != null
    }

    override fun IslandDecorationItem.modify(position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder) {
        val range = findRange(position) ?: return
        // Cleared first so that any side internalPadding leaves unset gives 0 padding, not the
        // previous item's value.
        padding.set(0, 0, 0, 0)
        internalPadding(padding, position, viewType)
        partCache.startNewSection(position)
        applySpanJoins(range, output = partCache, position, viewHolder.spanKindOf())
        if (!partCache.cornerTL) {
            corners.topLeft = 0f
        }
        if (!partCache.cornerTR) {
            corners.topRight = 0f
        }
        if (!partCache.cornerBR) {
            corners.bottomRight = 0f
        }
        if (!partCache.cornerBL) {
            corners.bottomLeft = 0f
        }
        if (!partCache.edgeL) {
            margins.left = 0
            paddings.left = padding.left
        }
        if (!partCache.edgeT) {
            margins.top = 0
            paddings.top = padding.top
        }
        if (!partCache.edgeR) {
            margins.right = 0
            paddings.right = padding.right
        }
        if (!partCache.edgeB) {
            margins.bottom = 0
            paddings.bottom = padding.bottom
        }
    }

    /**
     * Example: selector results F, T, T, F, T give ranges 1..2, closed when index 3 fails, and
     * 4..4, closed after the loop. Adjacent selected items always share one range.
     */
    fun updateRanges(items: List<AdapterItem>) {
        ranges.clear()
        var last = -1
        items.forEachIndexed { index, item ->
            if (last == -1 && selector(item)) {
                last = index
            } else if (last >= 0 && !selector(item)) {
                ranges.add(last..index - 1)
                last = -1
            }
        }
        // A run still open at the end closes at the last item of the list.
        if (last >= 0) {
            ranges.add(last..items.lastIndex)
        }
    }
}
