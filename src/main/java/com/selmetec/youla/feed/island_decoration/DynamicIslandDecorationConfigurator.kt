package com.selmetec.youla.feed.island_decoration

import androidx.recyclerview.widget.RecyclerView

class DynamicIslandDecorationConfigurator(
    private val rules: List<Pair<Selector, IslandDecorationConfigurator.Modifier>>,
    override val cornerFillColor: Int
) : IslandDecorationConfigurator {

    /**
     * A single instance is reused, so every getItem call overwrites the item it returned before.
     */
    private val item = IslandDecorationItem()

    override fun getItem(position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder): IslandDecorationItem {
        // Clears values left over from the previous position before the rules run.
        item.reset()

        // Rules run in list order, so a later matching modifier overwrites fields an earlier one
        // set.
        for ((selector, modifier) in rules) {
            if (selector.isApplicable(position, viewType, viewHolder)) {
                modifier.modify(item, position, viewType, viewHolder)
            }
        }

        return item
    }

    interface Selector {
        fun isApplicable(position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder): Boolean
    }
}
