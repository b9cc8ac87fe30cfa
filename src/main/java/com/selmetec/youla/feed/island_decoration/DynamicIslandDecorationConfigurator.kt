package com.selmetec.youla.feed.island_decoration

import androidx.recyclerview.widget.RecyclerView

class DynamicIslandDecorationConfigurator(
    private val configurators: List<Configurator>,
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
        for ((selector, modifier) in configurators) {
            if (selector.isApplicable(position, viewType, viewHolder)) {
                with(modifier) { item.modify(position, viewType, viewHolder) }
            }
        }

        return item
    }

    fun interface Selector {
        fun isApplicable(position: Int, viewType: Int, viewHolder: RecyclerView.ViewHolder): Boolean
    }

    /**
     * One rule: the modifier runs for the items the selector accepts.
     */
    data class Configurator(
        val selector: Selector,
        val modifier: IslandDecorationConfigurator.Modifier,
    )
}
